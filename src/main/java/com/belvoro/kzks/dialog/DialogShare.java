/*
 * Builds and immediately shows a full-screen popup with two share options. Each option closes the
 * popup and then hands the tapped view to the caller's OnDialogClickListener, whose id tells which
 * option was picked. A touch on the root content view that no child handles closes the popup
 * without calling the listener.
 */
package com.belvoro.kzks.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnDialogClickListener;

public class DialogShare extends PopupWindow {
    public DialogShare(Context mContext, OnDialogClickListener onDialogClick) {
        super(mContext);
        View view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.tv_dialogShare_weChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The popup is dismissed before the callback runs, so anything the callback opens
                // is not shown underneath a still-visible popup.
                onDialogClick.onDialogClick(v);
            }
        });
        view.findViewById(R.id.tv_dialogShare_wxCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onDialogClick.onDialogClick(v);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // Constructing the object is enough to display it; the view passed here only supplies the
        // window token for placement.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Returning true consumes the touch, so taps on the dimmed area close the popup and go no
        // further.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }
}
