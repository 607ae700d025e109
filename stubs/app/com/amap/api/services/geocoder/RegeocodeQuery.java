package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Part of the AMap search stand-in (see GeocodeSearch): which point to name, within what radius in
 * metres. The coordinate system (GeocodeSearch.AMAP) is the only one the stand-in has.
 */
public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
