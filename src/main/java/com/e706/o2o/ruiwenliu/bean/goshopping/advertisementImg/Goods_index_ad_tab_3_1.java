/*
 * Models the life-experience ad slot with the same ten fields as the other slot classes in this
 * package, but as a separate type. Accessors store and return values unchanged, with no parsing of
 * the time strings and no use of is_enable.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg;

import java.util.List;

/**
 * 生活体验
 */
public class Goods_index_ad_tab_3_1 {

     private String ad_id;
     private String ad_name;
     /**
      * The item list for this slot. It is null until setAd_parameter is called, and a reader must
      * treat an empty list and null as separate cases.
      */
     private List<Ad_parameter> ad_parameter;
     private String ad_sign;
     /**
      * Start and end times are text, so comparing them as strings orders them correctly only if
      * both share one fixed-width format.
      */
     private String start_time;
     private String end_time;
     private String is_enable;
     private String add_time;
     private String agent_id;
     private String update_time;

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
    public String getAd_id() {
        return ad_id;
    }
    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }
    public String getAgent_id() {
        return agent_id;
    }
    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }
    public String getAd_name() {
        return ad_name;
    }
    public void setAd_parameter(List<Ad_parameter> ad_parameter) {
        this.ad_parameter = ad_parameter;
    }
    /**
     * Returns the stored list, not a copy, so a caller that modifies it changes this slot's
     * contents.
     */
    public List<Ad_parameter> getAd_parameter() {
        return ad_parameter;
    }
    public void setAd_sign(String ad_sign) {
        this.ad_sign = ad_sign;
    }
    public String getAd_sign() {
        return ad_sign;
    }
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    public String getStart_time() {
        return start_time;
    }
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    public String getEnd_time() {
        return end_time;
    }
    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }
    public String getIs_enable() {
        return is_enable;
    }
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    public String getAdd_time() {
        return add_time;
    }
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public String getUpdate_time() {
        return update_time;
    }

}
