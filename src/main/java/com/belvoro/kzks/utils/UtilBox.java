/*
 * Static helpers shared by the app's screens: number formatting and rounding, a click guard, the
 * soft keyboard, a login check, view sizing, red highlighting in text, an input filter for
 * amounts, time text, saving a view as a PNG, dialing, and image compression. Most methods stand
 * alone; the state kept between calls is lastClickTime for isFastClick and the shared ddf2
 * formatter. isLogin reads the userId setting through SharedPreferenceUtil and opens LoginActivity
 * when it is empty. LuBan runs compress once per picture on a new background thread and posts each
 * result back to the main thread.
 */
package com.belvoro.kzks.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.kzks.MyApplication;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工具类
 */
public class UtilBox {

    /**
     * Tag under which every message from Log is written to logcat.
     */
    private static final String TAG = "kzks";

    /**
     * 保留两位小数 (money and weights). A point as the separator whatever the locale, because the
     * text is parsed back with Double.parseDouble.
     */
    public static DecimalFormat ddf2 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    static {
        // Without HALF_UP, DecimalFormat rounds half-even; with it, 1.006 becomes "1.01".
        ddf2.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * 打印日志
     */
    public static void Log(String msg) {
        // Debug level, so the messages show under the tag above.
        android.util.Log.d(TAG, msg);
    }

    /**
     * 网络请求失败提示
     */
    public static void TER(Context context) {
        // Shown through ToastUtils, which uses the application context, so calling it from a
        // screen that is closing is fine.
        ToastUtils.showToast(context, "网络连接失败,请稍后重试");
    }

    /**
     * Window in milliseconds inside which a second click is treated as a repeat.
     */
    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * -1 means no click has gone through yet, so the very first call is never a fast click. The
     * value is static and shared by every caller in the app.
     */
    private static long lastClickTime = -1;

    /**
     * 防止重复点击: true when a click comes within 500 ms of the last one that went through.
     */
    public static boolean isFastClick() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so a
        // changed clock can't block clicks.
        long time = SystemClock.elapsedRealtime();
        long passed = time - lastClickTime;
        if (lastClickTime >= 0 && passed < FAST_CLICK_INTERVAL) {
            return true;
        }
        // Only a click that goes through moves the mark, so steady tapping every 300 ms lets one
        // through every 600 ms, not none.
        lastClickTime = time;
        return false;
    }

