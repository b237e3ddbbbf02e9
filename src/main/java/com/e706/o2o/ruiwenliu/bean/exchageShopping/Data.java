/*
 * Groups five ad records from one response into a single object, one field per record type, each
 * reached only through its own setter and getter. The five record classes have identical fields
 * but are separate types, so a record of one kind cannot be put in another slot. No field is
 * initialized, so every getter returns null until its matching setter has run, and callers must
 * check for null before reading a record.
 */
package com.e706.o2o.ruiwenliu.bean.exchageShopping;

public class Data {

    private Goods_pointindex_ad_tab_6 goods_pointindex_ad_tab_6;
    private Goods_pointindex_banner goods_pointindex_banner;
    private Goods_pointindex_list goods_pointindex_list;
    private Goods_pointindex_ad_tab_1 goods_pointindex_ad_tab_1;
    private Goods_pointindex_ad_tab_2 goods_pointindex_ad_tab_2;

    public Goods_pointindex_ad_tab_6 getGoods_pointindex_ad_tab_6() {
        return goods_pointindex_ad_tab_6;
    }

    /**
     * Only the reference passed in is stored, so later changes to that record object show through
     * the matching getter.
     */
    public void setGoods_pointindex_ad_tab_6(Goods_pointindex_ad_tab_6 goods_pointindex_ad_tab_6) {
        this.goods_pointindex_ad_tab_6 = goods_pointindex_ad_tab_6;
    }

    public void setGoods_pointindex_banner(Goods_pointindex_banner goods_pointindex_banner) {
        this.goods_pointindex_banner = goods_pointindex_banner;
    }

    public Goods_pointindex_banner getGoods_pointindex_banner() {
        return goods_pointindex_banner;
    }

    public void setGoods_pointindex_list(Goods_pointindex_list goods_pointindex_list) {
        this.goods_pointindex_list = goods_pointindex_list;
    }

    public Goods_pointindex_list getGoods_pointindex_list() {
        return goods_pointindex_list;
    }

    public void setGoods_pointindex_ad_tab_1(Goods_pointindex_ad_tab_1 goods_pointindex_ad_tab_1) {
        this.goods_pointindex_ad_tab_1 = goods_pointindex_ad_tab_1;
    }

    public Goods_pointindex_ad_tab_1 getGoods_pointindex_ad_tab_1() {
        return goods_pointindex_ad_tab_1;
    }

    public void setGoods_pointindex_ad_tab_2(Goods_pointindex_ad_tab_2 goods_pointindex_ad_tab_2) {
        this.goods_pointindex_ad_tab_2 = goods_pointindex_ad_tab_2;
    }

    public Goods_pointindex_ad_tab_2 getGoods_pointindex_ad_tab_2() {
        return goods_pointindex_ad_tab_2;
    }
}
