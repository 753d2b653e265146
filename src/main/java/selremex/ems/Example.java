/*
 * Runs the services once against the "ems" persistence unit, as one web request would:
 * PersistService is started first, then a single UnitOfWork wraps every call so all of them share
 * one EntityManager. The building functions read first are attached to two new buildings, the
 * office gets two collects, and the ids and dates from those saves drive the later queries and the
 * two removals. The finally block ends the unit of work before stopping PersistService, even if a
 * step throws.
 */
package selremex.ems;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.persist.PersistService;
import com.google.inject.persist.UnitOfWork;
import com.google.inject.persist.jpa.JpaPersistModule;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import selremex.ems.pojos.Building;
import selremex.ems.pojos.BuildingFunction;
import selremex.ems.pojos.EnergyConsumption;
import selremex.ems.pojos.EnergyConsumptionCollect;
import selremex.ems.service.BuildingFuncService;
import selremex.ems.service.BuildingService;
import selremex.ems.service.EnergyConsService;
import selremex.ems.service.EnergyConsumptionService;

/**
 * 示例：像 web 请求一样在一个 UnitOfWork 里调用每个服务
 */
public class Example {

    public static void main(String[] args) {
        Injector injector = Guice.createInjector(new JpaPersistModule("ems"));
        injector.getInstance(PersistService.class).start();
        UnitOfWork unitOfWork = injector.getInstance(UnitOfWork.class);
        unitOfWork.begin();
        try {
            List<BuildingFunction> functions = injector.getInstance(BuildingFuncService.class).findAll();
            // Needs findAll to return at least two functions, since get(1) is used below;
            // ServicesTest expects eight seeded ones.
            System.out.println("1 building functions: " + functions.size() + ", first " + functions.get(0).getName());

            BuildingService buildingService = injector.getInstance(BuildingService.class);
            Building office = new Building();
            office.setCode("B001");
            office.setCity("110000");
            office.setBuildingFunction(functions.get(0));
            Building mall = new Building();
            mall.setCode("B002");
            mall.setCity("310000");
            mall.setBuildingFunction(functions.get(1));
            // The buildings must be stored before any collect refers to them; saving also gives
            // office the id used in step 6.
            buildingService.saveAll(Arrays.asList(office, mall));
            System.out.println("2 offices in 110000: " + buildingService.find(functions.get(0), "110000").size());

            EnergyConsumptionService service = injector.getInstance(EnergyConsumptionService.class);
            Date today = new Date();
            // 24 × 3600 × 1000 = 86,400,000 ms, one day earlier, computed as a long because of the
            // L suffix.
            Date yesterday = new Date(today.getTime() - 24 * 3600 * 1000L);
            for (Date date : Arrays.asList(yesterday, today)) {
                EnergyConsumptionCollect ecc = new EnergyConsumptionCollect();
                ecc.setCollectDate(date);
                ecc.setBuilding(office);
                ecc.setElectric(1200.5);
                ecc.setWater(80.0);
                // ServicesTest expects each save to write 15 per-class EnergyConsumption rows,
                // with a null consumption for classes left unset.
                service.save(ecc);
            }
            System.out.println("3 collects saved");
            // ServicesTest shows these rows ordered by class, so on an empty database this prints
            // 15 rows and 1200.5, the electric figure of class 1.
            List<EnergyConsumption> rows = service.findByBuilding("B001", today, today);
            System.out.println("4 rows today: " + rows.size() + ", electric " + rows.get(0).getConsumption());
            // The total counts distinct collect dates in the range, 2 on an empty database.
            System.out.println("5 collect dates: " + service.findPage(office, yesterday, today, 1, 10).getTotal());
            // Listed newest first, so collects.get(0) is today's collect.
            List<EnergyConsumptionCollect> collects = service.findCollectByBuilding(office.getId(), yesterday, today);
            System.out.println("6 collects: " + collects.size());
            EnergyConsumptionCollect ecc = service.getCollectById(collects.get(0).getId());
            System.out.println("7 collect water: " + ecc.getWater());
            // Deletes only that collect's rows and keeps the collect, so step 8 prints 0 on an
            // empty database.
            service.removeByCollect(ecc);
            System.out.println("8 rows left today: " + service.findByBuilding("B001", today, today).size());
            // Removes the collect as well, leaving yesterday's collect for step 9.
            service.removeCollect(ecc);
            System.out.println("9 collects left: " + service.findCollectByBuilding(office.getId(), yesterday, today).size());
            System.out.println("10 records kept: " + injector.getInstance(EnergyConsService.class).findAll().size());
        } finally {
            unitOfWork.end();
            injector.getInstance(PersistService.class).stop();
        }
    }
}
