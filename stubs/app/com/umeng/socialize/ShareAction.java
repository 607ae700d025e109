/*
 * Reports a share on the main thread without contacting WeChat: onResult follows onStart once
 * WeChat is installed and the picture file exists, whereas Umeng's SDK opens WeChat and reports
 * what the user did there.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Part of the Umeng share/sign-in stand-in (see UMShareAPI): shares a picture to WeChat. The
 * listener gets onError when WeChat is missing or the picture's file does not exist, else onStart
 * and onResult.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener listener = this.listener;
        final boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
        final File file = image == null ? null : image.getFile();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!installed) {
                    listener.onError(platform, new IllegalStateException("WeChat is not installed"));
                    return;
                }
                listener.onStart(platform);
                if (file == null || !file.isFile()) {
                    listener.onError(platform, new FileNotFoundException("no image file: " + file));
                    return;
                }
                listener.onResult(platform);
            }
        });
    }
}
