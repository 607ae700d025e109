package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's share/sign-in SDK (WeChat sign-in and share are outside services, not
 * rebuilt here). WeChat counts as installed when the PackageManager knows its package; sign-in
 * then answers with this stand-in's own fixed WeChat account.
 */
public class UMShareAPI {
    /** WeChat's package name. */
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static UMShareAPI instance;

    private UMShareConfig shareConfig;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Signs in: onStart, then onComplete with the account's openid, unionid, name and iconurl. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final boolean installed = isInstall(activity, platform);
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                // The action number is not read by the app.
                if (!installed) {
                    listener.onError(platform, 0, new IllegalStateException("WeChat is not installed"));
                    return;
                }
                listener.onStart(platform);
                final Map<String, String> account = new HashMap<>();
                account.put("openid", "standin-wx-openid-0001");
                account.put("unionid", "standin-wx-unionid-0001");
                account.put("name", "微信用户");
                account.put("iconurl", "");
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(platform, 0, account);
                    }
                });
            }
        });
    }

    /** Results come back through the listeners here, so there is nothing to forward. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
