/*
 * Groups five payment-signing string fields, each starting as an empty string.
 */
package com.e706.o2o.data.entity;

public class PayEntity {
	private String appId = "";
	private String nonceStr = "";
	private String signType = "";
	private String timeStamp = "";
	private String paySign = "";
}
