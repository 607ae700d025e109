/*
 * Builds every screen from a shared shell: onCreate inflates the common title-bar layout, then
 * adds the subclass layout from setBaseView into its content frame, and either hides the bar or
 * sets the title from setTitleText. Title changes go through onTitleChanged, so a later setTitle
 * call also updates the bar. The back arrow and the right-hand text call backListener and
 * moretextListener, which subclasses may override. getPermission asks the system only for the
 * permissions still missing and keeps the callback until onRequestPermissionsResult reports a pass
 * or a refusal, once. Subclasses must call super.onCreate before they touch their views, since
 * those views exist only after it has run.
 */
package com.belvoro.kzks.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.ImmersionBarUtils;
import com.belvoro.kzks.utils.OnPermissionCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: a title bar (back, title, an optional right-hand text) over the
 * layout that setBaseView() names. Subclasses bind their views themselves after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Marks requests made by getPermission, so onRequestPermissionsResult can ignore results for
     * any other request code a subclass uses.
     */
    private static final int REQUEST_PERMISSION = 1001;

    /**
     * Set at the start of onCreate; null before that.
     */
    protected Context mContext;

    /**
     * Found in onCreate, so setMoreText and the title bar work only once super.onCreate has run.
     */
    private View rlayoutBaseTitle;
    private TextView tvBaseTitle;
    private TextView tvBaseMore;

    /**
     * The callback for the one outstanding request. A second getPermission call before the answer
     * replaces it, and the first callback is never called.
     */
    private OnPermissionCallBack permissionCallBack;
    /**
     * The whole list the caller asked for, including permissions already granted, so that
     * permissionPass reports what was asked.
     */
    private String[] requestedPermissions;

    /**
     * 页面布局
     */
    public abstract int setBaseView();

    /**
     * 标题  null 时不显示标题栏
     */
    public abstract String setTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The shell comes first. Its flayout_base_content frame receives the subclass layout two
        // lines on.
        setContentView(R.layout.activity_base);
        rlayoutBaseTitle = findViewById(R.id.rlayout_base_title);
        tvBaseTitle = (TextView) findViewById(R.id.tv_base_title);
        tvBaseMore = (TextView) findViewById(R.id.tv_base_more);
        // attachToRoot true adds the inflated layout to the frame. setBaseView and setTitleText
        // run inside super.onCreate, so overrides must not rely on fields a subclass sets after
        // that call.
        LayoutInflater.from(this).inflate(setBaseView(), (ViewGroup) findViewById(R.id.flayout_base_content), true);

        String title = setTitleText();
        // Only null hides the bar. An empty string still shows it, with no text.
        if (title == null) {
            rlayoutBaseTitle.setVisibility(View.GONE);
        } else {
            // Through setTitle, so the window title that onPostCreate re-applies is this one too.
            setTitle(title);
        }
        findViewById(R.id.iv_base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overridable; the default finishes the screen.
                backListener();
            }
        });
        tvBaseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless a subclass overrides it.
                moretextListener();
            }
        });

        //白色状态栏 深色字体
        ImmersionBarUtils.darkFontBar(this, false);
    }

    /**
     * setTitle(...) shows its text in the title bar.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guards title changes that arrive before onCreate has found the view.
        if (tvBaseTitle != null) {
            tvBaseTitle.setText(title);
        }
    }

    /**
     * 标题栏右侧文字
     */
    public void setMoreText(String text) {
        // Makes the right-hand text visible from here on; a screen that never calls this shows no
        // right-hand text.
        tvBaseMore.setText(text);
        tvBaseMore.setVisibility(View.VISIBLE);
    }

    /**
     * 标题栏返回
     */
    public void backListener() {
        finish();
    }

    /**
     * 标题栏右侧文字点击
     */
    public void moretextListener() {
    }

    /**
     * 申请权限  permissionPass at once when all are granted already, else after the user's answer
     */
    public void getPermission(OnPermissionCallBack callBack, String... permissions) {
        // Collects only the permissions not granted yet.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Example: CAMERA and STORAGE both granted calls permissionPass at once with both, and
        // nothing is stored. An empty permissions array also ends here and passes an empty array.
        if (denied.isEmpty()) {
            callBack.permissionPass(permissions);
            return;
        }
        permissionCallBack = callBack;
        requestedPermissions = permissions;
        // Asks only for the missing ones. Example: if CAMERA and STORAGE are asked and CAMERA is
        // granted, the dialog asks for STORAGE alone.
        ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other codes, or with no callback pending, are left to the superclass alone.
        if (requestCode != REQUEST_PERMISSION || permissionCallBack == null) {
            return;
        }
        OnPermissionCallBack callBack = permissionCallBack;
        // Cleared before the call, so the callback may start a new getPermission without it being
        // overwritten afterwards.
        permissionCallBack = null;
        if (grantResults.length == 0) {
            // The request was interrupted: nothing was granted.
            callBack.permissionRefuse(requestedPermissions);
            return;
        }
        List<String> refused = new ArrayList<>();
        // permissions here holds only those actually requested, that is, the missing ones.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        if (refused.isEmpty()) {
            // All granted reports the caller's full list. In the example above that is CAMERA and
            // STORAGE, not STORAGE alone.
            callBack.permissionPass(requestedPermissions);
        } else {
            // Reports only the permissions refused in this answer.
            callBack.permissionRefuse(refused.toArray(new String[refused.size()]));
        }
    }
}
