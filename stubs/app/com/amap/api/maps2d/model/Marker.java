package com.amap.api.maps2d.model;

import android.graphics.Point;
import android.view.View;

/**
 * Part of the AMap 2D map stand-in (see com.amap.api.maps2d.MapView): a marker on the map. It
 * stands at its position, or, once setPositionByPixels was called, at that screen pixel whatever
 * the camera does. showInfoWindow asks the map's InfoWindowAdapter for the window's view.
 */
public class Marker {

    /** The map side a marker talks to (the stand-in's own link, made by AMap.addMarker). */
    public interface Host {
        /** Shows the info window of the marker; returns its view, or null if there is none. */
        View showInfoWindow(Marker marker);

        void invalidate();
    }

    private final MarkerOptions options;
    private final Host host;
    private Point pixels;
    private float zIndex;
    private View infoWindow;

    public Marker(MarkerOptions options, Host host) {
        this.options = options;
        this.host = host;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        host.invalidate();
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        host.invalidate();
    }

    public void showInfoWindow() {
        infoWindow = host.showInfoWindow(this);
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    /** The pixel given to setPositionByPixels, or null while the marker stands at its position. */
    public Point getPositionByPixels() {
        return pixels;
    }

    /** The view the InfoWindowAdapter gave at the last showInfoWindow, or null. */
    public View getInfoWindow() {
        return infoWindow;
    }
}
