package com.umeng.socialize;

/**
 * Part of the Umeng share/sign-in stand-in (see UMShareAPI): settings; it only keeps the flag.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
