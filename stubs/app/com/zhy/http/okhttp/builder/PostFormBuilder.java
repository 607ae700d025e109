/*
 * build() reads the fields only when it is called, so later setter calls do not change the
 * returned RequestCall; without files the params go URL-encoded, and with files they become
 * multipart fields placed ahead of the file parts, which keep their add order.
 */
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the okhttputils replacement (see OkHttpUtils): collects a form POST. params() replaces
 * any earlier params; any added file makes the body multipart/form-data, each file part typed by
 * its file name.
 */
public class PostFormBuilder {
    private String url;
    private Object tag;
    private Map<String, String> params;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<String> fileNames = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        fileKeys.add(name);
        fileNames.add(filename);
        files.add(file);
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (int i = 0; i < files.size(); i++) {
                RequestBody part = RequestBody.create(MediaType.parse(guessMimeType(fileNames.get(i))), files.get(i));
                multipart.addFormDataPart(fileKeys.get(i), fileNames.get(i), part);
            }
            body = multipart.build();
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        return new RequestCall(request);
    }

    private static String guessMimeType(String filename) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        return type == null ? "application/octet-stream" : type;
    }
}
