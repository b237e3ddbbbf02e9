/*
 * Checks the login screen: how its button, hints and password eye follow the fields, a login
 * against the stub server and the credentials offered the next time, and the place stored at
 * start-up. The class runs with a shadow Geocoder, so any known location resolves to one fixed
 * place, which lets the last test watch a city reach AppDataCache. Login outcomes are read from
 * toasts, started intents and the session id in AppDataCache.
 */
package com.e706.o2o.ui.activity.login;

import static com.e706.o2o.TestSupport.toastAfterClick;
import static com.e706.o2o.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.NamingGeocoder.class)
public class LoginTest {

    /** A geocoder that names every place 北京市朝阳区 (Robolectric's own can't be set from outside). */
    @Implements(Geocoder.class)
    public static class NamingGeocoder {
        /**
         * Replaces getFromLocation for every coordinate and maxResults, always returning a single
         * Address with locality 北京市 and sub-locality 朝阳区.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            address.setSubLocality("朝阳区");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void theButtonTheHintsAndTheEyeFollowTheFields() {
        Login activity = Robolectric.setupActivity(Login.class);
        View login = activity.findViewById(R.id.bt_login);
        EditText pwd = (EditText) activity.findViewById(R.id.pwd);
        // The button starts disabled and is enabled only while both fields hold text; each hint
        // shows while its own field is empty.
        assertFalse(login.isEnabled());
        type(activity, R.id.phone, "13800000001");
        assertFalse(login.isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_name_hint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pwd_hint).getVisibility());
        pwd.setText("123456");
        assertTrue(login.isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_pwd_hint).getVisibility());
        // Clearing the phone disables the button again and brings its hint back, so the state
        // follows the latest edit and does not stay enabled.
        type(activity, R.id.phone, "");
        assertFalse(login.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_name_hint).getVisibility());

        // Each click on the eye switches the password between shown and masked text.
        activity.findViewById(R.id.iv_lookpwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        activity.findViewById(R.id.iv_lookpwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aRightPasswordOpensMainActivityAndIsOfferedNextTime() throws Exception {
        TestSupport.startServer();
        Login activity = Robolectric.setupActivity(Login.class);
        type(activity, R.id.phone, "13800000001");
        type(activity, R.id.pwd, "654321");
        // A wrong password shows the server's message and starts nothing.
        assertEquals("密码错误", toastAfterClick(activity, R.id.bt_login));
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.pwd, "123456");
        activity.findViewById(R.id.bt_login).performClick();
        // The login answer is not there at once, so success is awaited through the session id
        // appearing in AppDataCache.
        TestSupport.await(() -> !AppDataCache.getInstance().getSessionId().isEmpty());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new Login screen comes filled with the last successful number and password, with its
        // button already enabled.
        Login later = Robolectric.setupActivity(Login.class);
        assertEquals("13800000001", ((EditText) later.findViewById(R.id.phone)).getText().toString());
        assertEquals("123456", ((EditText) later.findViewById(R.id.pwd)).getText().toString());
        assertTrue(later.findViewById(R.id.bt_login).isEnabled());
    }

    @Test
    public void theStartStoresTheLocatedCityOr周边() throws Exception {
        Login activity = Robolectric.setupActivity(Login.class);
        // With no known location, the stored place falls back to 周边.
        TestSupport.await(() -> !AppDataCache.getInstance().getLocation().isEmpty());
        assertEquals("周边", AppDataCache.getInstance().getLocation());

        Location place = new Location(LocationManager.GPS_PROVIDER);
        place.setLatitude(39.92);
        place.setLongitude(116.44);
        // Giving the location manager a last GPS fix lets the next Login start resolve a city
        // through the shadow geocoder.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, place);
        Robolectric.setupActivity(Login.class);
        // The test expects 北京 although the geocoder answered 北京市, so the stored name is not the
        // locality exactly as returned.
        TestSupport.await(() -> AppDataCache.getInstance().getLocation().equals("北京"));
    }
}
