package com.amap.api.services.route;

import java.util.List;

/**
 * Part of the AMap search stand-in (see DistanceSearch): one item per origin, in the query's order.
 */
public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) {
        this.items = items;
    }

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
