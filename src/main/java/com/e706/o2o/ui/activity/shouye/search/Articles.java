package com.e706.o2o.ui.activity.shouye.search;

/**
 * 网页
 * 
 */
public class Articles {
}
