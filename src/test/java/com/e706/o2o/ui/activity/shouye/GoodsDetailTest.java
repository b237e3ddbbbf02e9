package com.e706.o2o.ui.activity.shouye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Test
    public void eachDetailScreenOpensThePageOfItsId() {
        TestSupport.startServer(); // before Config is first read
        GoodsDetail activity = Robolectric.buildActivity(GoodsDetail.class,
                new Intent().putExtra("id", "40")).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.wv_orderwebview);
        assertEquals(Config.GOODS_DETAIL + "40", shadowOf(page).getLastLoadedUrl());
    }
}
