/*
 * Builds a full-screen popup with a message, a confirm button and a cancel button, and shows it at
 * once, so constructing it is enough to display it. Confirm closes the popup and then hands the
 * tapped view to the listener. Cancel only closes it, and a touch on the backdrop closes it too.
 */
package com.belvoro.kzks.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnDialogClickListener;

public class Dialog extends PopupWindow {

    public Dialog(final Context mContext, String confirm, String msg, final OnDialogClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog, null);
        TextView tvDialogMsg = contentView.findViewById(R.id.tv_dialog_msg);
        tvDialogMsg.setText(msg);
        TextView tvDialogConfirm = contentView.findViewById(R.id.tv_dialog_confirm);
        tvDialogConfirm.setText(confirm);
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener is called without a null check, so onDialogClick must not be null
                // when confirm is tapped.
                onDialogClick.onDialogClick(view);
            }
        });
        contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //设置视图
        this.setContentView(contentView);
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Above API level 21, clipping is turned off, so the window is not held inside the screen
        // bounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            this.setClippingEnabled(false);
        }
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //设置窗体的位置。此处是屏幕位于中央
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Registered after showAtLocation. Any touch that the child buttons do not consume reaches
        // the root and dismisses the popup, and returning true consumes that touch.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
