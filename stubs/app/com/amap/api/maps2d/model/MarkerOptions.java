package com.amap.api.maps2d.model;

/**
 * Part of the AMap 2D map stand-in (see com.amap.api.maps2d.MapView): what a new marker looks like
 * and where it stands. Each setter returns this, for chaining.
 */
public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The icon's point that sits on the position; the stand-in draws a dot centred there, whatever it is. */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
