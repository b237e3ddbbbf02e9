/*
 * Carries public payment request fields, each initialized to an empty string, so none start null.
 */
package com.e706.o2o.data.entity;

public class WechatData {
    public String appid = "";
    public String noncestr = "";
    public String sign = "";//签名
    public String timestamp = "";
    public String partnerid = "";//商户号
    public String prepayid = "";//prepayid
}
