/*
 * Pairs the status int, 0 until set, with this package's Data payload, not the home-page class
 * that has the same simple name.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku;

/**
 * The product-options answer: its status and the payload with the attribute list.
 */
public class sku {
    private int status;
    private Data data;

    public void setStatus(int status){
        this.status = status;
    }
    public int getStatus(){
        return this.status;
    }
    public void setData(Data data){
        this.data = data;
    }
    public Data getData(){
        return this.data;
    }

}
