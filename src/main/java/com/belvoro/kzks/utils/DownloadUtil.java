/*
 * Downloads a URL into a named file in a directory with an OkHttp client, and reports progress,
 * success or failure to an OnDownloadListener. get lazily creates one shared instance, although
 * the constructor is also public. download only enqueues the call, so the listener methods run on
 * OkHttp's worker thread, not the caller's. A non-success status, a network error and a read or
 * write error each end in onDownloadFailed. A complete read ends in onDownloadSuccess with the
 * written file, after one onDownloading call per chunk.
 */
package com.belvoro.kzks.utils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;


    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        okHttpClient = new OkHttpClient();

    }

    /**
     * @param url 下载连接
     * @param saveDir 储存下载文件的目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final String apkName, final OnDownloadListener listener) {
        // The request is a plain GET of url. Nothing is checked before it is queued.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                //下载失败
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // An error page (404 and the like) is no file to install.
                if (!response.isSuccessful()) {
                    response.body().close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                // Missing parent directories are created first. If mkdirs fails, opening the file
                // throws, and the catch below reports that as a failure.
                File file = new File(saveDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(file, apkName);
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // An existing file named apkName is replaced from the start.
                    fos = new FileOutputStream(file2);
                    long sum = 0;
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes received: 1024 of 4096 bytes gives 1024 / 4096 * 100 =
                        // 25. With no length given (-1) it stays 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        //下载中
                        listener.onDownloading(progress);
                    }
                    // Success is reported only after the whole body is read. An error partway
                    // through leaves the partly written file on disk.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file2);

                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Each stream is closed in its own try, so a failing close of one still closes
                    // the other. Errors from close are dropped.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }
    /**
     * Gets a progress percent once per chunk read, often repeating the same value, and then either
     * success or failure.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }




}
