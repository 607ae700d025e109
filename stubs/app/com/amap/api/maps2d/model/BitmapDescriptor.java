package com.amap.api.maps2d.model;

/**
 * Part of the AMap 2D map stand-in (see com.amap.api.maps2d.MapView): a marker icon. The stand-in
 * draws markers as dots, not icons, so it keeps nothing of the picture.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
