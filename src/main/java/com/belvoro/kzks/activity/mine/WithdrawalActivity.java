/*
 * Shows a withdrawal screen whose layout and title come from the two base-class hooks, binds its
 * views with ButterKnife, relabels the confirm button "提交", marks the WeChat option selected, and
 * opens PayPasswordActivity when the confirm view is tapped.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.utils.UtilBox;

 /**
  * 提现
  */
 public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_withdrawal_money)
    TextView tvWithdrawalMoney;
    @BindView(R.id.et_withdrawal_money)
    EditText etWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_weChat)
    TextView tvWithdrawalWeChat;
    @BindView(R.id.include_confirm)
    TextView includeConfirm;

    @Override
    public int setBaseView() {
        return R.layout.activity_withdrawal;
    }
    @Override
    public String setTitleText() {
        return "提现";

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the next two lines, which use bound fields that are null until
        // ButterKnife.bind fills them.
        ButterKnife.bind(this);
        includeConfirm.setText("提交");
        tvWithdrawalWeChat.setSelected(true);
    }

    @OnClick(R.id.include_confirm)
    public void OnClick(View view) {
        // Returns early whenever UtilBox.isFastClick reports true, so a repeated tap does not
        // start a second password screen.
        if (UtilBox.isFastClick())
            return;

        if (view.getId() == R.id.include_confirm) {
            startActivity(new Intent(mContext,PayPasswordActivity.class));
        }

    }
}
