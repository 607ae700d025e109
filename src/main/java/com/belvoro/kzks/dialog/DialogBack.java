/*
 * Shows one shared modal dialog built from the same layout as the popup variant, and tracks it in
 * a static field. Show builds, configures and displays a dialog only when none is cached. Hide
 * dismisses it and clears the field, which lets the next Show build a new one. The dialog cannot
 * be cancelled by the back key or by an outside touch, so its buttons, through Hide, are the way
 * it closes.
 */
package com.belvoro.kzks.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.UtilBox;

public class DialogBack extends android.app.Dialog {
    /**
     * Shared by all callers and touched from UI callbacks; it holds the instance that Show returns
     * until Hide clears it.
     */
    public static DialogBack dialog;

    public DialogBack(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * While an instance exists, later calls return it unchanged and ignore the new text, isHint
     * and listener. isHint shows the cancel button and divider. confirm becomes the confirm button
     * text.
     */
    public static DialogBack Show(Context context, boolean isHint, String confirm, String msg,
                                  final OnDialogClickListener onDialogClick) {
        if (dialog == null) {
            //加载自定义框样式
            dialog = new DialogBack(context, R.style.custom_progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog);


            LinearLayout llayoutDialog = dialog.findViewById(R.id.llayout_dialog);
            TextView tvDialogMsg = dialog.findViewById(R.id.tv_dialog_msg);
            View viewDialogLine = dialog.findViewById(R.id.view_dialog_line);
            TextView tvDialogConfirm = dialog.findViewById(R.id.tv_dialog_confirm);
            TextView tvDialogCancel = dialog.findViewById(R.id.tv_dialog_cancel);
            // The width is UtilBox.getWidth(context) minus the px_200 dimension in pixels; for
            // example, 1080 minus 200 gives a dialog 880 pixels wide.
            UtilBox.setViewWidth(llayoutDialog, UtilBox.getWidth(context) - (int) context.getResources().getDimension(R.dimen.px_200));
            tvDialogMsg.setText(msg);
            tvDialogConfirm.setText(confirm);
            if (isHint) {
                viewDialogLine.setVisibility(View.VISIBLE);
                tvDialogCancel.setVisibility(View.VISIBLE);
            } else {
                viewDialogLine.setVisibility(View.GONE);
                tvDialogCancel.setVisibility(View.GONE);
            }
            tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hide runs before the listener, so the static field is already null and a
                    // Show called from inside the callback builds a fresh dialog.
                    Hide();
                    onDialogClick.onDialogClick(view);
                }
            });
            dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Hide();
                }
            });
            //设置点击外部是否可以关闭对话框
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.5f;// 设置背景变暗程度，0~1之间，值越大越暗
            dialog.getWindow().setAttributes(params);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        return dialog;
    }

    public static void Hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
