/*
 * Carries a cart result: the ShoppingCart list, a text total, int point and count that default to
 * 0, a string is_po flag and a Freight object. Freight declares no fields, so that member tells
 * only whether it is null or not.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar;

import java.util.List;

public class Result {
    private List<ShoppingCart> shoppingCart;
    private String total;
    private int point;
    private int count;
    private String is_po;
    /**
     * Null until setFreight is called.
     */
    private Freight freight;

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
    public void setIs_po(String is_po){
        this.is_po = is_po;
    }
    public String getIs_po(){
        return this.is_po;
    }
    public void setFreight(Freight freight){
        this.freight = freight;
    }
    public Freight getFreight(){
        return this.freight;
    }

}
