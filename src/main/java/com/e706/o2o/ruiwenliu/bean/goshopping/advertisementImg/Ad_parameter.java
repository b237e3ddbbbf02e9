/*
 * Describes one item inside an ad slot: its name, sign, image, link and sort key, each stored and
 * returned unchanged by its accessor pair.
 */
package com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg;

/**
 * 广告位
 */
public class Ad_parameter {

    private String adItemName;//广告名称
    private String adItemSign;//广告标识
    private String adImg;//广告url
    private String adURL;//广告超链接url
    /**
     * Kept as text, so ordering items by it needs numeric parsing; compared as strings, "10" comes
     * before "9".
     */
    private String adSort;//广告位排序

    public void setAdItemName(String adItemName) {
        this.adItemName = adItemName;
    }
    public String getAdItemName() {
        return adItemName;
    }
    public void setAdItemSign(String adItemSign) {
        this.adItemSign = adItemSign;
    }
    public String getAdItemSign() {
        return adItemSign;
    }
    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }
    public String getAdURL() {
        return adURL;
    }
    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }
    public String getAdImg() {
        return adImg;
    }
    public void setAdSort(String adSort) {
        this.adSort = adSort;
    }
    public String getAdSort() {
        return adSort;
    }
}
