/*
 * Provides building-function persistence through the generic JPA DAO it extends. The first time
 * the full list is read while the table is empty, it seeds and saves a default set of functions.
 */
package selremex.ems.service.impl;

import cn.gotom.annotation.Description;
import cn.gotom.dao.jpa.GenericDaoJpa;

import com.google.inject.Singleton;

import java.util.List;

import selremex.ems.pojos.BuildingFunction;
import selremex.ems.service.BuildingFuncService;

/**
 * 建筑功能服务接口实现类
 */
@Description("建筑功能服务接口实现类")
@Singleton
public class BuildingFuncServiceImpl 
extends GenericDaoJpa<BuildingFunction,String>
implements BuildingFuncService {

    public BuildingFuncServiceImpl() {
        super(BuildingFunction.class);
    }

    @Override
    public List<BuildingFunction> findAll() {
        // The list returned by the generic DAO is added to in place below, so it has to be
        // modifiable.
        List<BuildingFunction> list = super.findAll();
        // Seeding runs only on an empty table. Once the eight rows with codes A to H are saved,
        // later calls return the stored rows instead.
        if (list.size() == 0) {
            //添加默认建筑功能
            BuildingFunction bf = new BuildingFunction();
            bf.setCode("A");
            bf.setName("办公建筑");
            list.add(bf);
            bf = new BuildingFunction();
            bf.setCode("B");
            bf.setName("商场建筑");
            list.add(bf);
            bf = new BuildingFunction();
            bf.setCode("C");
            bf.setName("宾馆饭店建筑");
            list.add(bf);
            bf = new BuildingFunction();
            bf.setCode("D");
            bf.setName("文化教育建筑");
            list.add(bf);
            bf = new BuildingFunction();
            bf.setCode("E");
            bf.setName("医疗卫生建筑");
            list.add(bf);
            bf = new BuildingFunction();
            bf.setCode("F");
            bf.setName("体育建筑");
            list.add(bf);
            bf = new BuildingFunction();
            bf.setCode("G");
            bf.setName("综合建筑");
            list.add(bf);
            bf = new BuildingFunction();
            bf.setCode("H");
            bf.setName("其它建筑");
            list.add(bf);
            // Saves the seeded rows and returns that same list, so the first caller gets them
            // without a second query.
            this.saveAll(list);
        }
        return list;
    }

}
