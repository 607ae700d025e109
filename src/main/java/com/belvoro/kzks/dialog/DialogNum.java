/*
 * Builds a full-screen popup for entering a quantity, prefilled with num, requests the keyboard
 * for the field, and shows the popup at once. The confirm text checks the entry against the
 * minimum qgnum, hides the keyboard through UtilBox, passes the text to the listener and closes. A
 * touch that reaches the root view closes the popup without reporting.
 */
package com.belvoro.kzks.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnStringClickListener;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;

public class DialogNum extends PopupWindow {

    @BindView(R.id.et_dialogNum)
    EditText etDialogNum;
    @BindView(R.id.tv_dialogNum)
    TextView tvDialogNum;
    @BindView(R.id.llayout_dialogNum)
    LinearLayout llayoutDialogNum;

    /**
     * Takes an Activity rather than a Context. num must be non-null, because its length sets the
     * cursor position.
     */
    public DialogNum(final Activity mContext, String num, final String qgnum, final OnStringClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_num, null);
        ButterKnife.bind(this, contentView);

        etDialogNum.setText(num);
        etDialogNum.setSelection(num.length());
        // Posted so that the keyboard request runs after the constructor has shown the popup, when
        // the field is in a window.
        etDialogNum.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etDialogNum, InputMethodManager.SHOW_IMPLICIT);

            }
        });
        tvDialogNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etDialogNum.getText())){
                    ToastUtils.showToast(mContext,"请输入购买数量");
                    return;
                }

                // Both strings go through parseInt, so non-numeric text or a null qgnum throws.
                // For example, qgnum "5" with entry "3" shows the toast and keeps the popup open,
                // while "5" passes, because only a smaller value is rejected.
                if (Integer.parseInt(etDialogNum.getText().toString()) < Integer.parseInt(qgnum)) {
                    ToastUtils.showToast(mContext, "数量不能小于起购数量");
                    return;
                }
                // The keyboard is hidden before the callback and dismiss, using the Activity
                // passed in.
                UtilBox.hintKeyboard(mContext);
                onDialogClick.onStringClick(etDialogNum.getText().toString());
                dismiss();
            }
        });

        // ADJUST_RESIZE makes the popup window resize when the keyboard appears, so its content is
        // laid out above the keyboard.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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
        //设置窗体的位置。此处是屏幕位于中央
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Any touch the children do not consume dismisses the popup without calling the listener,
        // and the keyboard is not hidden on this path.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogNum.this.dismiss();
                return true;
            }
        });
    }

}
