package com.amap.api.maps2d;

/**
 * Part of the AMap 2D map stand-in (see MapView): which of the map's own controls would show. The
 * stand-in draws no controls, so the settings change nothing.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
