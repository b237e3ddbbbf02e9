/*
 * Opens EweimaActivity with a data extra and checks that it loads that URL. An ordinary link is
 * loaded in the same view and the screen stays open, while a link containing the back marker
 * closes the screen. Without the extra, startup throws NullPointerException.
 */
package com.e706.o2o.ui.activity.user.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.e706.o2o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EweimaActivityTest {

    @Test
    public void loadsItsDataAndABackLinkClosesIt() {
        EweimaActivity activity = Robolectric.buildActivity(EweimaActivity.class,
                new Intent().putExtra("data", "http://h/qr")).setup().get();
        WebView view = (WebView) activity.findViewById(R.id.wv_orderwebview);
        ShadowWebView page = shadowOf(view);
        assertEquals("http://h/qr", page.getLastLoadedUrl());

        // The client handles the link itself: it returns true and loads the link in this view, so
        // the last URL changes.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "http://h/next"));
        assertEquals("http://h/next", page.getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        // The back marker closes the screen even when it sits inside a query value rather than at
        // the start of the link.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "http://h/a?go=mitchell://back");
        assertTrue(activity.isFinishing());
    }

    @Test(expected = NullPointerException.class)
    public void aMissingDataExtraFailsTheStart() {
        // No data extra is given, so setup() throws NullPointerException.
        Robolectric.buildActivity(EweimaActivity.class, new Intent()).setup();
    }
}
