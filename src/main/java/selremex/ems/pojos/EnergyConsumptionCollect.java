/*
 * JPA entity for one reading of one building at one moment, with a nullable Double for each of the
 * fifteen ConsumptionClass values, declared in the enum's order and each commented with the class
 * it matches. It is the input of EnergyConsumptionService.save, which ServicesTest shows spreading
 * it into one EnergyConsumption row per class, electric as class 1 and solarPV as class 15, and
 * replacing those rows when the same collect is saved again. The generated id links the rows back
 * through their collectId.
 */
package selremex.ems.pojos;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 能源消耗量采集，一个建筑物一次采集的各项数值
 */
@Entity
public class EnergyConsumptionCollect {

    /**
     * Set by Hibernate's uuid2 generator on persist; it becomes the collectId of every row the
     * save writes and is the key getCollectById looks up.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;

    /**
     * Date and time are both kept: findPage counts distinct values of this field, while
     * ServicesTest shows findByBuilding and findCollectByBuilding widening their ranges to whole
     * days.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date collectDate;

    /**
     * No cascade is declared, so the building must already be stored; its city, function code and
     * code are what the rows copy.
     */
    @ManyToOne
    private Building building;

    /** 电 */
    private Double electric;

    /** 水 */
    private Double water;

    /** 燃气 */
    private Double gas;

    /** 集中供热量 */
    private Double heating;

    /** 集中供冷量 */
    private Double cooling;

    /** 其它能源 */
    private Double otherEnergy;

    /** 煤 */
    private Double coal;

    /** 液化石油气 */
    private Double lpg;

    /** 人工煤气 */
    private Double manufacturedGas;

    /** 汽油 */
    private Double gasoline;

    /** 煤油 */
    private Double kerosene;

    /** 太阳能光热利用系统集热器面积 */
    private Double solarThermal;

    /** 浅层地热能利用系统装机容量 */
    private Double geothermal;

    /** 浅层地热能利用系统辅助热源供热量 */
    private Double geothermalAuxiliary;

    /** 太阳能光电利用系统装机容量 */
    private Double solarPV;

    public String getId() {
        return id;
    }

    public Date getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }

    public Building getBuilding() {
        return building;
    }

    public void setBuilding(Building building) {
        this.building = building;
    }

    /**
     * Class 1; ServicesTest expects a second save after changing it to update that row's
     * consumption.
     */
    public Double getElectric() {
        return electric;
    }

    public void setElectric(Double electric) {
        this.electric = electric;
    }

    public Double getWater() {
        return water;
    }

    public void setWater(Double water) {
        this.water = water;
    }

    public Double getGas() {
        return gas;
    }

    public void setGas(Double gas) {
        this.gas = gas;
    }

    public Double getHeating() {
        return heating;
    }

    public void setHeating(Double heating) {
        this.heating = heating;
    }

    public Double getCooling() {
        return cooling;
    }

    public void setCooling(Double cooling) {
        this.cooling = cooling;
    }

    public Double getOtherEnergy() {
        return otherEnergy;
    }

    public void setOtherEnergy(Double otherEnergy) {
        this.otherEnergy = otherEnergy;
    }

    public Double getCoal() {
        return coal;
    }

    public void setCoal(Double coal) {
        this.coal = coal;
    }

    public Double getLpg() {
        return lpg;
    }

    public void setLpg(Double lpg) {
        this.lpg = lpg;
    }

    public Double getManufacturedGas() {
        return manufacturedGas;
    }

    public void setManufacturedGas(Double manufacturedGas) {
        this.manufacturedGas = manufacturedGas;
    }

    public Double getGasoline() {
        return gasoline;
    }

    public void setGasoline(Double gasoline) {
        this.gasoline = gasoline;
    }

    public Double getKerosene() {
        return kerosene;
    }

    public void setKerosene(Double kerosene) {
        this.kerosene = kerosene;
    }

    public Double getSolarThermal() {
        return solarThermal;
    }

    public void setSolarThermal(Double solarThermal) {
        this.solarThermal = solarThermal;
    }

    public Double getGeothermal() {
        return geothermal;
    }

    public void setGeothermal(Double geothermal) {
        this.geothermal = geothermal;
    }

    public Double getGeothermalAuxiliary() {
        return geothermalAuxiliary;
    }

    public void setGeothermalAuxiliary(Double geothermalAuxiliary) {
        this.geothermalAuxiliary = geothermalAuxiliary;
    }

    /**
     * Class 15, the last class.
     */
    public Double getSolarPV() {
        return solarPV;
    }

    public void setSolarPV(Double solarPV) {
        this.solarPV = solarPV;
    }
}
