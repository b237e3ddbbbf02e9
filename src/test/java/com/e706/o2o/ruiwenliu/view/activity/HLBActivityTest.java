/*
 * Robolectric tests of the launcher activity against a stub server that is restarted before each
 * test. launch() grants every requested permission and waits until the start-up loading dialog
 * closes. The other helpers find the latest update prompt, press its buttons, tap views and report
 * which tab fragment is on show, running the main looper so posted work completes. Tests cover the
 * server's channel tabs, optional and forced updates, tab switching with login gates, tabs picked
 * by broadcast, tab restore on recreation, page network receivers, and the double back press.
 * Other test classes reuse launch() and tap().
 */
package com.e706.o2o.ruiwenliu.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ruiwenliu.utils.updateAPP.CommonDialog;
import com.e706.o2o.ruiwenliu.view.fragment.Main_HomePager;
import com.e706.o2o.ruiwenliu.view.fragment.goShoppingCarFragment;
import com.e706.o2o.ruiwenliu.view.fragment.goShoppingFragment;
import com.e706.o2o.ruiwenliu.view.fragment.lifeFragment;
import com.e706.o2o.ruiwenliu.view.fragment.personalCenter;
import com.e706.o2o.ruiwenliu.view.receiver.BroadCastManager;
import com.e706.o2o.ruiwenliu.view.receiver.NetReceiver;
import com.e706.o2o.ui.activity.login.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Scanner;

import stubserver.O2oServer;

