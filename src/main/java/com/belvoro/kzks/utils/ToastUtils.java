package com.belvoro.kzks.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The application context is used, so a toast shown just before a screen closes
 * still appears.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
