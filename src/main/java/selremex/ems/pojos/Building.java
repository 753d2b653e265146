/*
 * JPA entity for a building, linked many-to-one to its BuildingFunction; ServicesTest expects
 * BuildingService.find to match on both that function and the city code.
 */
package selremex.ems.pojos;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.GenericGenerator;

/**
 * 建筑物
 */
@Entity
public class Building {

    /**
     * Hibernate's uuid2 generator sets this on persist, so getId returns null until the building
     * is saved.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;

    /** 建筑物代码 */
    private String code;

    /** 城市代码 */
    private String city;

    @ManyToOne
    private BuildingFunction buildingFunction;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public BuildingFunction getBuildingFunction() {
        return buildingFunction;
    }

    public void setBuildingFunction(BuildingFunction buildingFunction) {
        this.buildingFunction = buildingFunction;
    }
}
