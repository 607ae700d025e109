package com.amap.api.location;

/**
 * Part of the AMap location stand-in (see AMapLocationClient): how the client locates.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Satellites and network together. */
        Hight_Accuracy
    }

    boolean onceLocation;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;

    /** true: a single fix (or failure), after which the client stops by itself. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }
}
