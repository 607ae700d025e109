/*
 * Screen that attaches a phone number and password to the user id passed in the launching Intent
 * under "userId". Tapping get-code validates the number, remembers it in phone and posts a code
 * request; tapping confirm validates every field and posts the number, code and password. Both
 * requests go through OkHttpUtils, and their JSON replies are parsed into BaseBean, where result
 * code 0 means success. After a successful bind the number and id are saved, MainActivity is
 * started, a "finishLogin" event is posted and this screen closes.
 */
package com.belvoro.kzks.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.activity.MainActivity;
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

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Filled by BindPhoneActivity_ViewBinding when ButterKnife.bind runs in onCreate; they are
     * null before that and again after unbind.
     */
    ImageView ivBindPhoneBack;
    EditText etBindPhonePhone;
    EditText etBindPhoneCode;
    TextView tvBindPhoneGetCode;
    EditText etBindPhonePassword;
    EditText etBindPhoneAgain;
    TextView includeConfirm;

    /**
     * Set only after the get-code input passes validation, and confirm treats an empty value as no
     * code requested yet. SetTel sends this stored number, not whatever the phone field shows when
     * confirm is tapped.
     */
    String phone = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before includeConfirm is used on the next line; until bind fills the fields,
        // includeConfirm is null.
        ButterKnife.bind(this);

        includeConfirm.setText("绑定");
    }

    /**
     * Wired by BindPhoneActivity_ViewBinding to the back icon, the get-code text and the confirm
     * button. UtilBox.isFastClick() is checked first, on top of the binding's own debouncing.
     */
    public void OnClick(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_bindPhone_back:
                finish();
                break;
            case R.id.tv_bindPhone_getCode:
                if (TextUtils.isEmpty(etBindPhonePhone.getText())) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                } else if (!UtilBox.isMobileNO(etBindPhonePhone.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号");
                } else {
                    // The number is captured before the request is sent, so phone stays non-empty
                    // even if that request later fails.
                    phone = etBindPhonePhone.getText().toString();
                    getCode();
                }
                break;
            case R.id.include_confirm:
                // The checks run in a fixed order and stop at the first failure, showing a single
                // toast. For example, a valid number with no code requested and an empty code box
                // stops at the phone check, not at the code check.
                if (TextUtils.isEmpty(etBindPhonePhone.getText())) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                } else if (!UtilBox.isMobileNO(etBindPhonePhone.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, "请获取验证码");
                } else if (TextUtils.isEmpty(etBindPhoneCode.getText())) {
                    ToastUtils.showToast(mContext, "请输入验证码");
                } else if (TextUtils.isEmpty(etBindPhonePassword.getText())) {
                    ToastUtils.showToast(mContext, "请输入密码");
                } else if (etBindPhonePassword.getText().toString().length() < 6) {
                    ToastUtils.showToast(mContext, "请输入6-20位密码");
                } else if (TextUtils.isEmpty(etBindPhoneAgain.getText())) {
                    ToastUtils.showToast(mContext, "请确认密码");
                } else if (!etBindPhonePassword.getText().toString().equals(etBindPhoneAgain.getText().toString())) {
                    ToastUtils.showToast(mContext, "两次密码不一致,请重新输入");
                } else {
                    SetTel(etBindPhoneCode.getText().toString(), etBindPhonePassword.getText().toString());
                }
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // userId is read from the launching Intent; if the extra is missing, getStringExtra
        // returns null and that null goes into the map.
        Map<String, String> params = new HashMap<>();
        params.put("userId", getIntent().getStringExtra("userId"));
        params.put("phone", phone);
        params.put("tsysuserid", StaticVariables.TSYSUSERID);
        params.put("type", "0");
        UtilBox.Log("获取验证码" + params);
        OkHttpUtils.post()
                .url(MyUrl.getCode)
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String s) {
                        UtilBox.Log("获取验证码" + s);
                        BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                        // Only result code 0 starts a TimeCount on the get-code text, built with
                        // 60000 and 1000. Any other code shows the server's message instead.
                        if (bean.getResultCode() == 0) {
                            new TimeCount(60000, 1000, tvBindPhoneGetCode).start();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    //绑定手机号
    private void SetTel(String code, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", getIntent().getStringExtra("userId"));
        params.put("tsysuserid", StaticVariables.TSYSUSERID);
        params.put("phone", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        // the password is kept out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("pwd");
        UtilBox.Log("绑定手机号" + logParams);
        OkHttpUtils.post()
                .url(MyUrl.SetTel)
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String s) {
                        UtilBox.Log("绑定手机号" + s);
                        BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                        // The server's message is shown on success and failure alike; only code 0
                        // goes on to save data and navigate.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getResultCode() == 0) {
                            SharedPreferenceUtil.SaveData("phone",phone);
                            SharedPreferenceUtil.SaveData("userId",getIntent().getStringExtra("userId"));

                            // MainActivity is started first, then the plain String "finishLogin"
                            // is posted on EventBus's default bus, where subscribers that take a
                            // String receive it, and finally this screen finishes.
                            startActivity(new Intent(mContext,MainActivity.class));
                            EventBus.getDefault().post("finishLogin");
                            finish();
                        }
                    }
                });
    }
}
