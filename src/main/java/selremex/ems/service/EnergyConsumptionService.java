package selremex.ems.service;

import cn.gotom.annotation.Description;
import cn.gotom.service.GenericService;
import cn.gotom.vo.Pagination;

import com.google.inject.ImplementedBy;

import java.util.Date;
import java.util.List;

import selremex.ems.pojos.Building;
import selremex.ems.pojos.EnergyConsumption;
import selremex.ems.pojos.EnergyConsumptionCollect;
import selremex.ems.service.impl.EnergyConsumptionServiceImpl;

/**
 * 能源消耗量采集，服务类接口
 */
@Description("能源消耗量采集记录服务接口")
@ImplementedBy(EnergyConsumptionServiceImpl.class)
public interface EnergyConsumptionService 
extends GenericService<EnergyConsumption, String>{
    
    /**
     * 按建筑物与时间段 查询能源采集记录
     * @param buildingCode 建筑物代码
     * @param start 开始时间 默认时分秒为零
     * @param end 结束时间 默认时分秒为23:59:59
     * @return list
     */
    public List<EnergyConsumption> findByBuilding(String buildingCode, 
            Date start, Date end);

    /**
     * 按建筑物与时间段 分页查询能源采集记录
     * @param building
     * @param start
     * @param end
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Pagination<EnergyConsumptionCollect> findPage(Building building, 
            Date start, Date end, int pageNum, int pageSize);
    /**
     * 按建筑物与时间段 查询能源采集汇总记录
     * @param start
     * @param end
     * @return
     */
    List<EnergyConsumptionCollect> findCollectByBuilding(String buildingId, Date start, Date end);

    /**
     * 按主键 Id 获取 采集信息
     * @param id
     * @return
     */
    public EnergyConsumptionCollect getCollectById(String id);
    
    /**
     * 保存一条记录 
     */
    public void save(EnergyConsumptionCollect ecc);
    
    /**
     * 删除采集对应的能源消耗明细记录
     * @param ecc
     */
    public void removeByCollect(EnergyConsumptionCollect ecc);
    
    /**
     * 删除采集记录
     * @param ecc
     */
    public void removeCollect(EnergyConsumptionCollect ecc);
}
