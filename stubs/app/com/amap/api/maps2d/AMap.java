package com.amap.api.maps2d;

import android.location.Location;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the AMap 2D map stand-in (see MapView): the map's state behind a MapView, that is the
 * camera, the markers, the my-location fix and the listeners. A camera move calls the
 * OnCameraChangeListener (onCameraChange, then onCameraChangeFinish once the move has ended);
 * enabling my-location activates the LocationSource.
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        /** The whole info window of the marker, or null for none. */
        View getInfoWindow(Marker marker);

        /** The contents of the default frame, which the stand-in doesn't draw: never called. */
        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    // The camera starts over the centre of Beijing.
    LatLng target = new LatLng(39.908692, 116.397477);
    float zoom = 10;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            view.invalidate();
        }
    };

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public View showInfoWindow(Marker marker) {
            // Only the adapter's whole window shows: the stand-in has no default frame.
            View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
            view.showInfoWindow(marker, window);
            return window;
        }

        @Override
        public void invalidate() {
            view.invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(locationListener);
        }
    }

    /** true activates the location source (now, or when one is set); false deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    /** The last fix the location source reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Moves the camera at once; the listener hears onCameraChange and onCameraChangeFinish. */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = update.zoom;
        cameraMoved(true);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerHost);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker and the info window; the my-location dot stays. */
    public void clear() {
        markers.clear();
        view.showInfoWindow(null, null);
        view.invalidate();
    }

    /** A drag on the view by (dx, dy) pixels. */
    void drag(float dx, float dy) {
        target = Projection.dragged(target, zoom, dx, dy);
        cameraMoved(false);
    }

    void dragEnded() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    void mapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    /** The map view is gone: no listener hears anything more. The app deactivates its source itself. */
    void destroy() {
        myLocationEnabled = false;
        locationSource = null;
        cameraChangeListener = null;
        mapLoadedListener = null;
        infoWindowAdapter = null;
        markers.clear();
    }

    private void cameraMoved(boolean finished) {
        view.requestLayout();
        view.invalidate();
        if (cameraChangeListener != null) {
            CameraPosition position = getCameraPosition();
            cameraChangeListener.onCameraChange(position);
            if (finished) {
                cameraChangeListener.onCameraChangeFinish(position);
            }
        }
    }
}
