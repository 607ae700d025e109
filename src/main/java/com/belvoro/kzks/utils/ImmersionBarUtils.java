/*
 * Wraps the ImmersionBar library so that a screen sets up its status bar with one call on its
 * Activity. Each method builds a new ImmersionBar chain, and the chain's last call, init, applies
 * the settings. The method pairs differ in background colour and font shade. The overloads that
 * take an OnKeyboardListener always turn keyboard handling on and forward each keyboard change to
 * that listener.
 */
package com.belvoro.kzks.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.belvoro.kzks.R;

public class ImmersionBarUtils {

    /**
     * 确保布局不与头部重叠情况  默认显示主题色背景浅色字体的状态栏
     */
    public static void defaultBar(Activity activity,boolean keyboardEnable){
        // A light font on the theme colour. fitsSystemWindows(true) keeps the content below the
        // status bar, and the caller decides whether keyboard handling is on.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)      //保证布局不与头部重叠
                .statusBarDarkFont(false)   //浅色字体
                .statusBarColor(R.color.themeColor)
                .keyboardEnable(keyboardEnable)
                .init();
    }

    /**
     * 状态栏 背景主题色 字体浅色 键盘弹出监听
     */
    public static void defaultBar(Activity activity,final OnKeyboardListener keyboardListener){
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)      //保证布局不与头部重叠
                .statusBarDarkFont(false)   //浅色字体
                .statusBarColor(R.color.themeColor)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {  //设置键盘监听
                    @Override
                    public void onKeyboardChange(boolean isPopup,  int keyboardHeight) {
                        // Passes isPopup and the height through unchanged. A null keyboardListener
                        // throws NullPointerException on the first keyboard change.
                        keyboardListener.onKeyboardChange(isPopup,keyboardHeight);
                    }
                })
                .init();
    }

    /**
     * 沉浸式透明状态栏
     */
    public static void transparentBar(Activity activity){
        // The content runs underneath a transparent status bar, so the screen's own layout must
        // leave room at the top. Keyboard handling is off.
        ImmersionBar.with(activity)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //深色字体
                .fitsSystemWindows(false)    //保证布局不与头部重叠，false为沉浸式
                .keyboardEnable(false)
                .init();
    }

    /**
     * 状态栏底色为白色，字体为黑色
     */
    public static void darkFontBar(Activity activity,boolean keyboardEnable){
        // A white background with dark font, and otherwise the same settings as the boolean
        // defaultBar.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)      //保证布局不与头部重叠
                .statusBarDarkFont(true, 0.2f)   //深色字体
                .statusBarColor(R.color.white)
                .keyboardEnable(keyboardEnable)
                .init();
    }

    /**
     * 状态栏底色为白色，字体为黑色 键盘弹出监听
     */
    public static void darkFontBar(Activity activity, final OnKeyboardListener keyboardListener){
        // The same as the boolean darkFontBar, but with keyboard handling always on and every
        // change passed to keyboardListener.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)      //保证布局不与头部重叠
                .statusBarDarkFont(true, 0.2f)   //深色字体
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {  //设置键盘监听
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        keyboardListener.onKeyboardChange(isPopup,keyboardHeight);
                    }
                })
                .init();
    }
}
