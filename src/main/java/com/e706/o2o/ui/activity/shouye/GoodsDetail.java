/*
 * Builds the detail URL from the "id" extra and hands it on as "Url".
 */
package com.e706.o2o.ui.activity.shouye;

import android.os.Bundle;

import com.e706.o2o.app.Config;
import com.e706.o2o.ui.activity.shouye.search.GoodsDetailww;

/**
 * 商品详情: the goods-detail page of the "id" extra, shown by GoodsDetailww through its "Url" extra.
 */
public class GoodsDetail extends GoodsDetailww {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// An id of "123" gives GOODS_DETAIL followed by "123"; a missing id appends the text
		// "null".
		getIntent().putExtra("Url", Config.GOODS_DETAIL + getIntent().getStringExtra("id"));
		super.onCreate(savedInstanceState);
	}
}
