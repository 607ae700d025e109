/*
 * Lets the signed-in user set a new password after confirming a verification code sent to the
 * stored phone number. onCreate shows the phone from saved preferences, and both requests read it
 * back from that view. Tapping get-code calls getCode, which starts a countdown on that button
 * when the server accepts the request. Tapping save runs the form checks in OnClick. Only if all
 * of them pass does it call UpdatePwd, which closes the screen on success.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.TimeCount;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

//修改密码
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_changePassword_code)
    EditText etChangePasswordCode;
    @BindView(R.id.tv_changePassword_getCode)
    TextView tvChangePasswordGetCode;
    @BindView(R.id.et_changePassword_password)
    EditText etChangePasswordPassword;
    @BindView(R.id.et_changePassword_again)
    EditText etChangePasswordAgain;
    @BindView(R.id.tv_changePassword_phone)
    TextView tvChangePasswordPhone;
    @BindView(R.id.include_confirm)
    TextView includeConfirm;

    @Override
    public int setBaseView() {
        return R.layout.activity_change_password;
    }

    @Override
    public String setTitleText() {
        return "修改密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The shared confirm view from the included layout is relabeled for this screen.
        includeConfirm.setText("保存");
        tvChangePasswordPhone.setText(SharedPreferenceUtil.getStringData("phone"));
    }

    public void OnClick(View view) {
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.include_confirm://保存
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty code, empty password, password shorter than 6 characters, empty repeat,
                // then the two entries not matching. Example: a five-character password gets the
                // length message even if the repeat field is empty.
                if (TextUtils.isEmpty(etChangePasswordCode.getText())) {
                    ToastUtils.showToast(mContext, "请输入验证码");
                } else if (TextUtils.isEmpty(etChangePasswordPassword.getText())) {
                    ToastUtils.showToast(mContext, "请输入密码");
                } else if (etChangePasswordPassword.getText().toString().length() < 6) {
                    ToastUtils.showToast(mContext, "请输入6-20位密码");
                } else if (TextUtils.isEmpty(etChangePasswordAgain.getText())) {
                    ToastUtils.showToast(mContext, "请再次输入密码");
                } else if (!etChangePasswordPassword.getText().toString().equals(etChangePasswordAgain.getText().toString())) {
                    ToastUtils.showToast(mContext, "两次密码不一致,请重新输入");
                } else {
                    UpdatePwd();
                }
                break;
            // The code request ignores the form fields. It uses only the stored userId, the
            // displayed phone and fixed values.
            case R.id.tv_changePassword_getCode://获取验证码
                getCode();
                break;
        }
    }

    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("phone", tvChangePasswordPhone.getText().toString());
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        map.put("type", "2");
        UtilBox.Log("获取验证码" + map);
        OkHttpUtils.post().url(MyUrl.getCode).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("获取验证码" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getResultCode() == 0) {
                    // The countdown runs 60000 ms in total with a 1000 ms step, so sixty ticks,
                    // driving the get-code view. A rejected request shows the server message
                    // instead and starts no countdown.
                    new TimeCount(60000L, 1000L, tvChangePasswordGetCode).start();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    //修改密码
    private void UpdatePwd() {
        // Unlike getCode, this request carries the phone and the fixed TSYSUSERID but no userId.
        Map<String, String> map = new HashMap<>();
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        map.put("phone", tvChangePasswordPhone.getText().toString());
        map.put("newpwd", etChangePasswordPassword.getText().toString());
        map.put("code", etChangePasswordCode.getText().toString());
        // the request parameters hold the new password, so only the phone is logged
        UtilBox.Log("修改密码" + tvChangePasswordPhone.getText().toString());
        OkHttpUtils.post().url(MyUrl.UpdatePwd).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("修改密码" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // The server message is shown for every result, and the screen closes only on
                // result code 0. On failure the form stays filled, so the user can correct it and
                // save again.
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getResultCode() == 0) {
                    finish();
                }
            }
        });
    }

}
