/*
 * Stand-in for the cn.gotom framework's generic service interface, which no registry serves.
 */
package cn.gotom.service;

import java.util.List;

/**
 * 通用服务接口
 */
public interface GenericService<T, ID> {

    List<T> findAll();

    void saveAll(List<T> list);
}
