/*
 * The data list is stored and returned as given, without a copy, and is null until setData is
 * called; headlineDialog accepts that null.
 */
package com.e706.o2o.ruiwenliu.bean.homePager.homepager_menu;

import java.util.List;

/**
 * The home page's channel list: the server's status and its channels.
 */
public class homepager_list_data {

    private int status;
    private List<Data> data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }
}
