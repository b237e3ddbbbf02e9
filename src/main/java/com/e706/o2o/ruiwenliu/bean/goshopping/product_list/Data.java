/*
 * Carries one page of a goods listing: a session id, the page number, a page limit, the GoodsList
 * entries and a count. Each value sits behind a plain getter and setter.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.product_list;

import java.util.List;

public class Data {
    private String session_id;
    /**
     * page_limit is a String while page and count are ints, so the limit must be parsed before any
     * page arithmetic.
     */
    private String page_limit;
    /**
     * If never set, page and count read 0, whereas the String fields and goodsList read null.
     */
    private int page;
    private List<GoodsList> goodsList;
    private int count;

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setPage_limit(String page_limit) {
        this.page_limit = page_limit;
    }

    public String getPage_limit() {
        return page_limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
