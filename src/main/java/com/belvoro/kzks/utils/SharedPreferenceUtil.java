package com.belvoro.kzks.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvoro.kzks.MyApplication;

/**
 * String settings of the app (userId, phone, isVip), kept in one preferences file.
 * An empty userId means nobody is logged in.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "kzks";

    private static SharedPreferences getPreferences() {
        return MyApplication.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取  没有保存过时返回""
     */
    public static String getStringData(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * 保存
     */
    public static void SaveData(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
