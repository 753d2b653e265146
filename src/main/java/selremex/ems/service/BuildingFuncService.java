package selremex.ems.service;

import cn.gotom.annotation.Description;
import cn.gotom.service.GenericService;

import com.google.inject.ImplementedBy;

import selremex.ems.pojos.BuildingFunction;
import selremex.ems.service.impl.BuildingFuncServiceImpl;

/**
 * 建筑功能服务接口
 */
@Description("建筑功能服务接口")
@ImplementedBy(BuildingFuncServiceImpl.class)
public interface BuildingFuncService extends GenericService<BuildingFunction, String>{

}
