package com.e706.o2o.ui.activity.shouye.search;

/**
 * 店铺
 * 
 */
public class Stores {
}
