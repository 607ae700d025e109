/*
 * Builds a full-screen popup that lists the given strings through HomeDiscountAllAdapter in a
 * vertical RecyclerView, and shows it at once. ButterKnife fills the image and list fields from
 * the inflated layout before they are used. A touch that reaches the root view dismisses the
 * popup.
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

public class DialogDiscount extends PopupWindow {

    @BindView(R.id.iv_dialog_discount)
    ImageView ivDialogDiscount;
    @BindView(R.id.rv_dialog_discount)
    RecyclerView rvDialogDiscount;
    Context mContext;
    public DialogDiscount(Context mContext, List<String> list, final OnDialogClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_discount, null);
        // Must run before the field accesses below; it assigns ivDialogDiscount and
        // rvDialogDiscount from contentView and throws if either id is missing.
        ButterKnife.bind(this,contentView);

        HomeDiscountAllAdapter adapter= new HomeDiscountAllAdapter(mContext,list);
        rvDialogDiscount.setFocusable(false);
        rvDialogDiscount.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogDiscount.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( View view, int position) {

            }
        });

        //设置视图
        this.setContentView(contentView);
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions fill the parent, so the translucent background covers the whole screen
        // and the root view receives backdrop touches.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //设置窗体的位置。此处是屏幕位于中央
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Set after the popup is shown. Touches on the backdrop, or on any child that does not
        // consume them, dismiss the popup, and returning true stops further handling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogDiscount.this.dismiss();
                return true;
            }
        });
    }

}
