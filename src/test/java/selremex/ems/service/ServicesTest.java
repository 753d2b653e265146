/*
 * JUnit tests of the building, function and energy consumption services, each run on its own
 * in-memory H2 database inside a UnitOfWork that start opens and stop closes. Helpers save
 * buildings and collects with fixed figures, and nextRequest swaps the UnitOfWork so assertions
 * read the database instead of entities still cached in the EntityManager. The tests pin down
 * function seeding, the per-class rows written by save, whole-day date ranges, paging of distinct
 * collect dates and the two kinds of removal.
 */
package selremex.ems.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.gotom.vo.Pagination;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.persist.PersistService;
import com.google.inject.persist.UnitOfWork;
import com.google.inject.persist.jpa.JpaPersistModule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import selremex.ems.pojos.Building;
import selremex.ems.pojos.BuildingFunction;
import selremex.ems.pojos.EnergyConsumption;
import selremex.ems.pojos.EnergyConsumptionCollect;

/**
 * Each test gets the services from Guice on a fresh H2 database, inside a UnitOfWork.
 */
class ServicesTest {

    private Injector injector;
    private UnitOfWork unitOfWork;
    private EnergyConsumptionService service;
    /**
     * Helpers pick a function by index, so index 2 gives code C.
     */
    private List<BuildingFunction> functions;

