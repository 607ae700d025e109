/*
 * Shows, as soon as it is constructed, a full-screen popup that lists the given strings in a
 * vertical RecyclerView through HomeDiscountAllAdapter. The popup can be closed by its close image
 * or by touching the background. Views are bound by ButterKnife before any listener or adapter is
 * set up.
 */
package com.belvoro.kzks.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.home.HomeDiscountAllAdapter;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class DialogUserDiscount extends PopupWindow {
    @BindView(R.id.iv_dialog_discount)
    ImageView ivDialogDiscount;
    @BindView(R.id.rv_dialog_discount)
    RecyclerView rvDialogDiscount;
    @BindView(R.id.iv_dialogDiscount_no)
    ImageView ivDialogDiscountNo;
    Context mContext;

    public DialogUserDiscount(final Context mContext, List<String> list, OnDialogClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        View view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_user_discount, null);
        // Fills the three annotated fields; the close image and the list below would be null
        // without it.
        ButterKnife.bind(this, view);
        // The close image only dismisses; it reports nothing to the caller.
        ivDialogDiscountNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        final HomeDiscountAllAdapter adpter = new HomeDiscountAllAdapter(mContext, list);
        rvDialogDiscount.setFocusable(false);
        // The LinearLayoutManager defaults to vertical, giving one row per list entry; an empty
        // list shows an empty area.
        rvDialogDiscount.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogDiscount.setAdapter(adpter);
        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // Focusable lets the popup receive the back key and outside touches.
        setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // Constructing the object displays it; the anchor view only supplies the window token.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Returning true consumes touches on the background so they dismiss the popup and go no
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
