package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;

/**
 * Part of the AMap 2D map stand-in (see MapView): turns points into view pixels for the camera it
 * was taken at. The target is the view's centre; the scale is the usual tile scale (256 pixels
 * span the world at zoom 0), with latitude stretched by 1/cos(latitude) as Mercator does near the
 * target.
 */
public class Projection {
    private final LatLng target;
    private final float zoom;
    private final int width, height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        double lonScale = pixelsPerDegree(zoom);
        double latScale = lonScale / Math.cos(Math.toRadians(target.latitude));
        return new Point((int) Math.round(width / 2.0 + (point.longitude - target.longitude) * lonScale),
                (int) Math.round(height / 2.0 - (point.latitude - target.latitude) * latScale));
    }

    /** The target moved by a drag of (dx, dy) pixels: the map follows the finger. */
    static LatLng dragged(LatLng target, float zoom, float dx, float dy) {
        double lonScale = pixelsPerDegree(zoom);
        double latScale = lonScale / Math.cos(Math.toRadians(target.latitude));
        double lat = Math.max(-85, Math.min(85, target.latitude + dy / latScale));
        double lon = target.longitude - dx / lonScale;
        lon = ((lon + 540) % 360) - 180;
        return new LatLng(lat, lon);
    }

    private static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }
}
