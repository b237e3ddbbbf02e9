/*
 * Carries a cart payload: a list of ShoppingCart entries, a total kept as a string, and point and
 * count as ints, which read 0 when never set. Result has these same four fields plus two more.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar;

import java.util.List;

public class Data {
    private List<ShoppingCart> shoppingCart;
    private String total;
    private int point;
    private int count;

    public void setShoppingCart(List<ShoppingCart> shoppingCart){
        this.shoppingCart = shoppingCart;
    }
    public List<ShoppingCart> getShoppingCart(){
        return this.shoppingCart;
    }
    public void setTotal(String total){
        this.total = total;
    }
    public String getTotal(){
        return this.total;
    }
    public void setPoint(int point){
        this.point = point;
    }
    public int getPoint(){
        return this.point;
    }
    public void setCount(int count){
        this.count = count;
    }
    public int getCount(){
        return this.count;
    }

}
