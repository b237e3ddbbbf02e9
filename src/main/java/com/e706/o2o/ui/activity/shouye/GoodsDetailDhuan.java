package com.e706.o2o.ui.activity.shouye;

/**
 * 兑换、预售商品详情: the same page as GoodsDetail.
 */
public class GoodsDetailDhuan extends GoodsDetail {
}
