package com.e706.o2o.ui.activity.shouye.search;

/**
 * 综合
 * 
 */
public class Total {
}
