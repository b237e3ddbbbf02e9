// Stand-in for the location SDK's client, which no registry serves.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Reports Android's newest last known location once, with city and district from the Geocoder,
 * or error code NO_LOCATION when there is none. The listener is called on the main thread.
 */
public class AMapLocationClient {
    private static final int NO_LOCATION = 1;
    private final Context mContext;
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Ignores the option, so neither mode nor once-only takes effect. The SDK's client applies it,
     * and without once-only it keeps reporting at an interval.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Gives one result per call from the last known location, rather than from a new fix, and
     * never repeats, unlike the SDK's client.
     */
    public void startLocation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation location = locate();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onLocationChanged(location);
                    }
                });
            }
        }).start();
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            // No location permission: no location.
        }
        if (last == null) {
            return new AMapLocation(new Location(""), NO_LOCATION, null, null);
        }
        String city = null;
        String district = null;
        try {
            List<Address> addresses = new Geocoder(mContext)
                    .getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
                district = addresses.get(0).getSubLocality();
            }
        } catch (IOException e) {
            // No geocoder service: the place stays unnamed.
        }
        return new AMapLocation(last, 0, city, district);
    }
}
