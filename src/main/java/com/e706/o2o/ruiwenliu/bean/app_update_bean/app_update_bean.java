/*
 * Plain getter and setter bean: status reads 0 and data reads null until they are set.
 */
package com.e706.o2o.ruiwenliu.bean.app_update_bean;

/**
 * The update check's answer: the server's status and the version it offers.
 */
public class app_update_bean {

    private int status;
    private Data data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }
}
