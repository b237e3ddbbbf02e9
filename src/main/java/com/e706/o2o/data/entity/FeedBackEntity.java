/*
 * Read-only record: the creation date and the order number are kept as text, while serviceType is
 * an int that stays 0 when it is never set.
 */
package com.e706.o2o.data.entity;

import com.framework.base.BaseEnitity;

/**
 * One service feedback of the user.
 */
public class FeedBackEntity extends BaseEnitity {
    private String createDate;
    private String orderNo;
    private int serviceType;

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getServiceType() {
        return serviceType;
    }
}
