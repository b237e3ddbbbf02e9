/*
 * Holds one life-experience item as text: a link, goods name, image, points value, goods id and
 * agent id, with plain accessors and no checks.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.LifeExperience;

/**
 * 生活体验
 */
public class Data {
    /**
     * Nothing checks the value when it is set, and an unset url stays null, so callers that open
     * it must test it first.
     */
    private String url;
    private String goods_name;//商品名
    private String goods_image;//商品url
    private String integral;//积分
    private String goods_id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after the url accessors, but it is an ordinary field like the others, and its
     * position has no effect on behaviour.
     */
    private String agent_id;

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

    public void setIntegral(String integral) {
        this.integral = integral;
    }
    public String getIntegral() {
        return integral;
    }
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
    public String getGoods_id() {
        return goods_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }
    public String getAgent_id() {
        return agent_id;
    }

}
