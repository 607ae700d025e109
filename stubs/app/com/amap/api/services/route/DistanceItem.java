package com.amap.api.services.route;

/**
 * Part of the AMap search stand-in (see DistanceSearch): the way from one origin to the
 * destination, in metres and seconds.
 */
public class DistanceItem {
    private final float distance;
    private final float duration;

    DistanceItem(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
