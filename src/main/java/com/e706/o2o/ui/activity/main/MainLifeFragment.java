/*
 * Shows the life page by overriding only getUrl, with the session id read again at each load.
 */
package com.e706.o2o.ui.activity.main;

import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;

/**
 * 首页-生活: the life page for the session.
 */
public class MainLifeFragment extends MainShopingFragment {

    @Override
    protected String getUrl() {
        return Config.LIFE_INDEX + AppDataCache.getInstance().getSessionId();
    }
}
