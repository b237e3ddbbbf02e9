/*
 * Shows the cart page by overriding only getUrl; the session id is read again at every load.
 */
package com.e706.o2o.ui.activity.main;

import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;

/**
 * 首页-购物车: the cart page for the session.
 */
public class MainShopCarH5Fragment extends MainShopingFragment {

    @Override
    protected String getUrl() {
        return Config.SHOPCAR_INDEX + AppDataCache.getInstance().getSessionId();
    }
}
