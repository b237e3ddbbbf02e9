/*
 * Helpers for Robolectric tests that run the app against O2oServer. startServer resets the server
 * data and the app's session and cookies, and should come first in each test. login and
 * loginOnScreen then put a session id into AppDataCache, by direct HTTP or through the Login
 * screen. await pumps the main looper so the app's queued callbacks run while a test waits.
 */
package com.e706.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ui.activity.login.Login;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.O2oServer;

/** Starts the stand-in server for a test, waits for the app's answers, and logs seed users in. */
public final class TestSupport {

    /** Starts the server (once), resets its data and forgets the app's session and cookies. */
    public static O2oServer startServer() {
        O2oServer server = O2oServer.start();
        server.reset();
        // The message names the failing case: Config's URL was fixed before the server set the
        // o2o.server property, and the test stops here.
        assertEquals("Config was loaded before the server started", System.getProperty("o2o.server"), Config.HTTP_URL);
        // loginOnScreen waits for this id to change, so it is cleared before any login.
        AppDataCache.getInstance().setSessionId("");
        // Cookies are cleared only when the default handler is a CookieManager, as login installs.
        if (CookieHandler.getDefault() instanceof CookieManager) {
            ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one already true returns at once without
        // running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            // Runs the tasks already posted to the main looper, so callbacks the app posts reach
            // its views; the sleep gives background threads time.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Logs a user in the way the app does, keeps the cookie and the session id, and returns it. */
    public static String login(String phone, String password) throws Exception {
        // A default CookieManager makes HttpURLConnection keep the server's cookie and send it on
        // later requests in this JVM.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Config.USER_LOGIN).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Form body with interface=1 plus the phone as params and the password, each
            // URL-encoded as UTF-8.
            out.write(("interface=1&params=" + URLEncoder.encode(phone, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8"));
        }
        // The \A delimiter makes the Scanner return the whole body as one token; an empty body
        // throws instead.
        JsonObject answer = JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                .getAsJsonObject();
        // The answer's JSON is the failure message, so a rejected login shows what the server
        // sent; session_id is read only after status 200000.
        assertEquals(answer.toString(), 200000, answer.get("status").getAsInt());
        String sessionId = answer.getAsJsonObject("data").get("session_id").getAsString();
        AppDataCache.getInstance().setSessionId(sessionId);
        return sessionId;
    }

    /** Logs a user in on the Login screen, as the app's user does, and waits for the kept session. */
    public static void loginOnScreen(String phone, String password) throws InterruptedException {
        // setupActivity creates and resumes Login, so typing and clicking use its inflated views.
        Login login = Robolectric.setupActivity(Login.class);
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, password);
        login.findViewById(R.id.bt_login).performClick();
        // Depends on startServer having cleared the id; an id left over from before would end the
        // wait at once.
        await(() -> !AppDataCache.getInstance().getSessionId().isEmpty());
    }

    /** The texts that the shown TextViews under view display, in layout order (typed text left out). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when this view or any ancestor is not visible, so hidden branches are
        // skipped whole.
        if (view.isShown()) {
            // Buttons extend TextView and are listed; EditText also extends it and is excluded,
            // and empty texts add nothing.
            if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets the text of the activity's field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the activity's view and returns the text of the first toast shown after it. */
    public static String toastAfterClick(Activity activity, int id) throws InterruptedException {
        // Resetting first makes the wait see only toasts from this click; a click that shows none
        // fails after await's 10 seconds.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
