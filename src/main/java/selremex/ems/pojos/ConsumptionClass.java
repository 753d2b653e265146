/*
 * Fifteen energy consumption classes; value() runs 1 to 15 in declaration order and is the number
 * EnergyConsumption stores in consumptionClass.
 */
package selremex.ems.pojos;

/**
 * 能源消耗分类，value() 为分类代码
 */
public enum ConsumptionClass {
    电(1),
    水(2),
    燃气(3),
    集中供热量(4),
    集中供冷量(5),
    其它能源(6),
    煤(7),
    液化石油气(8),
    人工煤气(9),
    汽油(10),
    煤油(11),
    太阳能光热利用系统集热器面积(12),
    浅层地热能利用系统装机容量(13),
    浅层地热能利用系统辅助热源供热量(14),
    太阳能光电利用系统装机容量(15);

    private final int value;

    private ConsumptionClass(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
