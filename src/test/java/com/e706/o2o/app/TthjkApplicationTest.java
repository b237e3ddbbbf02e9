package com.e706.o2o.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.e706.o2o.data.cache.AppDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("abc123", app.getSharedPreferences("app_data_cache", 0).getString("session_id", null));
    }
}