    /**
     * 去掉小数末尾的0  "5.00" -> "5", "5.50" -> "5.5"
     */
    public static String getFormatNum(String num) {
        // A number with no point, such as "100", keeps its trailing zeros, because they are part
        // of its value.
        if (TextUtils.isEmpty(num) || !num.contains(".")) {
            return num;
        }
        int end = num.length();
        // The point stops this loop, because the string is known to contain one; "10.0" loses its
        // zero and then its point below, giving "10".
        while (num.charAt(end - 1) == '0') {
            end--;
        }
        if (num.charAt(end - 1) == '.') {
            end--;
        }
        return num.substring(0, end);
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKeyboard(Activity activity) {
        // Hiding needs a window token; any view in the window supplies one.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused the decor view still belongs to the same window, so the
            // keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 是否登录  未登录时跳转到登录页
     */
    public static boolean isLogin(Context context) {
        // Logged in means a non-empty userId has been saved; getStringData returns "" when nothing
        // was ever stored.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            return true;
        }
        // Side effect: a false result has already opened the login screen, so callers just stop
        // what they were doing.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * 显示等待框
     */
    public static void showDialog(Context context, String msg) {
        // false is passed through to CustomProgress.Show as its second argument.
        CustomProgress.Show(context, false, msg);
    }

    /**
     * 隐藏等待框
     */
    public static void dismissDialog() {
        CustomProgress.Hide();
    }

    public static void setViewHeight(View view, int height) {
        // The view must already have layout params (be inflated or added to a parent); the same
        // object is changed and set again so the parent lays the view out anew.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }

    /**
     * 设置正方形控件: side = (screen width - removePx) * share
     */
    public static void setViewWidthHeight(Context context, View view, int removePx, double share) {
        // Example: screen 1080 px, removePx 60, share 0.25 gives a side of 255 px; the cast
        // truncates rather than rounds.
        int side = (int) ((getWidth(context) - removePx) * share);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = side;
        lp.height = side;
        view.setLayoutParams(lp);
    }

    /**
     * 除法  保留scale位小数
     */
    public static double div(double v1, double v2, int scale) {
        // Going through Double.toString keeps 0.1 as exactly 0.1 instead of its long binary
        // expansion, so div(10, 3, 2) gives 3.33. BigDecimal throws ArithmeticException when v2 is
        // zero.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 屏幕宽度 px
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏高度 px
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // answers 0 px.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 手机号验证  1[3-9] + 9位数字
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit: 11 digits, starting with 1 and then a digit from
        // 3 to 9.
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 应用存储目录下的子目录  不存在时创建
     */
    public static String getPath(Context context, String sub) {
        // getExternalFilesDir can be null when shared storage is not available; the app's internal
        // files folder is used instead.
        File dir = context.getExternalFilesDir(sub);
        if (dir == null) {
            dir = new File(context.getFilesDir(), sub);
        }
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 项目名称  the last part of the package name, used as the apk's file name
     */
    public static String getProjectName() {
        String packageName = MyApplication.getApp().getPackageName();
        // Takes what follows the last dot: for a package a.b.c it gives "c", and a name without a
        // dot comes back whole.
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }

    /**
     * 版本名称 (versionName)
     */
    public static String getVersion(Context context) {
        try {
            // Flag 0 asks for no extra package data; only versionName is needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 高亮显示text中从i起出现的key
     */
    public static void substringSearch(String key, int i, String text, TextView textView) {
        SpannableString span = new SpannableString(text);
        // All matches share this one colour; each still needs its own span object.
        int color = ContextCompat.getColor(textView.getContext(), R.color.red);
        int index = text.indexOf(key, i);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: key "aa" in "aaa"
            // colours only the first two letters.
            index = text.indexOf(key, index + key.length());
        }
        textView.setText(span);
    }

    /**
     * 设置TabLayout指示器左右边距 (dp): each tab shares the width equally and keeps the margins,
     * so the indicator under it is shorter by them.
     */
    public static void setTabLayoutIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The TabLayout's first child is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = dp2px(tabs.getContext(), leftDip);
        int right = dp2px(tabs.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Zeroed padding makes the tab's width, and with it the indicator, follow the margins
            // alone.
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = left;
            lp.rightMargin = right;
            tab.setLayoutParams(lp);
            tab.invalidate();
        }
    }

    private static int dp2px(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * 输入金额  at most maxLen digits before the point and two after it, and a digit before a point
     */
    public static void setTwoPoint(EditText editText, final int maxLen) {
        InputFilter twoPoint = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit, so typing, pasting and deleting
                // are all checked the same way.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // With maxLen 5: "", "12345", "12." and "123.45" pass; "123456", "1.234" and ".5"
                // are refused.
                if (result.matches("\\d{0," + maxLen + "}|\\d{1," + maxLen + "}\\.\\d{0,2}")) {
                    return null;
                }
                // Refused: the replaced part stays as it was.
                return dest.subSequence(dstart, dend);
            }
        };
        // The new filter is added after the ones already set, so length limits from the layout
        // stay in force.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = twoPoint;
        editText.setFilters(filters);
    }

    /**
     * 秒转时间  "mm:ss", or "HH:mm:ss" from one hour on
     */
    public static String secToTime(int time) {
        // Example: 3725 s gives hour 1, minute 2, second 5, so "01:02:05"; 125 s gives "02:05".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour == 0) {
            // Locale.US keeps ASCII digits whatever the device language.
            return String.format(Locale.US, "%02d:%02d", minute, second);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 保存控件截图  draws the view into a PNG file in the app's "share" folder
     */
    public static File saveViewToImage(Context context, View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so transparent parts of the view come out white rather than
        // clear.
        canvas.drawColor(ContextCompat.getColor(context, R.color.white));
        view.draw(canvas);
        // The millisecond time in the name keeps earlier shares from being overwritten.
        File file = new File(getPath(context, "share"), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log("保存图片失败:" + e.getMessage());
        }
        // The pixels are already written, so the bitmap's memory is freed at once.
        bitmap.recycle();
        return file;
    }

    /**
     * 拨打电话  opens the dialer with the number
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call,
        // so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Long side in px above which a picture is shrunk.
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * JPEG quality, 0 to 100.
     */
    private static final int COMPRESS_QUALITY = 80;

    /**
     * 压缩图片  each picture is scaled down to at most 1280 px on its long side and written as a
     * JPEG into the cache folder "luban"; callBack gets each new path, on the main thread, in the
     * order of paths. A picture that can't be read is handed back unchanged.
     */
    public static void LuBan(Context context, List<String> paths, final OnStringClickListener callBack) {
        final File dir = new File(context.getCacheDir(), "luban");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Copied, so the caller may change its list while the worker thread runs.
        final List<String> list = new ArrayList<>(paths);
        final Handler handler = new Handler(Looper.getMainLooper());
        // One new thread per call, working through the pictures one at a time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    // Time plus index keeps names unique within one call, even when two pictures
                    // finish in the same millisecond.
                    final String path = compress(list.get(i), new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                    // All posts come from one thread in sequence and the main looper runs them in
                    // the order posted, so callBack gets results in the order of paths.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onStringClick(path);
                        }
                    });
                }
            }
        }).start();
    }

    private static String compress(String path, File target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // An unreadable or non-image file gives no size, and the original path is handed back.
        if (longSide <= 0) {
            return path;
        }
        int sampleSize = 1;
        // Largest power of two that still leaves the long side at least 1280; example: 4000 px
        // gives sampleSize 2 (about 2000 px), as 4000 / 4 = 1000 would fall below 1280.
        while (longSide / (sampleSize * 2) >= COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // Sampling only halves, so the exact fit is done here: the 2000 px example is scaled by
        // 0.64 to 1280.
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > COMPRESS_MAX_SIDE) {
            float scale = (float) COMPRESS_MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can hand back the same bitmap; it is only recycled when a new one
            // was made.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            Log("压缩图片失败:" + e.getMessage());
            return path;
        } finally {
            // Runs after the JPEG is written or writing has failed, freeing the bitmap in both
            // cases.
            bitmap.recycle();
        }
    }
}
