package com.amap.api.services.route;

import java.util.List;

/**
 * Part of the AMap search stand-in (see DistanceSearch): one item per origin, in the query's order.
 */
public class DistanceResult {
    private final DistanceSearch.DistanceQuery query;
    private final List<DistanceItem> items;

    DistanceResult(DistanceSearch.DistanceQuery query, List<DistanceItem> items) {
        this.query = query;
        this.items = items;
    }

    public DistanceSearch.DistanceQuery getDistanceQuery() {
        return query;
    }

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
