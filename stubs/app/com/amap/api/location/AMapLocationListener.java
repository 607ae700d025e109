package com.amap.api.location;

/**
 * Part of the AMap location stand-in (see AMapLocationClient): hears each fix or failure.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
