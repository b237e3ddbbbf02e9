/*
 * Checks GoodsDetailww through its subclass OrderActivity. Links with the mitchell scheme are
 * handled by the screen: back goes back in the page history, and share opens a four-item panel
 * whose outcomes show as toasts. Every other link is left to the WebView.
 */
package com.e706.o2o.ui.activity.shouye.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e706.o2o.R;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailwwTest {

    /**
     * Starts the given GoodsDetailww subclass with the Url extra and returns its WebView.
     */
    private static WebView start(Class<? extends GoodsDetailww> screen, String url) {
        GoodsDetailww activity = Robolectric.buildActivity(screen,
                new Intent().putExtra("Url", url)).setup().get();
        return (WebView) activity.findViewById(R.id.wv_orderwebview);
    }

    @Test
    public void mitchellLinksGoBackAndShare() {
        // OrderActivity is a GoodsDetailww subclass; it loads its Url extra as the first page.
        WebView view = start(OrderActivity.class, "http://h/order");
        ShadowWebView page = shadowOf(view);
        assertEquals("http://h/order", page.getLastLoadedUrl());
        WebViewClient client = page.getWebViewClient();

        // Gives the page history, so the back link goes back in it rather than closing the screen.
        page.setCanGoBack(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "mitchell://back"));
        // The go-back is counted only after the main looper has run its queued work.
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.getGoBackInvocations());
        // Back with page history goes one page back and keeps the screen. (The WebView's key
        // dispatch goes to its engine, so the screen's key listener is called as the View would.)
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        View.OnKeyListener keys = ReflectionHelpers.getField(listeners, "mOnKeyListener");
        // Returns true and makes the second go-back, one more than after the back link.
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, page.getGoBackInvocations());
        assertFalse(((GoodsDetailww) view.getContext()).isFinishing());

        assertTrue(client.shouldOverrideUrlLoading(view, "mitchell://share?id=3"));
        ShadowLooper.idleMainLooper();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The share panel lists four choices.
        assertEquals(4, panel.getListView().getAdapter().getCount());
        shadowOf(panel).clickOnItem(0);
        // Choosing item 0 ends in the failure toast, which carries the platform name.
        assertEquals("SINA 分享失败啦", ShadowToast.getTextOfLatestToast());

        // A share link with no id still opens the panel.
        client.shouldOverrideUrlLoading(view, "mitchell://share");
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        // Cancelling the panel gives the cancel toast, with null where the platform name goes.
        assertEquals("null 分享取消了", ShadowToast.getTextOfLatestToast());

        // Any other link is left to the WebView itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://h/other"));
    }
}
