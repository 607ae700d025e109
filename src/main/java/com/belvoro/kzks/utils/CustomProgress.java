/*
 * Keeps one shared waiting dialog in a static field. Show builds it only when none is held. It
 * sets the message, or hides the message view when the text is empty, and starts the rotate
 * animation on the progress image. It applies cancelable to both the back key and outside touches,
 * centres the window without dimming, and shows it. Hide dismisses a showing dialog and clears the
 * field, so the next Show builds a fresh one.
 */
package com.belvoro.kzks.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.kzks.R;

public class CustomProgress extends Dialog {

    /**
     * The single shared instance, or null when none is held.
     */
    public static CustomProgress dialog;

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Show 等待框
     *
     * @param cancelable 是否可以取消
     * @param message    提示文字
     */
    public static CustomProgress Show(Context context, boolean cancelable, CharSequence message) {
        // When a dialog is already held, it is returned as it is, and this call's context, message
        // and cancelable are not applied.
        if (dialog == null) {

            dialog = new CustomProgress(context, R.style.custom_progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog_progress);
            if (TextUtils.isEmpty(message)) {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else {
                TextView t = (TextView) dialog.findViewById(R.id.message);
                t.setText(message);
            }
            ImageView iv = (ImageView) dialog.findViewById(R.id.iv_progress);
            //加载动画
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            iv.startAnimation(animation);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            lp.dimAmount = 0f;
            dialog.getWindow().setAttributes(lp);

            // A dialog built just above is not showing yet, so this branch shows it.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * 隐藏等待框
     */
    public static void Hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field lets the next Show build a new dialog with its own message and
            // context.
            dialog = null;
        }
    }
}
