/*
 * Recharge screen: the user types an amount, toggles the WeChat option and taps the confirm view.
 * Both taps reach OnClick, which checks the amount and the option before showing a toast.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;

public class RechargeActivity extends BaseActivity {
    EditText etRechargeMoney;
    TextView tvRechargeWeChat;
    TextView includeConfirm;

    @Override
    public int setBaseView() {
        return R.layout.activity_recharge;
    }

    @Override
    public String setTitleText() {
        return "充值";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        includeConfirm.setText("立即充值");
        // The amount field is passed to UtilBox.setTwoPoint with 9 once, at setup.
        UtilBox.setTwoPoint(etRechargeMoney,9);
    }

    public void OnClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.include_confirm:
                // Checks stop at the first failure: empty text, then a value that parses to
                // exactly 0 (so "0.00" is rejected), then an unselected option.
                if (TextUtils.isEmpty(etRechargeMoney.getText())) {
                    ToastUtils.showToast(mContext, "请输入充值金额");
                    return;
                }
                if (Double.parseDouble(etRechargeMoney.getText().toString()) == 0) {
                    ToastUtils.showToast(mContext, "充值金额必须大于0元");
                    return;
                }
                if (!tvRechargeWeChat.isSelected()) {
                    ToastUtils.showToast(mContext, "请选择充值方式");
                    return;
                }
                ToastUtils.showToast(mContext, "充值");
                break;
            case R.id.tv_recharge_weChat:
                // The option's selected state is its only storage, and each tap flips it, so two
                // taps leave it unselected again.
                tvRechargeWeChat.setSelected(!tvRechargeWeChat.isSelected());
                break;
        }

    }
}
