package com.belvoro.kzks.utils;

import android.content.Context;
import android.widget.Toast;

import com.belvoro.kzks.MyApplication;

/**
 * Short toasts. The application context is used, so a toast shown just before a screen closes
 * still appears.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Context appContext = context != null ? context.getApplicationContext() : MyApplication.getApp();
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
