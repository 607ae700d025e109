package com.amap.api.maps2d;

import android.location.Location;

/**
 * Part of the AMap 2D map stand-in (see MapView): what the map asks for the device's position.
 * AMap.setMyLocationEnabled(true) calls activate; the source reports fixes to the listener, which
 * keeps the map's my-location dot.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
