/*
 * Describes one selectable attribute of a product: an id, a name, a category, two string flags,
 * and its list of Attr_value options. ConfirmDialog uses the id as the key of its selection map
 * and shows the options in a grid, one row per attribute.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku;

import java.util.List;

public class Attr_list {
    private String id;
    private String is_filter;
    private String is_relation;
    private String category_id;
    private String attr_name;
    /**
     * ConfirmDialog hands this list straight to a grid adapter, so order here is display order.
     */
    private List<Attr_value> attr_value;
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setIs_filter(String is_filter){
        this.is_filter = is_filter;
    }
    public String getIs_filter(){
        return this.is_filter;
    }
    public void setIs_relation(String is_relation){
        this.is_relation = is_relation;
    }
    public String getIs_relation(){
        return this.is_relation;
    }
    public void setCategory_id(String category_id){
        this.category_id = category_id;
    }
    public String getCategory_id(){
        return this.category_id;
    }
    public void setAttr_name(String attr_name){
        this.attr_name = attr_name;
    }
    public String getAttr_name(){
        return this.attr_name;
    }
    public void setAttr_value(List<Attr_value> attr_value){
        this.attr_value = attr_value;
    }
    public List<Attr_value> getAttr_value(){
        return this.attr_value;
    }

}
