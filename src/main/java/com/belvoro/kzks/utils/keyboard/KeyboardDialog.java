/*
 * A dialog that shows any given view along the bottom edge of the screen, full width and as tall
 * as the view, with a clear window background and the popup animation style. A touch outside
 * closes it.
 */
package com.belvoro.kzks.utils.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belvoro.kzks.R;

/**
 * Shows a view (the pay-password pad) from the bottom of the screen, full width.
 */
public class KeyboardDialog extends Dialog {

    public KeyboardDialog(Activity activity, View content) {
        super(activity);
        // The window feature must be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The decor view's default padding is removed so the content reaches both edges of the
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pupopWindowAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
