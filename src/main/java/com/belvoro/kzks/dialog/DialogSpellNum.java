/*
 * Shows a full-screen popup for entering a quantity, prefilled with the given text, and raises the
 * soft keyboard. On confirm, the typed number is checked against limits chosen by type. A valid
 * number is handed to the caller's OnStringClickListener, after which the keyboard is hidden and
 * the popup closes. An invalid or empty entry only shows a toast and leaves the popup open.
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

public class DialogSpellNum extends PopupWindow {
    @BindView(R.id.et_dialogNum)
    EditText etDialogNum;
    @BindView(R.id.tv_dialogNum)
    TextView tvDialogNum;
    @BindView(R.id.llayout_dialogNum)
    LinearLayout llayoutDialogNum;

    /**
     * type picks the check: 0 accepts any non-empty entry, 1 enforces the maximum hgNum, 2 the
     * minimum lgNum, and 3 both. Any other value makes confirm do nothing. content must not be
     * null because its length is read.
     */
    public DialogSpellNum(Activity mContext, int type, String content, String lgNum, String hgNum, OnStringClickListener onDialogClick) {
        super(mContext);
        View view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_num, null);
        // The three annotated fields stay null until this bind fills them through
        // DialogSpellNum_ViewBinding, so it must come before the setText below.
        ButterKnife.bind(this, view);
        etDialogNum.setText(content);
        // The cursor goes after the prefilled text; for example, "12" puts it at index 2.
        etDialogNum.setSelection(content.length());
        // Posted so the keyboard request runs after the current layout pass, once the field is
        // attached to a window.
        etDialogNum.post(new Runnable() {
            @Override
            public void run() {
                //自动弹出键盘
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etDialogNum, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        tvDialogNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = etDialogNum.getText().toString();
                // An empty field shows a toast and keeps the popup open; no limit is parsed in
                // that case.
                if (TextUtils.isEmpty(etDialogNum.getText())) {
                    ToastUtils.showToast(mContext, "请输入购买数量");
                } else {
                    if (type == 0) {
                        UtilBox.hintKeyboard(mContext);
                        onDialogClick.onStringClick(num);
                        dismiss();
                    } else if (type == 1) {
                        // Only the upper limit is checked, and it is exclusive. With hgNum "10",
                        // input "12" shows the toast, while "10" is accepted.
                        if (Integer.parseInt(num) > Integer.parseInt(hgNum)) {
                            ToastUtils.showToast(mContext, "已超过最大购买量");
                        } else {
                            UtilBox.hintKeyboard(mContext);
                            onDialogClick.onStringClick(num);
                            dismiss();
                        }
                    } else if (type == 2) {
                        // With lgNum "5", input "3" is rejected and "5" is accepted.
                        if (Integer.parseInt(num) <Integer.parseInt(lgNum)) {
                            ToastUtils.showToast(mContext, "未达到起售数量");
                        } else {
                            UtilBox.hintKeyboard(mContext);
                            onDialogClick.onStringClick(num);
                            dismiss();
                        }
                    } else if (type == 3) {
                        // The minimum is tested first, so with lgNum "5" and hgNum "10", input "3"
                        // shows only the minimum message, "11" only the maximum message, and "7"
                        // passes.
                        if (Integer.parseInt(num) < Integer.parseInt(lgNum)) {
                            ToastUtils.showToast(mContext, "未达到起售数量");
                        }else if (Integer.parseInt(num) > Integer.parseInt(hgNum)) {
                            ToastUtils.showToast(mContext, "已超过最大购买量");
                        } else {
                            UtilBox.hintKeyboard(mContext);
                            onDialogClick.onStringClick(num);
                            dismiss();
                        }
                    }
                }
            }
        });
        // Lets the popup's content resize around the soft keyboard instead of being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // A PopupWindow must be focusable for the EditText inside it to receive keyboard input.
        setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touching the dimmed background dismisses without calling the listener, so the entered
        // value is discarded.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }
}
