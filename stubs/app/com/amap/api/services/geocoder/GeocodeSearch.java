package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

/**
 * Stand-in for AMap's geocoding search (com.amap.api.services.geocoder), which asks AMap's server.
 * Reverse geocoding names a point by the nearest entry of the stand-in's place list (see Places):
 * its province, city and district, and its full address and name, followed by "附近" when it lies
 * farther than the query's radius. The answer reaches the listener on the main thread, code 1000.
 */
public class GeocodeSearch {
    /** Coordinates in AMap's own system, the one the map uses. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint point = query.getPoint();
                Places.Place place = Places.nearest(point.getLatitude(), point.getLongitude());
                double metres = Places.distance(point.getLatitude(), point.getLongitude(), place.latitude, place.longitude);
                String format = place.fullAddress() + place.name + (metres > query.getRadius() ? "附近" : "");
                RegeocodeAddress address = new RegeocodeAddress(format, place.province, place.city, place.district);
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
                }
            }
        });
    }
}
