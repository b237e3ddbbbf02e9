/*
 * Base for the home-page goods items; the list-specific subclasses add no fields. Every field is a
 * string except count, the only one with a setter, so it can be filled after the rest of the item
 * is read.
 */
package com.e706.o2o.data.entity;

import com.framework.base.BaseEnitity;

/**
 * One goods item of a home-page list (data.goodsList); count is its comment count, which the parser
 * copies from comments.count.
 */
public class MianShouYeEntity extends BaseEnitity {
    private String goods_id;
    private String goods_name;
    private String goods_image;
    private String goods_price;
    private String add_time;
    private String agent;
    /**
     * Stays 0 until setCount is called.
     */
    private int count;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAgent() {
        return agent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
