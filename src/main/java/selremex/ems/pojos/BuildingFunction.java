/*
 * JPA entity for a building function with a uuid2 id set on persist; ServicesTest expects findAll
 * to hold eight, codes A to H in order, the last named 其它建筑.
 */
package selremex.ems.pojos;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

/**
 * 建筑功能
 */
@Entity
public class BuildingFunction {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;

    /** 功能代码 A..H */
    private String code;

    private String name;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
