package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/**
 * Part of the AMap 2D map stand-in (see MapView): builds camera updates.
 */
public class CameraUpdateFactory {

    /** Centres the camera on the point at the given zoom level. */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
