/*
 * Holds one item in a shopping cart: ids for the user, goods, category, supplier, agent and
 * related records, plus name, price, image and sale number. Nearly all of these are strings,
 * stored without parsing or checks. Attributes come in two forms kept side by side: a raw
 * attr_list string and a parsed attrList of AttrList objects. A boolean choice flag and an int
 * cart type sit apart from this data, and every accessor just reads or writes its field.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar;

import java.util.List;

public class Goods {
    private String user_id;
    private String goods_number;
    private String goods_id;
    private String id;
    private String goods_type;
    private String is_point;
    private String goods_name;
    private String goods_price;
    private String goods_image;
    private String sale_number;
    private String supplier_id;
    private String attr_list;
    private String relevence_id;
    private String category_id;
    private String goods_main_id;
    /**
     * Set only through setAttrList, and nothing here fills it from attr_list. The two can disagree
     * unless the caller keeps them in step.
     */
    private  List<AttrList> attrList;
    private String agent_id;
    /**
     * Kept as text like the price, with no numeric check on set or get.
     */
    private String integral;
    /**
     * The only integer field here, so it reads 0 when never set.
     */
    private int shooping_car_type;


    /**
     * Selection flag, false until setChoosed is called. It is protected, so subclasses can read
     * and write it directly as well as through the accessors.
     */
    protected boolean isChoosed;
    public int getShooping_car_type() {
        return shooping_car_type;
    }

    public void setShooping_car_type(int shooping_car_type) {
        this.shooping_car_type = shooping_car_type;
    }



    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * The getter isChoosed and the setter setChoosed form the boolean accessor pair for this flag.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public void setAgent_id(String agent_id){
        this.agent_id = agent_id;
    }
    public String getAgent_id(){
        return this.agent_id;
    }
    public void setUser_id(String user_id){
        this.user_id = user_id;
    }
    public String getUser_id(){
        return this.user_id;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setGoods_number(String goods_number){
        this.goods_number = goods_number;
    }
    public String getGoods_number(){
        return this.goods_number;
    }
    public void setGoods_id(String goods_id){
        this.goods_id = goods_id;
    }
    public String getGoods_id(){
        return this.goods_id;
    }
    public void setGoods_type(String goods_type){
        this.goods_type = goods_type;
    }
    public String getGoods_type(){
        return this.goods_type;
    }
    public void setIs_point(String is_point){
        this.is_point = is_point;
    }
    public String getIs_point(){
        return this.is_point;
    }
    public void setGoods_name(String goods_name){
        this.goods_name = goods_name;
    }
    public String getGoods_name(){
        return this.goods_name;
    }
    /**
     * Price stays a string, so any arithmetic needs parsing by the caller, which must handle null
     * or non-numeric text.
     */
    public void setGoods_price(String goods_price){
        this.goods_price = goods_price;
    }
    public String getGoods_price(){
        return this.goods_price;
    }
    public void setGoods_image(String goods_image){
        this.goods_image = goods_image;
    }
    public String getGoods_image(){
        return this.goods_image;
    }
    public void setSale_number(String sale_number){
        this.sale_number = sale_number;
    }
    public String getSale_number(){
        return this.sale_number;
    }
    public void setSupplier_id(String supplier_id){
        this.supplier_id = supplier_id;
    }
    public String getSupplier_id(){
        return this.supplier_id;
    }
    /**
     * Setting this raw string leaves attrList untouched.
     */
    public void setAttr_list(String attr_list){
        this.attr_list = attr_list;
    }
    public String getAttr_list(){
        return this.attr_list;
    }
    public void setRelevence_id(String relevence_id){
        this.relevence_id = relevence_id;
    }
    public String getRelevence_id(){
        return this.relevence_id;
    }
    public void setCategory_id(String category_id){
        this.category_id = category_id;
    }
    public String getCategory_id(){
        return this.category_id;
    }
    public void setGoods_main_id(String goods_main_id){
        this.goods_main_id = goods_main_id;
    }
    public String getGoods_main_id(){
        return this.goods_main_id;
    }
    public void setAttrList(List<AttrList> attrList){
        this.attrList = attrList;
    }
    public List<AttrList> getAttrList(){
        return this.attrList;
    }


}
