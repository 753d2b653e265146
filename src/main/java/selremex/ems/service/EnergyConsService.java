/*
 * Declares the service for energy consumption collection records, with the generic service
 * operations typed on EnergyConsumption and String keys; Guice binds it to the JPA implementation
 * by default.
 */
package selremex.ems.service;

import cn.gotom.annotation.Description;
import cn.gotom.service.GenericService;

import com.google.inject.ImplementedBy;

import selremex.ems.pojos.EnergyConsumption;
import selremex.ems.service.impl.EnergyConsServiceImpl;

@Description("能源消耗量采集记录服务接口")
@ImplementedBy(EnergyConsServiceImpl.class)
public interface EnergyConsService extends GenericService<EnergyConsumption, String>{

}
