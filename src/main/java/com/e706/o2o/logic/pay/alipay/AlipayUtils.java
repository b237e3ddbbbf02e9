/*
 * Builds parts of an Alipay mobile payment request: the quoted key="value" order string, a
 * time-based trade number, the sign_type pair, and a signature produced by SignUtils.
 */
package com.e706.o2o.logic.pay.alipay;

import com.e706.o2o.data.entity.AliPayEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AlipayUtils {
	public static final String SUCCESS = "success";
	public static final String FAIL = "fail";
	public static final String NOTSURE = "notsure";

	/**
	 * Joins entity fields and fixed values (service, payment_type 1, utf-8 charset, it_b_pay 30m)
	 * as key="value" pairs separated by &; a null getter result appears as the text "null" through
	 * string concatenation.
	 */
	public static String getOrderInfo(AliPayEntity aliPayEntity) {

		String orderInfo = "partner=" + "\"" + aliPayEntity.getPartner() + "\"";
		orderInfo += "&seller_id=" + "\"" + aliPayEntity.getSeller_id() + "\"";
		orderInfo += "&out_trade_no=" + "\"" + aliPayEntity.getOut_trade_no() + "\"";
		orderInfo += "&subject=" + "\"" + aliPayEntity.getSubject() + "\"";
		orderInfo += "&body=" + "\"" + aliPayEntity.getSubject() + "\"";
		orderInfo += "&total_fee=" + "\"" + aliPayEntity.getTotal_fee() + "\"";
		orderInfo += "&notify_url=" + "\"" + aliPayEntity.getNotify_url() + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		String it_b_pay = "30m";
		orderInfo += "&it_b_pay=" + "\"" + it_b_pay + "\"";
		return orderInfo;
	}

	public static String getOutTradeNo() {
		// MMddHHmmss always gives ten digits, so the timestamp fills the first ten of the at most
		// 15 characters kept.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		// nextInt can be negative, so a minus sign may follow the timestamp: ten digits plus
		// "-123456789" is 20 characters, cut to the ten digits and "-1234"; ten digits plus "7" is
		// 11 characters and stays whole because Math.min keeps substring within range.
		key = key + r.nextInt();
		// the random part may have fewer than five characters
		key = key.substring(0, Math.min(15, key.length()));
		return key;
	}

	/**
	 * Passes content and the second argument unchanged to SignUtils.sign and returns its result.
	 */
	public static String sign(String content, String sing) {
		return SignUtils.sign(content, sing);
	}

	/**
	 * Fixed pair in the same key="value" form as getOrderInfo, naming RSA as the signature type.
	 */
	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}

}
