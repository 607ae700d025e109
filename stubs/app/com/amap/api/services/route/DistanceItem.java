package com.amap.api.services.route;

/**
 * Part of the AMap search stand-in (see DistanceSearch): the way from one origin to the
 * destination, in metres and seconds.
 */
public class DistanceItem {
    private final int originId;
    private final float distance;
    private final float duration;

    DistanceItem(int originId, float distance, float duration) {
        this.originId = originId;
        this.distance = distance;
        this.duration = duration;
    }

    /** The origin's place in the query's list, counted from 1. */
    public int getOriginId() {
        return originId;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
