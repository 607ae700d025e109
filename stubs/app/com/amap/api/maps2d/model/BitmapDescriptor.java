package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

/**
 * Part of the AMap 2D map stand-in (see com.amap.api.maps2d.MapView): a marker icon, kept as the
 * bitmap or the resource id it was made from. The stand-in draws markers as dots, not icons.
 */
public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource id given to BitmapDescriptorFactory.fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }
}
