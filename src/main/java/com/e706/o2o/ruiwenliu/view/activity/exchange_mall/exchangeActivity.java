/*
 * Builds the page URL from getPageUrl and adds the request parameters through request_model_code.
 * It loads the result in a full-screen WebView with JavaScript on. Subclasses pick another page by
 * overriding getPageUrl alone.
 */
package com.e706.o2o.ruiwenliu.view.activity.exchange_mall;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e706.o2o.app.Config;
import com.e706.o2o.ruiwenliu.model.request_model_code;

/**
 * The points-exchange mall: the server's page, with the fixed parameters, in a WebView.
 */
public class exchangeActivity extends Activity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes tapped links load in this WebView instead of leaving the
        // app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(request_model_code.getInstance().getGetRequestParameter(Uri.parse(getPageUrl()).buildUpon()));
    }

    protected String getPageUrl() {
        return Config.JFDUIHUAN;
    }

}
