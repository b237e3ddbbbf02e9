package com.e706.o2o.ruiwenliu.view.fragment;

import com.e706.o2o.ui.activity.main.MainShopingFragment;

/**
 * HLBActivity's tab 首页-购物: the shop page of MainActivity's shopping tab.
 */
public class goShoppingFragment extends MainShopingFragment {
}
