package com.belvoro.kzks;

import android.app.Application;

/**
 * The app's Application (named in the manifest). It keeps itself in a static field so the
 * code that has no Context at hand (SharedPreferenceUtil, UtilBox, UMShareAPI in LoginActivity)
 * can reach one.
 */
public class MyApplication extends Application {

    private static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static MyApplication getApp() {
        return app;
    }
}
