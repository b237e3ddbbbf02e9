/*
 * Drives the launcher's home page against the stub server and checks what its channel tabs,
 * headline drop-down, search and message buttons start. setUp starts a fresh O2oServer before
 * every test, and home launches HLBActivity through HLBActivityTest.launch and then waits for the
 * channels. Clicks go through tap, so queued main-looper work runs before the next assertion.
 * Started screens are read back from the Robolectric shadow as Intents, and startedWebUrl checks
 * the target class and returns the webUrl extra.
 */
package com.e706.o2o.ruiwenliu.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivity;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivityTest;
import com.e706.o2o.ruiwenliu.view.activity.exchange_mall.exchangeActivity;
import com.e706.o2o.ruiwenliu.view.activity.exchange_mall.multimediaActivity;
import com.e706.o2o.ruiwenliu.view.activity.web.webviewActivity;
import com.e706.o2o.ui.activity.login.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.O2oServer;

@RunWith(RobolectricTestRunner.class)
public class Main_HomePagerTest {

    /**
     * Kept so a test can change what the stub serves, such as dropping a channel, before the home
     * page is launched.
     */
    private O2oServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    /** The launcher on its home page, once the channels have come. */
    private static HLBActivity home() throws Exception {
        HLBActivity activity = HLBActivityTest.launch();
        // A non-null pager adapter is taken as the sign that the channels have arrived; tab
        // lookups made before that could find no channels.
        TestSupport.await(() -> ((ViewPager) activity.findViewById(R.id.act_main_viewpager)).getAdapter() != null);
        return activity;
    }

    private static void tap(View view) {
        view.performClick();
        // Runs the tasks the click posted to the main looper, so started activities, toasts and
        // page changes are visible to the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** The channel tab with that title. */
    private static View channel(HLBActivity activity, String title) {
        // The tab view's first child is taken as the row with one child per channel, and a child
        // matches when its texts include the title.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.act_main_tabview)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (TestSupport.texts(tabs.getChildAt(i)).contains(title)) {
                return tabs.getChildAt(i);
            }
        }
        // Throwing here, rather than returning null, reports a missing channel by name instead of
        // as a NullPointerException inside tap.
        throw new AssertionError("no channel " + title);
    }

    private static String startedWebUrl(HLBActivity activity, Class<?> screen) {
        // getNextStartedActivity consumes the intent, so successive calls read starts in order; if
        // nothing was started this fails on getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("webUrl");
    }

    @Test
    public void pointAndLiveChannelsOpenTheirPages() throws Exception {
        HLBActivity activity = home();
        tap(channel(activity, "积分商城"));
        Intent exchange = shadowOf(activity).getNextStartedActivity();
        assertEquals(exchangeActivity.class.getName(), exchange.getComponent().getClassName());
        // Building the page from the intent the tab produced also checks the extras that intent
        // carries, not just its target class.
        exchangeActivity page = Robolectric.buildActivity(exchangeActivity.class, exchange).setup().get();
        // No login happens in this test, so the session part is empty and the URL ends at
        // session_id=; the WebView is looked up as the first child of the content frame.
        assertEquals(Config.JFDUIHUAN + "?interface=1&session_id=",
                shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        // The 直播 tab starts its screen directly, so only the class of the started intent is
        // checked.
        tap(channel(activity, "直播"));
        assertEquals(multimediaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPointsChannelTheFirstChannelOpensNoOtherScreen() throws Exception {
        server.dropChannel("mitchell://point");
        HLBActivity activity = home();
        tap(channel(activity, "推荐"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theHeadlineDropDownPicksAChannel() throws Exception {
        HLBActivity activity = home();
        // The drop-down opens in its own window, so the grid is found by scanning every view the
        // window manager holds rather than the activity's own view tree.
        tap(activity.findViewById(R.id.dialog_headline_relayoutshow));
        GridView grid = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (window.findViewById(R.id.dialog_headline_grid) != null) {
                grid = (GridView) window.findViewById(R.id.dialog_headline_grid);
            }
        }
        // Four channels come back from the stub, and position 1, 本地, is the one the click below
        // picks.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("本地", grid.getAdapter().getItem(1));

        // Clicking position 1 must move the pager to page 1 and select the 本地 tab, so pager and
        // tab strip stay in step.
        grid.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.act_main_viewpager)).getCurrentItem());
        assertTrue(channel(activity, "本地").isSelected());
        // The drop-down counts as closed if its window is detached or it is merely hidden.
        assertTrue(grid.getWindowToken() == null || !grid.isShown());
    }

    @Test
    public void searchAndMessagesOpenTheirPagesWithTheFixedParameters() throws Exception {
        HLBActivity activity = home();
        tap(activity.findViewById(R.id.search));
        // Search opens the web screen with the fixed interface=1 parameter and an empty session.
        assertEquals(Config.APP_SEARCH + "?interface=1&session_id=", startedWebUrl(activity, webviewActivity.class));

        // Without a session the message button starts Login, shows a toast and finishes the
        // launcher, so a new launcher must be built after logging in.
        tap(activity.findViewById(R.id.news));
        assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("亲，请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // TestSupport.login returns the session id, which the message URL must carry once the user
        // is logged in.
        String session = TestSupport.login("13800000001", "123456");
        HLBActivity loggedIn = home();
        tap(loggedIn.findViewById(R.id.news));
        assertEquals(Config.HTTP_URL + "News/getSystemMessage.html?interface=1&session_id=" + session,
                startedWebUrl(loggedIn, webviewActivity.class));
    }
}
