/*
 * Each execute() uses the shared client, or a clone of it when any timeout is positive; a status
 * outside 200–299 becomes a RuntimeException carrying the code and body text, and an exception
 * from parseNetworkResponse goes to onError, so onResponse only ever gets a parsed result.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Part of the okhttputils replacement (see OkHttpUtils): one built request. execute() sends it
 * asynchronously on a shared OkHttp client; the answer, or the failure (an I/O error, an HTTP
 * error status, a parse error), reaches the callback on the main thread.
 */
public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = CLIENT;
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            // Own timeouts: a copy of the shared client, the unset ones keep its values.
            client = CLIENT.clone();
            if (connTimeOut > 0) client.setConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) client.setReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) client.setWriteTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendError(main, callback, e);
            }

            @Override
            public void onResponse(Response response) {
                T result;
                try {
                    if (!response.isSuccessful()) {
                        sendError(main, callback, new RuntimeException(
                                "HTTP " + response.code() + ": " + response.body().string()));
                        return;
                    }
                    result = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    sendError(main, callback, e);
                    return;
                }
                final T answer = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(answer);
                    }
                });
            }
        });
    }

    private <T> void sendError(Handler main, final Callback<T> callback, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
