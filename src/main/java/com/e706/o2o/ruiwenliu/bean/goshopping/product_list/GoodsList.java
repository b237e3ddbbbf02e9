/*
 * Describes one goods entry in a listing: its id, sort, name, image, price, market price, sale and
 * comment counts and add time, plus an int accineCodeType. Each setter stores its argument
 * unchanged and each getter returns it, and nothing is validated.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.product_list;

public class GoodsList {
    private String goods_id;
    private String sort;
    private String goods_name;
    private String goods_image;
    /**
     * Prices and counts are Strings, so numeric sorting or summing needs parsing. Compared as
     * Strings, "10" sorts before "9".
     */
    private String goods_price;
    private String sale_number;
    private String market_price;
    private String comment_number;
    private String add_time;
    /**
     * Starts at 1 rather than the int default of 0. Any object whose setAccineCodeType is never
     * called therefore reports 1.
     */
    private int accineCodeType=1;

    public int getAccineCodeType() {
        return accineCodeType;
    }

    public void setAccineCodeType(int accineCodeType) {
        this.accineCodeType = accineCodeType;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public String getSale_number() {
        return sale_number;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setComment_number(String comment_number) {
        this.comment_number = comment_number;
    }

    public String getComment_number() {
        return comment_number;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }
}
