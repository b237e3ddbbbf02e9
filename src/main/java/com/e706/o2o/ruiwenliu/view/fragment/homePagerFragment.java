/*
 * Points the shared web-page fragment at the news channel chosen when the fragment is made.
 */
package com.e706.o2o.ruiwenliu.view.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.e706.o2o.app.Config;
import com.e706.o2o.ruiwenliu.model.request_model_code;
import com.e706.o2o.ui.activity.main.MainShopingFragment;

/**
 * One home-page channel: the channel's web page, with the fixed parameters.
 */
@SuppressLint("ValidFragment")
public class homePagerFragment extends MainShopingFragment {
    private final String channelId;

    public homePagerFragment(String channelId) {
        this.channelId = channelId;
    }

    @Override
    protected String getUrl() {
        // appendQueryParameter encodes the id, so channel "5" gives NEWS_CHANNEL with channel_id=5
        // in its query before request_model_code completes the URL.
        return request_model_code.getInstance().getGetRequestParameter(
                Uri.parse(Config.NEWS_CHANNEL).buildUpon().appendQueryParameter("channel_id", channelId));
    }
}
