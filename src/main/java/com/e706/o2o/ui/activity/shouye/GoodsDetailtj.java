package com.e706.o2o.ui.activity.shouye;

/**
 * 推荐商品详情: the same page as GoodsDetail.
 */
public class GoodsDetailtj extends GoodsDetail {
}
