package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;

/**
 * Part of the okhttputils replacement (see OkHttpUtils): hands the response body over as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
