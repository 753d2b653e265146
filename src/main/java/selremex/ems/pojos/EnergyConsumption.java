/*
 * JPA entity holding one figure of one collect: its class and amount, plus copies of the collect's
 * id and date and of the building's city, function and building codes, so rows can be filtered
 * without a join. ServicesTest expects each save of an EnergyConsumptionCollect to leave exactly
 * 15 of these rows, one per ConsumptionClass value, all carrying that collect's id.
 */
package selremex.ems.pojos;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 能源消耗明细记录，每个采集按消耗分类各一条
 */
@Entity
public class EnergyConsumption {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;

    /**
     * Keeps the time of day as well; ServicesTest expects it to equal the collect's date to the
     * second.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date collectDate;

    /** 所属采集 EnergyConsumptionCollect 的 id */
    private String collectId;

    private String cityCode;

    /**
     * The code of the building's function, e.g. C for the third seeded function.
     */
    private String functionCode;

    private String buildingCode;

    /** ConsumptionClass.value() */
    private Integer consumptionClass;

    /**
     * Null when the collect left this class's figure unset.
     */
    private Double consumption;

    public Date getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public Integer getConsumptionClass() {
        return consumptionClass;
    }

    public void setConsumptionClass(Integer consumptionClass) {
        this.consumptionClass = consumptionClass;
    }

    public Double getConsumption() {
        return consumption;
    }

    public void setConsumption(Double consumption) {
        this.consumption = consumption;
    }
}
