/*
 * Builds a full-screen popup that lists OverBean rows through OverInfoAdapter and shows a
 * ¥-prefixed total, and shows it at once. It closes from the close icon or from a touch that
 * reaches the root view. The content panel's own click handler keeps taps on the panel from
 * reaching that root listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.home.OverInfoAdapter;
import com.belvoro.kzks.bean.OverBean;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class DialogOverInfo extends PopupWindow {

    @BindView(R.id.iv_dialog_overInfo_close)
    ImageView ivDialogOverInfoClose;
    @BindView(R.id.rv_dialogOverInfo)
    RecyclerView rvDialogOverInfo;
    @BindView(R.id.rlayout_dialog_overInfo)
    RelativeLayout rlayoutDialogOverInfo;
    @BindView(R.id.tv_overInfo_totalMoney)
    TextView tvOverInfoTotalMoney;

    public DialogOverInfo(Context mContext, List<OverBean> list, String totalMoney) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_over_info, null);
        // Assigns the four bound fields from contentView; every listener and setter below depends
        // on this.
        ButterKnife.bind(this, contentView);

        // 拦截内容区域的点击，避免触发外层的关闭
        rlayoutDialogOverInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ivDialogOverInfoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        OverInfoAdapter adapter=new OverInfoAdapter(mContext,list);
        rvDialogOverInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogOverInfo.setAdapter(adapter);
        // totalMoney is parsed as a double and then formatted by UtilBox.ddf2, so null or
        // non-numeric text throws before the popup is shown. For example, "12.5" becomes "¥"
        // followed by ddf2's rendering of 12.5.
        tvOverInfoTotalMoney.setText("¥"+UtilBox.ddf2.format(Double.parseDouble(totalMoney)));

        //设置视图
        this.setContentView(contentView);
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The full-screen size lets the root cover the whole screen, so touches around the panel
        // reach its touch listener.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        //设置窗体的位置。此处是屏幕位于中央
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Returning true consumes the touch after dismissing; the panel's click handler and the
        // close icon consume their own taps first.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogOverInfo.this.dismiss();
                return true;
            }
        });
    }

}
