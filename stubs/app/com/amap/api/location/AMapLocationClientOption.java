package com.amap.api.location;

/**
 * Part of the AMap location stand-in (see AMapLocationClient): how the client locates. The
 * stand-in has one way (a single fix from every provider), so the settings are not kept.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Satellites and network together. */
        Hight_Accuracy
    }

    /** true: a single fix (or failure), after which the client stops by itself. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
