package com.umeng.socialize.bean;

/**
 * Part of the Umeng share/sign-in stand-in (see UMShareAPI): the platforms the app uses, both
 * served by WeChat.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
