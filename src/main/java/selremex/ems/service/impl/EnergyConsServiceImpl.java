/*
 * Implements the energy consumption service on the generic JPA DAO, one shared instance per Guice
 * injector.
 */
package selremex.ems.service.impl;

import cn.gotom.annotation.Description;
import cn.gotom.dao.jpa.GenericDaoJpa;

import com.google.inject.Singleton;

import selremex.ems.pojos.EnergyConsumption;
import selremex.ems.service.EnergyConsService;

@Description("能源消耗量采集记录服务接口实现类")
@Singleton
public class EnergyConsServiceImpl  extends GenericDaoJpa<EnergyConsumption, String> implements EnergyConsService{

	public EnergyConsServiceImpl() {
		// Passes the entity class to the generic JPA base, which is built for that one type.
		super(EnergyConsumption.class);
	}

}
