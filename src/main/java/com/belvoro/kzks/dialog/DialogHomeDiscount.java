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
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.home.HomeDiscountAllAdapter;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

/**
 * Full-screen popup listing the home page's coupons through HomeDiscountAllAdapter; constructing it
 * shows it at once. A tap on a coupon's confirm goes to onDialogClick, a tap outside the list
 * closes it.
 */
public class DialogHomeDiscount extends PopupWindow {

    @BindView(R.id.rv_dialog_homeDiscount)
    RecyclerView rvDialogHomeDiscount;
    Context mContext;

    public DialogHomeDiscount(Context mContext, List<String> list, final OnDialogClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_home_discount, null);
        ButterKnife.bind(this, contentView);

        HomeDiscountAllAdapter adapter = new HomeDiscountAllAdapter(mContext, list);
        rvDialogHomeDiscount.setFocusable(false);
        rvDialogHomeDiscount.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogHomeDiscount.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onDialogClick.onDialogClick(view);
            }
        });

        //设置视图
        this.setContentView(contentView);
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //设置窗体的位置
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // A touch on the root that the list doesn't consume closes the popup.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogHomeDiscount.this.dismiss();
                return true;
            }
        });
    }

}
