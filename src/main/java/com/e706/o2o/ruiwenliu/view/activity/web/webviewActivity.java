/*
 * Copies the caller's "webUrl" extra into "Url" for the shared page screen.
 */
package com.e706.o2o.ruiwenliu.view.activity.web;

import android.os.Bundle;

import com.e706.o2o.ui.activity.shouye.search.GoodsDetailww;

/**
 * H5 页面 of the "webUrl" extra, shown by GoodsDetailww through its "Url" extra. Callers also put
 * a "webtype"; the page is the same for every type.
 */
public class webviewActivity extends GoodsDetailww {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so "Url" is already on the intent when the parent starts.
        getIntent().putExtra("Url", getIntent().getStringExtra("webUrl"));
        super.onCreate(savedInstanceState);
    }
}
