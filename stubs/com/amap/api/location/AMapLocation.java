// Stand-in for the location SDK's result, which no registry serves.
package com.amap.api.location;

import android.location.Location;

/**
 * A location with its city and district; a non-zero error code means there is none.
 */
public class AMapLocation extends Location {
    private final int mErrorCode;
    private final String mCity;
    private final String mDistrict;

    AMapLocation(Location location, int errorCode, String city, String district) {
        super(location);
        mErrorCode = errorCode;
        mCity = city;
        mDistrict = district;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
