/*
 * Countdown that drives a TextView. Each tick makes it unclickable and shows the whole seconds
 * left, and the finish restores its text and makes it clickable again.
 */
package com.belvoro.kzks.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView textView;



    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);//参数依次为总时长，计时间隔。
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59,500 ms left shows as "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }
}
