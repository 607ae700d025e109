package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's POI search (com.amap.api.services.poisearch), which asks AMap's server. It
 * searches the stand-in's place list (see Places): the places whose name or full address holds the
 * keyword, in the query's city, a page at a time (pages count from 1). The answer reaches the
 * listener on the main thread, code 1000.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search: the keyword, a category (unused here: the list has none) and the city. */
    public static class Query {
        private final String query, city;
        private int pageSize = 10;
        private int pageNum = 1;

        /** city: a city name ("保定市" or "保定"), or a district's; null or empty for everywhere. */
        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        boolean inCity(Places.Place place) {
            String c = withoutShi(city.trim());
            return c.isEmpty() || c.startsWith(withoutShi(place.city)) || c.equals(withoutShi(place.district));
        }

        private static String withoutShi(String name) {
            return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Places.Place> found = new ArrayList<>();
                for (Places.Place place : Places.all()) {
                    if (query.inCity(place) && (place.name.contains(query.query)
                            || place.fullAddress().contains(query.query))) {
                        found.add(place);
                    }
                }
                int size = query.pageSize;
                ArrayList<PoiItem> page = new ArrayList<>();
                for (int i = (query.pageNum - 1) * size; i >= 0 && i < found.size() && page.size() < size; i++) {
                    Places.Place place = found.get(i);
                    page.add(new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.name, place.address));
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, page), 1000);
                }
            }
        });
    }
}
