/*
 * Declares the building service contract: the generic persistence operations keyed by a string id,
 * plus a lookup of buildings by building function and city code.
 */
package selremex.ems.service;

import cn.gotom.service.GenericService;

import com.google.inject.ImplementedBy;

import java.util.List;

import selremex.ems.pojos.Building;
import selremex.ems.pojos.BuildingFunction;
import selremex.ems.service.impl.BuildingServiceImpl;

@ImplementedBy(BuildingServiceImpl.class)
public interface BuildingService extends GenericService<Building, String> {
    
    /**
     * 根据条件查询建筑物
     * @param bf
     * @param citycode
     * @return
     */
    public List<Building> find(BuildingFunction bf, String citycode);
    
}
