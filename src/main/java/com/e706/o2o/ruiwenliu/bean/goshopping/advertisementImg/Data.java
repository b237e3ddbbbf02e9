/*
 * Gathers the five ad slots of the goods index page into one object. Each slot has its own class
 * with identical fields, so a value of one slot type cannot be assigned to another, and any slot
 * never set stays null.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg;

public class Data {

    private Goods_index_banner goods_index_banner;//轮播
    private Goods_index_list goods_index_list;//轮播下方列表
    private Goods_index_ad_tab_1 goods_index_ad_tab_1;//积分
    private Goods_index_ad_tab_3_1 goods_index_ad_tab_3_1;//生活体验
    private Goods_index_ad_tab_3_2 goods_index_ad_tab_3_2;//积分商城
    
    /**
     * Getters return the stored object itself, so changes made through it are seen by every holder
     * of this Data.
     */
    public Goods_index_ad_tab_3_2 getGoods_index_ad_tab_3_2() {
        return goods_index_ad_tab_3_2;
    }
    public void setGoods_index_ad_tab_3_2(Goods_index_ad_tab_3_2 goods_index_ad_tab_3_2) {
        this.goods_index_ad_tab_3_2 = goods_index_ad_tab_3_2;
    }

    public Goods_index_ad_tab_3_1 getGoods_index_ad_tab_3_1() {
        return goods_index_ad_tab_3_1;
    }
    public void setGoods_index_ad_tab_3_1(Goods_index_ad_tab_3_1 goods_index_ad_tab_3_1) {
        this.goods_index_ad_tab_3_1 = goods_index_ad_tab_3_1;
    }

    /**
     * Setters keep the reference passed in, null included, with no copy.
     */
    public void setGoods_index_banner(Goods_index_banner goods_index_banner) {
        this.goods_index_banner = goods_index_banner;
    }
    public Goods_index_banner getGoods_index_banner() {
        return goods_index_banner;
    }

    public void setGoods_index_list(Goods_index_list goods_index_list) {
        this.goods_index_list = goods_index_list;
    }
    public Goods_index_list getGoods_index_list() {
        return goods_index_list;
    }

    public void setGoods_index_ad_tab_1(Goods_index_ad_tab_1 goods_index_ad_tab_1) {
        this.goods_index_ad_tab_1 = goods_index_ad_tab_1;
    }
    public Goods_index_ad_tab_1 getGoods_index_ad_tab_1() {
        return goods_index_ad_tab_1;
    }

}
