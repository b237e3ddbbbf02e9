/*
 * Reuses all of exchangeActivity's WebView setup and parameter handling, changing only the base
 * URL.
 */
package com.e706.o2o.ruiwenliu.view.activity.exchange_mall;

import com.e706.o2o.app.Config;

/**
 * The live channel: the server's live page, shown like the exchange mall.
 */
public class multimediaActivity extends exchangeActivity {

    @Override
    protected String getPageUrl() {
        return Config.LIVE;
    }
}
