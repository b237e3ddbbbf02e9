package com.e706.o2o.ruiwenliu.view.fragment;

import com.e706.o2o.ui.activity.main.MainShopCarH5Fragment;

/**
 * HLBActivity's tab 首页-购物车: the cart page of MainActivity's cart tab.
 */
public class goShoppingCarFragment extends MainShopCarH5Fragment {
}
