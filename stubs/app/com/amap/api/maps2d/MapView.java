package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's 2D map view (com.amap.api.maps2d), which needs map tiles and a renderer that
 * can't be had here. It is a plain view holding an AMap: it draws a plain background with the
 * markers as red dots and the my-location fix as a blue dot, shows a marker's info window as a
 * child view above the marker, lets a drag move the camera (onCameraChangeFinish on release), and
 * tells the OnMapLoadedListener once it has been laid out.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LAT = "amap.camera.lat", KEY_LON = "amap.camera.lon", KEY_ZOOM = "amap.camera.zoom";
    private static final int DOT = 10;

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded, destroyed, dragging;
    private float lastX, lastY;
    private Marker infoMarker;
    private View infoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Takes back the camera kept by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            getMap().target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LON));
            getMap().zoom = savedInstanceState.getFloat(KEY_ZOOM);
        }
    }

    public void onResume() {
        // Nothing runs in the background here: the view draws only when invalidated.
    }

    public void onPause() {
        // As onResume.
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(KEY_LAT, getMap().target.latitude);
        outState.putDouble(KEY_LON, getMap().target.longitude);
        outState.putFloat(KEY_ZOOM, getMap().zoom);
    }

    public void onDestroy() {
        destroyed = true;
        showInfoWindow(null, null);
        getMap().destroy();
    }

    /** Shows the window above the marker, in place of the one shown before (null for none). */
    void showInfoWindow(Marker marker, View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoMarker = marker;
        infoWindow = window;
        if (window != null) {
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null) {
            Point p = pointOf(infoMarker, getMap().getProjection());
            if (p != null) {
                int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
                infoWindow.layout(p.x - w / 2, p.y - DOT - h, p.x - w / 2 + w, p.y - DOT);
            }
        }
        if (!loaded && getWidth() > 0 && getHeight() > 0) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        getMap().mapLoaded();
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = getMap().getProjection();
        List<Marker> markers = getMap().getMapScreenMarkers();
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        paint.setColor(0xFFE53935);
        for (Marker marker : markers) {
            Point p = pointOf(marker, projection);
            if (p != null) {
                canvas.drawCircle(p.x, p.y, DOT, paint);
            }
        }
        Location fix = getMap().getMyLocation();
        if (fix != null) {
            Point p = projection.toScreenLocation(new LatLng(fix.getLatitude(), fix.getLongitude()));
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, DOT - 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                getMap().drag(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getMap().dragEnded();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Where the marker stands on the view: its pinned pixel, else its projected position. */
    private static Point pointOf(Marker marker, Projection projection) {
        if (marker.getPositionByPixels() != null) {
            return marker.getPositionByPixels();
        }
        return marker.getPosition() == null ? null : projection.toScreenLocation(marker.getPosition());
    }
}
