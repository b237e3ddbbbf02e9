/*
 * Holds one advertisement record: ids, name and sign, a list of Ad_parameter entries, an enable
 * value and four time values. Setters store their argument unchanged and getters hand it back,
 * with no checks or defaults, so fields never set read null. Personal_ad, both tab classes and
 * Shop_index_banner share this exact field set, so a change in shape may need making in each of
 * them.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg.life_paramter;

import com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg.Ad_parameter;

import java.util.List;

/**
 * 主页列表相关
 */

public class Shop_index_list {
    private String ad_id;
    private String agent_id;
    private String ad_name;
    /**
     * The setter stores the caller's list reference, not a copy. Edits made afterwards to that
     * list show up through getAd_parameter.
     */
    private List<Ad_parameter> ad_parameter;
    private String ad_sign;
    /**
     * The times and is_enable are kept as Strings. A caller must parse them to order times or test
     * the flag.
     */
    private String start_time;
    private String end_time;
    private String is_enable;
    private String add_time;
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
