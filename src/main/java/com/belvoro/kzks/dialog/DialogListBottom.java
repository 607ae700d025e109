/*
 * Builds a full-screen popup anchored at the top of the screen, with a title and a RecyclerView of
 * CommonBean rows supplied by DialogListBottomAdapter, and shows it at once. Tapping a row reports
 * its position through OnIntClickListener and closes the popup. A touch that reaches the root view
 * closes it without reporting anything.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.DialogListBottomAdapter;
import com.belvoro.kzks.bean.CommonBean;
import com.belvoro.kzks.utils.OnIntClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class DialogListBottom extends PopupWindow {

    @BindView(R.id.tv_dialogListBottom)
    TextView tvDialogListBottom;
    @BindView(R.id.rv_dialogListBottom)
    RecyclerView rvDialogListBottom;
    Context mContext;

    public DialogListBottom(Context mContext, String title, List<CommonBean> data, final OnIntClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_list_bottom, null);
        // Fills tvDialogListBottom and rvDialogListBottom from contentView; the title and adapter
        // setup below need this to run first.
        ButterKnife.bind(this, contentView);

        tvDialogListBottom.setText(title);
        DialogListBottomAdapter adapter = new DialogListBottomAdapter(mContext, data);
        rvDialogListBottom.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogListBottom.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is passed before dismiss, so the listener runs while the popup is
                // still showing. For example, tapping the third row passes 2 if the adapter
                // reports zero-based positions.
                onDialogClick.onIntClick(position);
                dismiss();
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
        //设置窗体的位置。此处是屏幕顶部
        showAtLocation(contentView, Gravity.TOP, 0, 0);
        // No animation style is set here, unlike the centred popups. Backdrop touches dismiss the
        // popup without calling onDialogClick.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogListBottom.this.dismiss();
                return true;
            }
        });
    }

}
