/*
 * Stand-in for the cn.gotom framework's Pagination, which no registry serves.
 */
package cn.gotom.vo;

import java.util.List;

/**
 * 分页结果
 */
public class Pagination<T> {

    private final int total;
    private final List<T> list;
    private final int pageSize;
    private final int pageNum;

    public Pagination(int total, List<T> list, int pageSize, int pageNum) {
        this.total = total;
        this.list = list;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }
}
