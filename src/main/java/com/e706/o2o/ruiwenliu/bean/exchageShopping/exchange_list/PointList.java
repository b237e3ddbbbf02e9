/*
 * Holds one entry of the points exchange list as plain text values, with a getter and setter per
 * field and no validation or conversion. Every field starts null until its setter runs.
 */
package com.e706.o2o.ruiwenliu.bean.exchageShopping.exchange_list;

/**
 * 积分商城--列表
 */
public class PointList {
    private String id;//兑换id
    private String goods_image;//兑换列表图片url
    private String goods_name;//兑换名称
    /**
     * Prices and points are kept as String, so callers that compare or add them must parse them
     * first; compared as text, "100" sorts before "20".
     */
    private String goods_price;//商品售价
    private String integral;//兑换积分
    private String market_price;//商品零售价
    private String sale_number;//销售数量

    /**
     * This is the only constructor and it sets nothing, so a new instance has all seven fields
     * null.
     */
    public PointList() {
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
    public String getGoods_image() {
        return goods_image;
    }
    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    public String getGoods_name() {
        return goods_name;
    }
    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
    public String getGoods_price() {
        return goods_price;
    }
    public void setIntegral(String integral) {
        this.integral = integral;
    }
    public String getIntegral() {
        return integral;
    }
    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }
    public String getMarket_price() {
        return market_price;
    }
    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }
    public String getSale_number() {
        return sale_number;
    }
}