    @BeforeEach
    void start() {
        // A random UUID in the URL gives each test a separate in-memory database, overriding the
        // unit's JDBC URL.
        injector = Guice.createInjector(new JpaPersistModule("ems").properties(
                Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:" + UUID.randomUUID())));
        injector.getInstance(PersistService.class).start();
        unitOfWork = injector.getInstance(UnitOfWork.class);
        // PersistService must be started before the UnitOfWork begins and before any service is
        // used.
        unitOfWork.begin();
        service = injector.getInstance(EnergyConsumptionService.class);
        functions = injector.getInstance(BuildingFuncService.class).findAll();
    }

    @AfterEach
    void stop() {
        unitOfWork.end();
        injector.getInstance(PersistService.class).stop();
    }

    /** Ends the request and starts another, so that what follows reads the database. */
    private void nextRequest() {
        // Ending the unit closes its EntityManager, so entities read after begin are loaded from
        // the database again.
        unitOfWork.end();
        unitOfWork.begin();
    }

    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    private Building building(String code, String city, int function) {
        Building b = new Building();
        b.setCode(code);
        b.setCity(city);
        b.setBuildingFunction(functions.get(function));
        // Saved at once so the building has an id and later collects can refer to it.
        injector.getInstance(BuildingService.class).saveAll(new ArrayList<>(List.of(b)));
        return b;
    }

    private EnergyConsumptionCollect collect(Building b, String when) throws Exception {
        EnergyConsumptionCollect ecc = new EnergyConsumptionCollect();
        ecc.setBuilding(b);
        ecc.setCollectDate(date(when));
        // Only electric (class 1) and solarPV (class 15) are set; the other thirteen classes stay
        // null.
        ecc.setElectric(100.0);
        ecc.setSolarPV(15.0);
        service.save(ecc);
        return ecc;
    }

    @Test
    void findAllSeedsTheEightFunctionsOnce() {
        // Joining the codes in list order gives ABCDEFGH, so findAll returns them ordered A to H.
        assertEquals("ABCDEFGH", functions.stream().map(BuildingFunction::getCode).reduce("", String::concat));
        assertEquals("其它建筑", functions.get(7).getName());
        nextRequest();
        List<BuildingFunction> stored = injector.getInstance(BuildingFuncService.class).findAll();
        assertEquals(8, stored.size());
        // The same ids after a new request show that the second findAll added no further set.
        assertTrue(stored.stream().allMatch(f -> functions.stream().anyMatch(s -> s.getId().equals(f.getId()))));
    }

    @Test
    void findNeedsFunctionAndCity() {
        Building office = building("B1", "110000", 0);
        building("B2", "310000", 0);
        building("B3", "110000", 1);
        BuildingService buildings = injector.getInstance(BuildingService.class);
        List<Building> found = buildings.find(functions.get(0), "110000");
        assertEquals(1, found.size());
        assertEquals(office.getId(), found.get(0).getId());
        // A null city gives an empty list rather than matching every city.
        assertTrue(buildings.find(functions.get(0), null).isEmpty());
    }

    @Test
    void saveWritesOneRowPerClassAndReplacesThemOnSaveAgain() throws Exception {
        EnergyConsumptionCollect ecc = collect(building("B1", "110000", 2), "2026-03-01 10:00:00");
        ecc.setElectric(200.0);
        // Saving the same collect again must replace its rows, not add 15 more.
        service.save(ecc);
        nextRequest();
        List<EnergyConsumption> rows = injector.getInstance(EnergyConsService.class).findAll();
        assertEquals(15, rows.size());
        for (EnergyConsumption row : rows) {
            assertEquals(ecc.getId(), row.getCollectId());
            assertEquals(date("2026-03-01 10:00:00"), row.getCollectDate());
            assertEquals("110000|C|B1", row.getCityCode() + "|" + row.getFunctionCode() + "|" + row.getBuildingCode());
            int c = row.getConsumptionClass();
            // Class 1 must carry 200.0, class 15 must carry 15.0 and the rest null; the (Double)
            // casts keep the nested ternary boxed, since a bare 200.0 would unbox the null branch
            // and throw NullPointerException.
            assertEquals(c == 1 ? (Double) 200.0 : c == 15 ? (Double) 15.0 : null, row.getConsumption());
        }
    }

    @Test
    void findByBuildingTakesWholeDaysOrderedByClass() throws Exception {
        Building b = building("B1", "110000", 0);
        collect(b, "2026-03-01 00:00:00");
        collect(b, "2026-03-02 23:59:59");
        collect(b, "2026-03-03 00:00:00");
        collect(building("B2", "110000", 0), "2026-03-01 12:00:00");
        // Widened to whole days: 03-01 00:00:00 and 03-02 23:59:59 fall inside, while 03-03
        // 00:00:00 and building B2 do not, so 2 collects × 15 classes = 30 rows.
        List<EnergyConsumption> rows = service.findByBuilding("B1", date("2026-03-01 12:00:00"), date("2026-03-02 08:00:00"));
        assertEquals(30, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals("B1", rows.get(i).getBuildingCode());
            // Two rows per class in class order: indexes 0 and 1 give class 1, indexes 28 and 29
            // give class 15.
            assertEquals(i / 2 + 1, rows.get(i).getConsumptionClass());
        }
    }

    @Test
    void findPagePagesDistinctCollectDates() throws Exception {
        Building b = building("B1", "110000", 0);
        collect(b, "2026-03-03 08:00:00");
        collect(b, "2026-03-01 08:00:00");
        collect(b, "2026-03-02 08:00:00");
        collect(b, "2026-04-01 08:00:00");
        Date start = date("2026-03-01 00:00:00");
        Date end = date("2026-03-31 00:00:00");
        // Three distinct March dates make the total; the April collect lies past the end date.
        Pagination<EnergyConsumptionCollect> page = service.findPage(b, start, end, 1, 2);
        assertEquals(3, page.getTotal());
        // The two earliest dates come first, in ascending order, even though they were saved out
        // of order.
        assertEquals(Arrays.asList(date("2026-03-01 08:00:00"), date("2026-03-02 08:00:00")), dates(page));
        assertEquals(Arrays.asList(date("2026-03-03 08:00:00")), dates(service.findPage(b, start, end, 2, 2)));
        // Page number 0 is expected to start at the first date, as page 1 does.
        assertEquals(date("2026-03-01 08:00:00"), dates(service.findPage(b, start, end, 0, 2)).get(0));
        Pagination<EnergyConsumptionCollect> small = service.findPage(b, start, end, 1, 1);
        // With a page size of 1, all three dates are expected in the list while getPageSize still
        // reports 1.
        assertEquals(3, dates(small).size());
        assertEquals(1, small.getPageSize());
    }

    private static List<Date> dates(Pagination<EnergyConsumptionCollect> page) {
        List<Date> dates = new ArrayList<>();
        page.getList().forEach(ecc -> dates.add(ecc.getCollectDate()));
        return dates;
    }

    @Test
    void findCollectByBuildingListsNewestFirst() throws Exception {
        Building b = building("B1", "110000", 0);
        EnergyConsumptionCollect first = collect(b, "2026-03-01 08:00:00");
        EnergyConsumptionCollect second = collect(b, "2026-03-02 08:00:00");
        collect(b, "2026-03-05 08:00:00");
        collect(building("B2", "110000", 0), "2026-03-01 08:00:00");
        // An end of 03-02 00:00:00 still takes the 03-02 08:00:00 collect, so the end day counts
        // whole; 03-05 and building B2 are left out.
        List<EnergyConsumptionCollect> found = service.findCollectByBuilding(b.getId(), date("2026-03-01 00:00:00"), date("2026-03-02 00:00:00"));
        assertEquals(Arrays.asList(second.getId(), first.getId()), Arrays.asList(found.get(0).getId(), found.get(1).getId()));
        assertEquals(2, found.size());
    }

    @Test
    void getCollectByIdReturnsItsFigures() throws Exception {
        String id = collect(building("B1", "110000", 0), "2026-03-01 08:00:00").getId();
        // Makes getCollectById load from the database, with the building reached through its
        // many-to-one link.
        nextRequest();
        EnergyConsumptionCollect ecc = service.getCollectById(id);
        assertEquals(100.0, ecc.getElectric());
        assertEquals("B1", ecc.getBuilding().getCode());
    }

    @Test
    void removeByCollectKeepsTheCollect() throws Exception {
        EnergyConsumptionCollect ecc = collect(building("B1", "110000", 0), "2026-03-01 08:00:00");
        service.removeByCollect(ecc);
        nextRequest();
        assertTrue(injector.getInstance(EnergyConsService.class).findAll().isEmpty());
        // The collect itself still exists after its rows are gone.
        assertEquals(ecc.getId(), service.getCollectById(ecc.getId()).getId());
    }

    @Test
    void removeCollectRemovesItAndItsRows() throws Exception {
        String id = collect(building("B1", "110000", 0), "2026-03-01 08:00:00").getId();
        nextRequest();
        service.removeCollect(service.getCollectById(id));
        nextRequest();
        // A missing id gives null rather than an exception.
        assertNull(service.getCollectById(id));
        assertTrue(injector.getInstance(EnergyConsService.class).findAll().isEmpty());
    }

    @Test
    void energyConsServiceKeepsRecords() {
        EnergyConsService records = injector.getInstance(EnergyConsService.class);
        EnergyConsumption record = new EnergyConsumption();
        record.setBuildingCode("B1");
        record.setConsumption(3.5);
        // Records can be stored directly, without a collect, a building or a date.
        records.saveAll(new ArrayList<>(List.of(record)));
        nextRequest();
        List<EnergyConsumption> stored = records.findAll();
        assertEquals(1, stored.size());
        assertEquals(3.5, stored.get(0).getConsumption());
    }
}
