/*
 * Checks under Robolectric that the web screen, started with a webUrl extra and a webtype extra,
 * loads that same address into its wv_orderwebview WebView, query string included.
 */
package com.e706.o2o.ruiwenliu.view.activity.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.e706.o2o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class webviewActivityTest {

    @Test
    public void loadsItsWebUrl() {
        Intent intent = new Intent().putExtra("webUrl", "http://h/ad?interface=1").putExtra("webtype", 7);
        // setup() takes the activity through create, start and resume, so the load it asks for at
        // start-up has happened before the shadow's last URL is read.
        webviewActivity activity = Robolectric.buildActivity(webviewActivity.class, intent).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.wv_orderwebview);
        assertEquals("http://h/ad?interface=1", shadowOf(page).getLastLoadedUrl());
    }
}
