/*
 * Stand-in for the cn.gotom framework's JPA DAO base class, which no registry serves. It works
 * through the EntityManager that guice-persist provides; every public method runs in one
 * transaction, and nested calls join it.
 */
package cn.gotom.dao.jpa;

import cn.gotom.service.GenericService;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.persist.Transactional;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * 通用 JPA 数据访问类
 */
@Transactional
public class GenericDaoJpa<T, ID> implements GenericService<T, ID> {

    protected Class<T> persistentClass;

    @Inject
    private Provider<EntityManager> entityManagerProvider;

    public GenericDaoJpa(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    public EntityManager getEntityManager() {
        return entityManagerProvider.get();
    }

    @Override
    public List<T> findAll() {
        String jpql = "select p from " + persistentClass.getSimpleName() + " p";
        return new ArrayList<T>(getEntityManager().createQuery(jpql, persistentClass).getResultList());
    }

    @Override
    public void saveAll(List<T> list) {
        for (T entity : list) {
            persist(entity);
        }
    }

    public void persist(Object entity) {
        getEntityManager().persist(entity);
    }

    public <E> E get(Class<E> clazz, Object id) {
        return getEntityManager().find(clazz, id);
    }

    public void remove(Class<?> clazz, Object id) {
        getEntityManager().remove(get(clazz, id));
    }

    /**
     * 执行 JPQL 统计，参数按位置 1..n 绑定
     */
    public Long count(String jpql, Object[] params) {
        return (Long) bind(getEntityManager().createQuery(jpql), params).getSingleResult();
    }

    /**
     * 执行原生 SQL 更新，参数按位置 1..n 绑定
     */
    public int execute(String sql, Object[] params) {
        return bind(getEntityManager().createNativeQuery(sql), params).executeUpdate();
    }

    private Query bind(Query query, Object[] params) {
        for (int i = 0; i < params.length; i++) {
            query.setParameter(i + 1, params[i]);
        }
        return query;
    }
}
