package com.e706.o2o.ui.activity.shouye.search;

/**
 * 商品
 * 
 */
public class Goods {
}
