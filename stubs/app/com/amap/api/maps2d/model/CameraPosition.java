package com.amap.api.maps2d.model;

/**
 * Part of the AMap 2D map stand-in (see com.amap.api.maps2d.MapView): where the camera looks, the
 * point at the view's centre and the zoom level.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
