/*
 * Data here resolves to the shoppingCar package's own class, not the options Data or the channel
 * Data. Both fields start unset, at 0 and null.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar;

/**
 * The cart list answer: its status and the cart payload.
 */
public class shopping_car_list {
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
