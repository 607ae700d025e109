/*
 * Settings screen that shows the stored phone number and opens PayPasswordActivity from the pay
 * password row. Taps reach onViewClicked through the binder.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.utils.SharedPreferenceUtil;

public class SettingActivity extends BaseActivity {
    TextView tvSettingBindPhone;
    LinearLayout llayoutSettingBindPhone;
    TextView tvSettingPayPassword;

    @Override
    public int setBaseView() {
        return R.layout.activity_setting;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The phone is read from preferences once, at setup, so a later change is not shown until
        // the screen is created again.
        tvSettingBindPhone.setText(SharedPreferenceUtil.getStringData("phone"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_setting_bindPhone:
                break;
            case R.id.tv_setting_payPassword:
                // PayPasswordActivity finishes itself after a successful save, which returns the
                // user here.
                startActivity(new Intent(mContext, PayPasswordActivity.class));
                break;
        }
    }
}
