package com.e706.o2o.ui.activity.user.myorder;

import com.e706.o2o.ui.activity.shouye.search.GoodsDetailww;

/**
 * 订单等 H5 页面: GoodsDetailww shows the page of the "Url" extra.
 */
public class OrderActivity extends GoodsDetailww {
}
