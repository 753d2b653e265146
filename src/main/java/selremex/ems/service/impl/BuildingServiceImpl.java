/*
 * Implements building persistence on the generic JPA DAO and adds a hand-built JPQL query that
 * selects buildings by city and building function.
 */
package selremex.ems.service.impl;

import cn.gotom.dao.jpa.GenericDaoJpa;

import com.google.inject.Singleton;

import java.util.List;

import javax.persistence.Query;

import selremex.ems.pojos.Building;
import selremex.ems.pojos.BuildingFunction;
import selremex.ems.service.BuildingService;

@Singleton
public class BuildingServiceImpl 
extends GenericDaoJpa<Building, String>
implements BuildingService{

    /**
     * 业务实现类，构造器
     */
    public BuildingServiceImpl() {
        super(Building.class);
    }

    @Override
    public List<Building> find(BuildingFunction bf, String citycode) {
        StringBuffer jpql = new StringBuffer();
        jpql.append("select p from "+persistentClass.getSimpleName()+" p");
        // The always-true clause lets every filter be appended with a leading and.
        jpql.append(" where 1 = 1");
        jpql.append(" and city = :city");
        jpql.append(" and buildingFunction.id = :buildingFunctionId");
        Query q = this.getEntityManager().createQuery(jpql.toString());
        q.setParameter("city", citycode);
        // bf must be non-null, and only its id takes part in the match; its other fields are
        // ignored.
        q.setParameter("buildingFunctionId", bf.getId());
        return q.getResultList();
    }

}
