package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Replacement for okhttputils 2.0.x (not served here), written on the real OkHttp 2
 * (com.squareup.okhttp). Only the form POST that the app uses: post() → url/params/addFile/tag
 * → build() → RequestCall.execute(callback).
 */
public class OkHttpUtils {

    private OkHttpUtils() {
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
