package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (com.amap.api.location), which needs AMap's location service.
 * It reports the device's own fix from android's LocationManager: the newest last-known location of
 * the GPS, network and fused providers, or a failure (error code 13) when there is none, or 12 when
 * the app may not read it. One report (the app asks for a single fix) reaches the listener on the
 * main thread after startLocation(), unless stopLocation() comes first.
 */
public class AMapLocationClient {
    private static final int NO_PERMISSION = 12, NO_FIX = 13;
    // The one mode, Hight_Accuracy, asks every provider.
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The stand-in always takes a single fix in the one mode, so the option changes nothing. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : PROVIDERS) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(NO_PERMISSION, "缺少定位权限");
        }
        if (newest == null) {
            return new AMapLocation(NO_FIX, "定位失败，设备没有可用的位置");
        }
        return new AMapLocation(newest);
    }
}
