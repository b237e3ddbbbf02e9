/*
 * Holds one attribute of a cart item as a name, a value and an id, all strings. Goods keeps a list
 * of these in attrList.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar;

public class AttrList {
    private String attr_name;
    private String attr_value;
    private String id;

    public void setAttr_name(String attr_name){
        this.attr_name = attr_name;
    }
    public String getAttr_name(){
        return this.attr_name;
    }
    public void setAttr_value(String attr_value){
        this.attr_value = attr_value;
    }
    public String getAttr_value(){
        return this.attr_value;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }

}
