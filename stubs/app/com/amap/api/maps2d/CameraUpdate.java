package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/**
 * Part of the AMap 2D map stand-in (see MapView): a camera change made by CameraUpdateFactory and
 * applied by AMap.moveCamera.
 */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
