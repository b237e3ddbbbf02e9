/*
 * id identifies the option and attr_value is only its display text. Both are strings and stay null
 * until set.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku;

/**
 * One option of an attribute: its id and the text shown for it.
 */
public class Attr_value {
    private String id;
    private String attr_value;

    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setAttr_value(String attr_value){
        this.attr_value = attr_value;
    }
    public String getAttr_value(){
        return this.attr_value;
    }

}
