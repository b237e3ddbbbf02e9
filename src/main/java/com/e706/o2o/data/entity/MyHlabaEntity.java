/*
 * Read-only holder for a single balance, kept as a string rather than a number.
 */
package com.e706.o2o.data.entity;

import com.framework.base.BaseEnitity;

/**
 * The red-trumpet balance.
 */
public class MyHlabaEntity extends BaseEnitity {
    private String money;

    public String getMoney() {
        return money;
    }
}
