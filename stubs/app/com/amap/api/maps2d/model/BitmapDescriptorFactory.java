package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

/**
 * Part of the AMap 2D map stand-in (see com.amap.api.maps2d.MapView): makes marker icons.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
