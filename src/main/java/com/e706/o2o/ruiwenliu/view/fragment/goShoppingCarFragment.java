/*
 * Opens ShoppingCarActivity whenever this tab is created or shown again.
 */
package com.e706.o2o.ruiwenliu.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.e706.o2o.ruiwenliu.view.activity.goShopping_page.ShoppingCarActivity;

/**
 * HLBActivity's tab 首页-购物车: opens the cart screen each time the tab is shown.
 */
public class goShoppingCarFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first showing brings no onHiddenChanged call, so the cart opens here as well.
        openShoppingCar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing opens the cart; hiding does nothing.
        if (!hidden) {
            openShoppingCar();
        }
    }

    private void openShoppingCar() {
        startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
    }
}
