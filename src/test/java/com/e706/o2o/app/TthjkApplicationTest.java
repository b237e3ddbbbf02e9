/*
 * Robolectric tests of the application object and the session cache. The running application must
 * be the object that getInstance returns. The session id starts as the empty literal and is
 * written to the "app_data_cache" preferences, so it survives when the in-memory objects are lost.
 * A second onCreate, run after the cookie handler is dropped, gives the kept session to the stub
 * server, and the user centre then fills in. Running onCreate with an empty session leaves no
 * default cookie handler in place.
 */
package com.e706.o2o.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static com.e706.o2o.TestSupport.text;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivity;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.CookieHandler;

@RunWith(RobolectricTestRunner.class)
public class TthjkApplicationTest {

    @Test
    public void applicationStartsAndCacheKeepsTheSession() {
        TthjkApplication app = (TthjkApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TthjkApplication.getInstance());

        // The "== \"\"" checks of the shells rest on the unset value being that literal.
        assertTrue(AppDataCache.getInstance().getSessionId() == "");

        // The session is kept in the preferences, so it outlives the process's objects.
        AppDataCache.getInstance().setSessionId("abc123");
        // The preferences are read back directly, file "app_data_cache" in mode 0 under key
        // "session_id", to show the setter writes through to storage rather than only to memory.
        assertEquals("abc123", app.getSharedPreferences("app_data_cache", 0).getString("session_id", null));
    }

    @Test
    public void aRestartHandsTheKeptSessionToTheServerSoTheUserCentreLoads() throws Exception {
        TestSupport.startServer();
        TestSupport.loginOnScreen("13800000001", "123456");
        // A new process: the preferences stay, the cookies are gone.
        CookieHandler.setDefault(null);
        TthjkApplication app = (TthjkApplication) RuntimeEnvironment.getApplication();
        // Running onCreate again repeats the start-up with the kept session and no cookie handler.
        app.onCreate();
        HLBActivity launcher = HLBActivityTest.launch();
        HLBActivityTest.tap(launcher, R.id.tv_user);
        View root = launcher.getWindow().getDecorView();
        // The user centre fills in from an asynchronous request, so this polls until both counts
        // have arrived before the remaining fields are read.
        TestSupport.await(() -> "85".equals(text(root, R.id.zlb_number)) && "120.50".equals(text(root, R.id.hlb_number)));
        assertEquals("小红", text(root, R.id.user_name));
        assertEquals("信用值 85", text(root, R.id.xiyong));
        assertEquals("黄金会员", text(root, R.id.dengj));

        // With the session cleared and the handler dropped again, a fresh onCreate must leave the
        // default handler null.
        AppDataCache.getInstance().setSessionId("");
        CookieHandler.setDefault(null);
        app.onCreate();
        assertNull(CookieHandler.getDefault());
    }
}
