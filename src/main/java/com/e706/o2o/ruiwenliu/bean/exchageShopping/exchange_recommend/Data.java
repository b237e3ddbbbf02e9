/*
 * Holds one recommended exchange item as six text fields with paired accessors. It has the same
 * fields as PointList except sale_number, but it is a separate type, so values must be copied
 * across rather than cast.
 */
package com.e706.o2o.ruiwenliu.bean.exchageShopping.exchange_recommend;

public class Data {

    /**
     * No constructor is declared, so Java supplies a no-arg one and every field begins null until
     * it is set.
     */
    private String id;
    private String goods_image;
    private String goods_name;
    private String goods_price;
    private String integral;
    private String market_price;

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

}
