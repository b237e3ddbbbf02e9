/*
 * One class covers both the balance and a log row, so the fields that a given answer lacks stay
 * null. Every value is a string, num and point included.
 */
package com.e706.o2o.data.entity;

import com.framework.base.BaseEnitity;

/**
 * The purple-trumpet balance (point), and one row of its log (event, num, add_time).
 */
public class MyZlabaEntity extends BaseEnitity {
    private String point;
    private String event;
    private String num;
    private String add_time;

    public String getPoint() {
        return point;
    }

    public String getEvent() {
        return event;
    }

    public String getNum() {
        return num;
    }

    public String getAdd_time() {
        return add_time;
    }
}