@RunWith(RobolectricTestRunner.class)
public class HLBActivityTest {
    /**
     * Kept so tests can change the app version the server reports before launching.
     */
    private O2oServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    /** Starts the launcher, its permissions granted, and waits for its update check. */
    public static HLBActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the package's manifest requests, so start-up proceeds as if the
        // user had allowed all of them.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        HLBActivity activity = Robolectric.setupActivity(HLBActivity.class);
        // Polls until the launcher's loading dialog is no longer showing, so callers see the state
        // after the update check.
        TestSupport.await(() -> !activity.mLoadingDialog.isShowing());
        return activity;
    }

    /** The update prompt shown last, or null. */
    private static CommonDialog updateDialog() {
        CommonDialog found = null;
        // Every shown dialog is scanned and the last CommonDialog kept, so a second launch in the
        // same test finds its own prompt rather than the earlier one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CommonDialog) {
                found = (CommonDialog) dialog;
            }
        }
        return found;
    }

    private static void press(CommonDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click may post work, such as a finish or a dismissal, that only runs when the looper
        // is idled.
        ShadowLooper.idleMainLooper();
    }

    /** The tab fragment on show. */
    private static Class<?> shown(HLBActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are hidden rather than removed, so the first fragment that is not hidden is the
            // one on show; null means none is visible.
            if (!fragment.isHidden()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    /** Taps the launcher's view and runs what the tap posted. */
    public static void tap(HLBActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchShowsTheServersChannelsAndNoUpdateForTheSameVersion() throws Exception {
        HLBActivity activity = launch();
        TestSupport.await(() -> !TestSupport.texts(activity.findViewById(R.id.act_main_tabview)).isEmpty());

        assertEquals(Arrays.asList("推荐", "本地", "积分商城", "直播"),
                TestSupport.texts(activity.findViewById(R.id.act_main_tabview)));
        assertEquals(Main_HomePager.class, shown(activity));
        WebView page = activity.findViewById(R.id.act_main_viewpager).findViewById(R.id.wv_orderwebview);
        // Before any login the session is empty, so the channel URL ends with an empty
        // "session_id=".
        assertEquals(Config.NEWS_CHANNEL + "?channel_id=1&interface=1&session_id=", shadowOf(page).getLastLoadedUrl());
        assertNull(updateDialog());
    }

    @Test
    public void anOptionalUpdateWaitsOrDownloadsThePackageForTheInstaller() throws Exception {
        // Version 1.2 with 0 as the second argument makes the server offer an update that the user
        // may decline.
        server.setAppVersion("1.2", 0);
        HLBActivity activity = launch();
        CommonDialog dialog = updateDialog();
        assertEquals("购物车可以修改商品规格，修复已知问题", shadowOf(dialog).getMessage().toString());
        // The negative button closes the prompt and leaves the launcher running.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        HLBActivity again = launch();
        // This is a second launch in the same test; updateDialog returns its prompt because it
        // keeps the last one shown.
        press(updateDialog(), DialogInterface.BUTTON_POSITIVE);
        // The package download is asynchronous, so this waits until the installer intent has been
        // queued.
        TestSupport.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent install = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The first line of the file behind the intent's URI matches the server's package, showing
        // the intent points at the downloaded bytes.
        assertEquals("红喇叭 1.1 (stand-in package of the app's server)",
                new Scanner(again.getContentResolver().openInputStream(install.getData()), "UTF-8").nextLine());
    }

    @Test
    public void decliningAForcedUpdateClosesTheApp() throws Exception {
        // With 1 as the second argument the update is forced, and declining it finishes the
        // launcher.
        server.setAppVersion("2.0", 1);
        HLBActivity activity = launch();
        press(updateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchCartAndUserNeedALoginAndBroadcastsPickTheTab() throws Exception {
        HLBActivity activity = launch();
        tap(activity, R.id.tv_shop);
        assertEquals(goShoppingFragment.class, shown(activity));
        assertTrue(activity.findViewById(R.id.tv_shop).isSelected());
        tap(activity, R.id.tv_life);
        assertEquals(lifeFragment.class, shown(activity));
        tap(activity, R.id.tv_main);
        assertEquals(Main_HomePager.class, shown(activity));

        // The "shopping" broadcast picks the tab from "exchang_shopping": 1 shows the shopping tab
        // and 2 the home page.
        BroadCastManager.getInstance().sendBroadCast(activity, new Intent("shopping").putExtra("exchang_shopping", 1));
        ShadowLooper.idleMainLooper();
        assertEquals(goShoppingFragment.class, shown(activity));
        BroadCastManager.getInstance().sendBroadCast(activity, new Intent("shopping").putExtra("exchang_shopping", 2));
        ShadowLooper.idleMainLooper();
        assertEquals(Main_HomePager.class, shown(activity));

        // With no session, the cart tab starts Login and finishes the launcher.
        tap(activity, R.id.tv_shopcar);
        assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // An empty session kept in place of another is a string instance of its own: still no login.
        AppDataCache.getInstance().setSessionId("s1");
        // An equal but distinct empty string stays logged out, so the launcher's check must not
        // depend on the "" literal's identity.
        AppDataCache.getInstance().setSessionId(new String(""));
        HLBActivity noLogin = launch();
        tap(noLogin, R.id.tv_user);
        assertEquals(Login.class.getName(), shadowOf(noLogin).getNextStartedActivity().getComponent().getClassName());

        // Once logged in, the cart and user tabs show their fragments and the launcher stays open.
        TestSupport.login("13800000001", "123456");
        HLBActivity loggedIn = launch();
        tap(loggedIn, R.id.tv_shopcar);
        assertEquals(goShoppingCarFragment.class, shown(loggedIn));
        tap(loggedIn, R.id.tv_user);
        assertEquals(personalCenter.class, shown(loggedIn));
        assertFalse(loggedIn.isFinishing());
    }

    @Test
    public void aRecreatedLauncherReopensItsTabAndThePagesListenForTheNetworkOnlyWhileResumed() throws Exception {
        // Built without launch(), so neither permission grants nor the wait for the update check
        // apply here.
        ActivityController<HLBActivity> controller = Robolectric.buildActivity(HLBActivity.class).setup();
        tap(controller.get(), R.id.tv_life);
        // Recreation goes through the save/restore path; the life tab chosen before must come back
        // after the looper runs.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(lifeFragment.class, shown(controller.get()));

        // The home page's network receiver is registered only while the activity is resumed: pause
        // removes it and resume adds one back.
        controller.pause();
        assertEquals(0, pageNetReceivers(controller.get()));
        controller.resume();
        assertEquals(1, pageNetReceivers(controller.get()));
    }

    /** The network receivers registered besides the launcher's own: its home page's. */
    private static int pageNetReceivers(HLBActivity activity) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            // The launcher's own netReceiver is excluded, so only receivers registered by the
            // pages are counted.
            if (wrapper.broadcastReceiver instanceof NetReceiver && wrapper.broadcastReceiver != activity.netReceiver) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsCloses() throws Exception {
        HLBActivity activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast; a second press right after it, inside the
        // two-second window, finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
