/*
 * Checks that three detail screens, all GoodsDetail subclasses, each load Config.GOODS_DETAIL
 * followed by their id extra into their WebView. Screen i gets the id "4" + i, so the second
 * screen must load the URL ending in 41.
 */
package com.e706.o2o.ui.activity.shouye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Test
    public void eachDetailScreenOpensThePageOfItsId() {
        TestSupport.startServer(); // before Config is first read
        List<Class<? extends GoodsDetail>> screens =
                Arrays.asList(GoodsDetail.class, GoodsDetailtj.class, GoodsDetailDhuan.class);
        for (int i = 0; i < screens.size(); i++) {
            // setup() takes the activity through create, start and resume, so the page has already
            // been loaded by the time the shadow is asked for its last URL.
            GoodsDetail activity = Robolectric.buildActivity(screens.get(i),
                    new Intent().putExtra("id", "4" + i)).setup().get();
            WebView page = (WebView) activity.findViewById(R.id.wv_orderwebview);
            assertEquals(Config.GOODS_DETAIL + "4" + i, shadowOf(page).getLastLoadedUrl());
        }
    }
}
