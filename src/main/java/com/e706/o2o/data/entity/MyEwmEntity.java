/*
 * Holds one user QR code string, exposed only through a plain getter and setter.
 */
package com.e706.o2o.data.entity;

import com.framework.base.BaseEnitity;

public class MyEwmEntity extends BaseEnitity{
    private String userQRCode;
    public String getUserQRCode() {
        return userQRCode;
    }

    public void setUserQRCode(String userQRCode) {
        this.userQRCode = userQRCode;
    }
}
