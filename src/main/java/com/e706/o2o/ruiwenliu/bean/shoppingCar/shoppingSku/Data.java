/*
 * attr_list is the only field of this bean, and the list is stored and returned by reference
 * rather than copied.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku;

import java.util.List;

/**
 * Options payload: the product's attributes. Its goods_list is read from the raw JSON by
 * ConfirmDialog.
 */
public class Data {
    private List<Attr_list> attr_list;

    public void setAttr_list(List<Attr_list> attr_list){
        this.attr_list = attr_list;
    }
    public List<Attr_list> getAttr_list(){
        return this.attr_list;
    }

}
