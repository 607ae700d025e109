/*
 * Builds a full-screen popup with a message and a single confirm button, and shows it at once.
 * Confirm dismisses the popup and then calls the listener if one was given, so a null listener is
 * allowed. No touch listener is set on the root here, so a tap on the backdrop does not call
 * dismiss the way it does in the sibling popups.
 */
package com.belvoro.kzks.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnDialogClickListener;

public class DialogHint extends PopupWindow {

    public DialogHint(Context context, String confirm, String msg, final OnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_hint, null);
        TextView tvDialogConfirm = contentView.findViewById(R.id.tv_dialogHint_confirm);
        tvDialogConfirm.setText(confirm);
        TextView tvDialogMsg = contentView.findViewById(R.id.tv_dialogHint_msg);
        tvDialogMsg.setText(msg);
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Because of this null check, a hint can be shown with no callback; dismiss still
                // runs first.
                if (onDialogClick != null) {
                    onDialogClick.onDialogClick(view);
                }
            }
        });
        //设置视图
        this.setContentView(contentView);
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The full-screen size makes the translucent background act as the dim layer behind the
        // message.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //设置窗体的位置。此处是屏幕位于中央
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

}
