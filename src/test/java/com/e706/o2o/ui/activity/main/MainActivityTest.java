/*
 * Checks the main activity's bottom tabs against its ViewPager, the session-carrying reload of the
 * web tabs, and the exit confirmation on back. setUp starts the stub server, builds the activity
 * through its full start-up and keeps its pager for the tests.
 */
package com.e706.o2o.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;
import com.e706.o2o.app.TthjkApplication;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ui.activity.shouye.Mian_MainActivity;
import com.e706.o2o.ui.adapter.MainPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private ViewPager pages;

    @Before
    public void setUp() {
        TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pages = (ViewPager) main.findViewById(R.id.vp_mian);
    }

    @Test
    public void opensOnTheShopHomeAndEachTabShowsOnlyItsPage() {
        // The first page is a Mian_MainActivity fragment, and the first tab starts out selected.
        assertTrue(((MainPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof Mian_MainActivity);
        int[] tabs = {R.id.tv_main, R.id.tv_shop, R.id.tv_life, R.id.tv_shopcar, R.id.tv_user};
        assertTrue(main.findViewById(tabs[0]).isSelected());
        // Clicking from the last tab back to the first makes every click a real page change; the
        // inner loop checks that only the clicked tab is selected.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pages.getCurrentItem());
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
            }
        }
    }

    @Test
    public void shopLifeAndCartTabsReloadTheirPagesWithTheSession() {
        int[] tabs = {R.id.tv_shop, R.id.tv_life, R.id.tv_shopcar};
        String[] urls = {Config.SHOP_INDEX, Config.LIFE_INDEX, Config.SHOPCAR_INDEX};
        AppDataCache.getInstance().setSessionId("s1");
        for (int i = 0; i < tabs.length; i++) {
            // Pager positions 1 to 3 hold the shop, life and cart pages; each has loaded its bare
            // index URL before its tab is clicked, and the click reloads it with the session id
            // appended, for example SHOP_INDEX followed by s1.
            MainShopingFragment page = (MainShopingFragment) ((MainPagerAdapter) pages.getAdapter()).getItem(i + 1);
            WebView web = (WebView) page.getView().findViewById(R.id.wv_orderwebview);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            main.findViewById(tabs[i]).performClick();
            assertEquals(urls[i] + "s1", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void backAsksFirstAndItsConfirmClosesTheAppsActivities() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        TthjkApplication.getInstance().addActivity(other);
        // Back arrives as a key-down event and only shows a confirmation; the activity keeps
        // running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出红喇叭?", ((TextView) dialog.findViewById(R.id.dialog_tv_message)).getText().toString());
        assertFalse(main.isFinishing());

        // Confirming finishes the main activity and also the extra activity registered with the
        // application.
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
