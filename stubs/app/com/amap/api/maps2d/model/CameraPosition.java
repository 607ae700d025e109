package com.amap.api.maps2d.model;

/**
 * Part of the AMap 2D map stand-in (see com.amap.api.maps2d.MapView): where the camera looks, the
 * point at the view's centre.
 */
public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
