/*
 * Stores and queries building energy readings in two forms. A collect record holds one amount per
 * energy kind for a building and date, and detail rows hold one kind each, linked to the collect
 * by collectId. Saving a collect persists it and then rebuilds its detail rows, replacing earlier
 * ones, while removing a collect deletes its details first. The date-range queries widen their
 * bounds to whole days.
 */
package selremex.ems.service.impl;

import cn.gotom.annotation.Description;
import cn.gotom.dao.jpa.GenericDaoJpa;
import cn.gotom.util.Converter;
import cn.gotom.vo.Pagination;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;

import selremex.ems.pojos.Building;
import selremex.ems.pojos.ConsumptionClass;
import selremex.ems.pojos.EnergyConsumption;
import selremex.ems.pojos.EnergyConsumptionCollect;
import selremex.ems.service.EnergyConsumptionService;

/**
 * 能源消耗量采集，服务类接口 实现
 */
@Description("能源消耗量采集记录服务接口实现类")
@Singleton
public class EnergyConsumptionServiceImpl 
extends GenericDaoJpa<EnergyConsumption,String>
implements EnergyConsumptionService {

    public EnergyConsumptionServiceImpl() {
        super(EnergyConsumption.class);
    }

    @Override
    public List<EnergyConsumption> findByBuilding(String buildingCode, 
                                                  Date start, Date end) {
        StringBuffer jpql = new StringBuffer("");
        jpql.append("select p from "+persistentClass.getSimpleName()+" p");
        // The format patterns fix the time part, so the range covers whole days: a start and end
        // on the same day span 00:00:00 to 23:59:59 of that day.
        String begin = Converter.format(start, "yyyy-MM-dd 00:00:00");
        String end1 = Converter.format(end, "yyyy-MM-dd 23:59:59");
        // The bounds go into the query text as string literals compared with collectDate, while
        // the building code is a bound parameter.
        jpql.append(" where p.collectDate between '"
                + begin + "' and '" + end1 + "'");
        jpql.append(" and p.buildingCode =:buildingCode");
        // Detail rows come back grouped by energy kind.
        jpql.append(" order by p.consumptionClass");
        Query q = this.getEntityManager().createQuery(jpql.toString());
        q.setParameter("buildingCode", buildingCode);
        return q.getResultList();
    }

    @Override
    public Pagination<EnergyConsumptionCollect> findPage(Building building,
            Date start, Date end, int pageNum, int pageSize) {
        String begin = Converter.format(start, "yyyy-MM-dd 00:00:00");
        String end1 = Converter.format(end, "yyyy-MM-dd 23:59:59");
        // One from/where fragment feeds two queries: first a count of distinct dates, then the
        // same fragment extended with grouping and ordering for the page itself.
        StringBuffer countJpql = new StringBuffer("");
        countJpql.append(" from "+persistentClass.getSimpleName()+" p");
        countJpql.append(" where p.collectDate between '"
                + begin + "' and '" + end1 + "'");
        countJpql.append(" and p.buildingCode = ?1");
        // The total counts distinct collection dates, not detail rows, which matches the
        // one-entry-per-date page built below.
        Long count = this.count("select count(distinct p.collectDate) " +countJpql,
                                new Object[] {building.getCode()});
        countJpql.append(" group by p.collectDate");
        countJpql.append(" order by p.collectDate");
        Query ql = getEntityManager().createQuery("select p.collectDate " +countJpql);
        ql.setParameter(1, building.getCode());
        // The offset is (pageNum-1)*pageSize, so page 3 of size 10 starts at row 20. A page number
        // below 1 gives a negative offset, which is clamped to 0.
        int first=(pageNum-1)*pageSize;
        ql.setFirstResult((first>0)?first:0);
        // A page size of 1 or less falls back to 20 rows, but the Pagination below still receives
        // the pageSize that was passed in.
        ql.setMaxResults((pageSize>1)?pageSize:20);
        List<Date> list = ql.getResultList();
        List<EnergyConsumptionCollect> ecList = new ArrayList<EnergyConsumptionCollect>();
        // Each entry carries only its collectDate; no other collect fields are filled.
        for(Date date:list){
            EnergyConsumptionCollect ec = new EnergyConsumptionCollect();
            ec.setCollectDate(date);
            ecList.add(ec);
        }
        return new Pagination<EnergyConsumptionCollect>(
                                    count.intValue(), ecList, pageSize, pageNum);
    }

    /**
     * Reads collect records rather than detail rows. It filters on the building's id instead of
     * its code, lists the newest date first and widens the range to whole days in the same way.
     */
    @Override
    public List<EnergyConsumptionCollect> findCollectByBuilding(String buildingId, Date start, Date end) {
        StringBuffer jpql = new StringBuffer("");
        jpql.append("select p from "+EnergyConsumptionCollect.class.getSimpleName()+" p");
        String begin = Converter.format(start, "yyyy-MM-dd 00:00:00");
        String end1 = Converter.format(end, "yyyy-MM-dd 23:59:59");
        jpql.append(" where p.collectDate between '"
                + begin + "' and '" + end1 + "'");
        jpql.append(" and p.building.id =:buildingId");
        jpql.append(" order by p.collectDate desc");
        Query q = this.getEntityManager().createQuery(jpql.toString());
        q.setParameter("buildingId", buildingId);
        return q.getResultList();
    }

    @Override
    public EnergyConsumptionCollect getCollectById(String id) {
        return this.get(EnergyConsumptionCollect.class, id);
    }

    @Override
    public void save(EnergyConsumptionCollect ecc) {
        // The collect is persisted first, so the id read below for each detail row's collectId is
        // taken after persisting.
        this.persist(ecc);
        List<EnergyConsumption> ecList = new ArrayList<EnergyConsumption>();
        // One detail row is built for each ConsumptionClass constant, with the date, city,
        // function code and building code copied from the collect, so the collect's building and
        // its function must be set.
        for (ConsumptionClass cClass : ConsumptionClass.values()) {
            EnergyConsumption ec = new EnergyConsumption();
            ec.setCollectDate(ecc.getCollectDate());
            ec.setCollectId(ecc.getId());
            ec.setCityCode(ecc.getBuilding().getCity());
            ec.setFunctionCode(ecc.getBuilding().getBuildingFunction().getCode());
            ec.setBuildingCode(ecc.getBuilding().getCode());
            // Adding the row before the switch works because the list holds the same object that
            // the switch then fills in.
            ecList.add(ec);
            // Each case stores the constant's value() as the class and copies the matching amount
            // from the collect. A constant with no case would still get a row with neither of
            // these set.
            switch (cClass) {
            case 电 :
                ec.setConsumptionClass(ConsumptionClass.电.value());
                ec.setConsumption(ecc.getElectric());
                break;
            case 水:
                ec.setConsumptionClass(ConsumptionClass.水.value());
                ec.setConsumption(ecc.getWater());
                break;
            case 燃气:
                ec.setConsumptionClass(ConsumptionClass.燃气.value());
                ec.setConsumption(ecc.getGas());
                break;
            case 集中供热量:
                ec.setConsumptionClass(ConsumptionClass.集中供热量.value());
                ec.setConsumption(ecc.getHeating());
                break;
            case 集中供冷量:
                ec.setConsumptionClass(ConsumptionClass.集中供冷量.value());
                ec.setConsumption(ecc.getCooling());
                break;
            case 其它能源:
                ec.setConsumptionClass(ConsumptionClass.其它能源.value());
                ec.setConsumption(ecc.getOtherEnergy());
                break;
            case 煤:
                ec.setConsumptionClass(ConsumptionClass.煤.value());
                ec.setConsumption(ecc.getCoal());
                break;
            case 液化石油气:
                ec.setConsumptionClass(ConsumptionClass.液化石油气.value());
                ec.setConsumption(ecc.getLpg());
                break;
            case 人工煤气:
                ec.setConsumptionClass(ConsumptionClass.人工煤气.value());
                ec.setConsumption(ecc.getManufacturedGas());
                break;
            case 汽油:
                ec.setConsumptionClass(ConsumptionClass.汽油.value());
                ec.setConsumption(ecc.getGasoline());
                break;
            case 煤油:
                ec.setConsumptionClass(ConsumptionClass.煤油.value());
                ec.setConsumption(ecc.getKerosene());
                break;
            case 太阳能光热利用系统集热器面积:
                ec.setConsumptionClass(ConsumptionClass.太阳能光热利用系统集热器面积.value());
                ec.setConsumption(ecc.getSolarThermal());
                break;
            case 浅层地热能利用系统装机容量:
                ec.setConsumptionClass(ConsumptionClass.浅层地热能利用系统装机容量.value());
                ec.setConsumption(ecc.getGeothermal());
                break;
            case 浅层地热能利用系统辅助热源供热量:
                ec.setConsumptionClass(ConsumptionClass.浅层地热能利用系统辅助热源供热量.value());
                ec.setConsumption(ecc.getGeothermalAuxiliary());
                break;
            case 太阳能光电利用系统装机容量:
                ec.setConsumptionClass(ConsumptionClass.太阳能光电利用系统装机容量.value());
                ec.setConsumption(ecc.getSolarPV());
                break;
            }
        }
        // Old details for this collect are deleted before the new ones are saved, so saving the
        // same collect again replaces its rows instead of doubling them.
        this.removeByCollect(ecc);
        this.saveAll(ecList);
    }

    @Override
    public void removeByCollect(EnergyConsumptionCollect ecc) {
        // A bulk delete on collectId with a positional parameter, so the details are removed
        // without being loaded.
        String sql = "delete from "+persistentClass.getSimpleName()+" where collectId = ?";
        this.execute(sql, new Object[]{ecc.getId()});
    }

    @Override
    public void removeCollect(EnergyConsumptionCollect ecc) {
        // The details are removed first, and then the collect itself is removed by id and through
        // the entity manager.
        this.removeByCollect(ecc);
        this.remove(EnergyConsumptionCollect.class,ecc.getId());
        this.getEntityManager().remove(ecc);
    }

}
