/*
 * Inflates the order layout, binds its views, and loads getUrl into the WebView with JavaScript
 * on. Subclasses change only getUrl, which reloadWeb reads again so that a new session id is
 * picked up. The binder kept from onCreateView is released in onDestroyView.
 */
package com.e706.o2o.ui.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.framework.base.BaseWorkerFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 首页-购物: the shop's web page for the session. Subclasses show their own page through getUrl.
 */
public class MainShopingFragment extends BaseWorkerFragment {

    WebView wvOrderwebview;
    LinearLayout activityOrder;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        wvOrderwebview.getSettings().setJavaScriptEnabled(true);
        // Links open in the page itself.
        wvOrderwebview.setWebViewClient(new WebViewClient());
        wvOrderwebview.loadUrl(getUrl());
        return view;
    }

    /** The page of this tab, with the session id of now. */
    protected String getUrl() {
        // Plain concatenation: SHOP_INDEX, then the session id, with no separator added.
        return Config.SHOP_INDEX + AppDataCache.getInstance().getSessionId();
    }

    /** Loads the page again, with the session id of now. */
    public void reloadWeb() {
        // The WebView is null until onCreateView has run, so an earlier reload does nothing.
        if (wvOrderwebview != null) {
            wvOrderwebview.loadUrl(getUrl());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is gone.
        unbinder.unbind();
    }
}
