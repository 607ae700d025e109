/*
 * Screen for setting a payment password with a verification code. The stored phone number is shown
 * and sent with both requests. Taps reach OnClick through the binder: the get-code view calls
 * getCode, which starts a countdown on success, and the save view checks the form before UpdatePwd
 * submits it. Each request is one POST tagged with mContext whose reply is parsed as BaseBean,
 * where resultCode 0 means success.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;

public class PayPasswordActivity extends BaseActivity {
    /**
     * These fields are filled by PayPasswordActivity_ViewBinding and set back to null when that
     * binding is unbound, so they are only usable between bind and unbind.
     */
    TextView tvChangePasswordPhone;
    EditText etChangePasswordCode;
    TextView tvChangePasswordGetCode;
    EditText etChangePasswordPassword;
    EditText etChangePasswordAgain;

    TextView includeConfirm;

    @Override
    public int setBaseView() {
        return R.layout.activity_pay_password;
    }

    @Override
    public String setTitleText() {
        return "设置支付密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so every required view must already be in the window
        // by then or the lookup throws.
        ButterKnife.bind(this);
        includeConfirm.setText("保存");
        // The phone is read from preferences once, at creation, and getCode and UpdatePwd later
        // submit this displayed value.
        tvChangePasswordPhone.setText(SharedPreferenceUtil.getStringData("phone"));
    }

    public void OnClick(View view) {
        // The keyboard is hidden on every tap, including one that UtilBox.isFastClick then drops.
        UtilBox.hintKeyboard(this);
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.include_confirm:
                // Checks run in a fixed order and stop at the first failure with a single toast:
                // code, password, length, repeat, match. For example, password "12345" fails the
                // length check (5 < 6) before the repeat field is read.
                if (TextUtils.isEmpty(etChangePasswordCode.getText())) {
                    ToastUtils.showToast(mContext, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etChangePasswordPassword.getText())) {
                    ToastUtils.showToast(mContext, "请输入密码");
                    return;
                }
                if (etChangePasswordPassword.getText().toString().length() < 6) {
                    ToastUtils.showToast(mContext, "请输入6-20位密码");
                    return;
                }
                if (TextUtils.isEmpty(etChangePasswordAgain.getText())) {
                    ToastUtils.showToast(mContext, "请再次输入密码");
                    return;
                }
                // Both fields are compared as strings, so "123456" and "123456 " count as
                // different.
                if (!etChangePasswordPassword.getText().toString().equals(etChangePasswordAgain.getText().toString())) {
                    ToastUtils.showToast(mContext, "两次密码不一致,请重新输入");
                    return;
                }
                UpdatePwd();
                break;
            case R.id.tv_changePassword_getCode:
                getCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The request carries the stored userId, the displayed phone, StaticVariables.TSYSUSERID
        // and a fixed type of "2".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", SharedPreferenceUtil.getStringData("userId"));
        hashMap.put("phone", tvChangePasswordPhone.getText().toString());
        hashMap.put("tsysuserid", StaticVariables.TSYSUSERID);
        hashMap.put("type", "2");
        UtilBox.Log("获取验证码" + hashMap);
        OkHttpUtils
                .post()
                .url(MyUrl.getCode)
                .params(hashMap)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        // On a network failure the error is logged and handed to UtilBox.TER, and
                        // no countdown starts.
                        UtilBox.TER(mContext);

                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("获取验证码" + response);
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // Only resultCode 0 starts the countdown, a TimeCount built with 60000 ms,
                        // a 1000 ms interval and the get-code view. Any other code shows the
                        // server message instead.
                        if (baseBean.getResultCode() == 0) {
                            TimeCount timeCount = new TimeCount(60000, 1000, tvChangePasswordGetCode);
                            timeCount.start();//开始计时
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置支付密码
     */
    private void UpdatePwd() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", SharedPreferenceUtil.getStringData("userId"));
        hashMap.put("phone", tvChangePasswordPhone.getText().toString());
        // Password and code go in exactly as typed, with no trimming.
        hashMap.put("password", etChangePasswordPassword.getText().toString());
        hashMap.put("code", etChangePasswordCode.getText().toString());
        // only the parameter names are logged, the password and code stay out of the log
        UtilBox.Log("设置支付密码" + hashMap.keySet());
        OkHttpUtils
                .post()
                .url(MyUrl.setpaypass)
                .params(hashMap)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);

                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("设置支付密码" + response);
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // The server message is shown whatever the result. Only resultCode 0 posts
                        // the "refreshPay" string on the default EventBus and closes this screen.
                        ToastUtils.showToast(mContext, baseBean.getMsg());
                        if (baseBean.getResultCode() == 0) {
                            EventBus.getDefault().post("refreshPay");
                            finish();
                        }
                    }
                });
    }
}
