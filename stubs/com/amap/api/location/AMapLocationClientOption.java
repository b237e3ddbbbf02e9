// Stand-in for the location SDK's options, which no registry serves.
package com.amap.api.location;

/**
 * The stand-in client answers once from the last known location, so the options change nothing.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * Stores nothing, unlike the SDK's option, which keeps the mode.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}
