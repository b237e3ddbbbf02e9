/*
 * Groups five advertisement slot objects in one container, each in its own field with a plain
 * getter and setter. The slot classes carry the same fields but are distinct types, so one slot's
 * object cannot be stored in another slot's field. Nothing fills the fields in, so every getter
 * returns null until its setter has run.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg.life_paramter;

public class Data {
    private Personal_ad personal_ad;
    private Shop_index_banner shop_index_banner;
    private Shop_index_list shop_index_list;
    private Shop_index_ad_tab_1 shop_index_ad_tab_1;


    public Shop_index_ad_tab_2 getShop_index_ad_tab_2() {
        return shop_index_ad_tab_2;
    }

    public void setShop_index_ad_tab_2(Shop_index_ad_tab_2 shop_index_ad_tab_2) {
        this.shop_index_ad_tab_2 = shop_index_ad_tab_2;
    }

    /**
     * Declared below its accessors, which Java allows. It is an ordinary instance field and starts
     * null like the rest.
     */
    private Shop_index_ad_tab_2 shop_index_ad_tab_2;

    public Personal_ad getPersonal_ad() {
        return personal_ad;
    }

    public void setPersonal_ad(Personal_ad personal_ad) {
        this.personal_ad = personal_ad;
    }

    public Shop_index_banner getShop_index_banner() {
        return shop_index_banner;
    }

    public void setShop_index_banner(Shop_index_banner shop_index_banner) {
        this.shop_index_banner = shop_index_banner;
    }

    public Shop_index_list getShop_index_list() {
        return shop_index_list;
    }

    public void setShop_index_list(Shop_index_list shop_index_list) {
        this.shop_index_list = shop_index_list;
    }

    public Shop_index_ad_tab_1 getShop_index_ad_tab_1() {
        return shop_index_ad_tab_1;
    }

    public void setShop_index_ad_tab_1(Shop_index_ad_tab_1 shop_index_ad_tab_1) {
        this.shop_index_ad_tab_1 = shop_index_ad_tab_1;
    }
}
