package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AMap's distance search (com.amap.api.services.route), which asks AMap's server for
 * road distances. Every type is answered with the straight-line (haversine) distance from each
 * origin to the destination, in metres, and the time it takes at 30 km/h, in seconds. The answer
 * reaches the listener on the main thread, code 1000, so a listener set right after the call still
 * hears it.
 */
public class DistanceSearch {
    private static final double METRES_PER_SECOND = 30000 / 3600.0;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    /** The origins, the destination and the type (0 straight line, 1 driving: answered alike here). */
    public static class DistanceQuery {
        private final List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void setType(int type) {
        }

        public void addOrigins(LatLonPoint... points) {
            origins.addAll(Arrays.asList(points));
        }

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public LatLonPoint getDestination() {
            return destination;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint to = query.getDestination();
                List<DistanceItem> items = new ArrayList<>();
                for (int i = 0; i < query.getOrigins().size(); i++) {
                    LatLonPoint from = query.getOrigins().get(i);
                    double metres = Places.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
                    items.add(new DistanceItem((float) metres, (float) (metres / METRES_PER_SECOND)));
                }
                if (listener != null) {
                    listener.onDistanceSearched(new DistanceResult(items), 1000);
                }
            }
        });
    }
}
