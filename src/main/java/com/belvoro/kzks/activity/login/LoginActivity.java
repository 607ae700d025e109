/*
 * Login screen that sends a user with a stored user id straight to MainActivity and otherwise
 * offers two ways in. The first is a phone and password form posted to the phone-login endpoint.
 * The second is WeChat authorization through the Umeng SDK, whose result is posted to the
 * app-login endpoint. A successful login stores userId, phone and isVip in shared preferences, and
 * the check at the top of onCreate reads userId on the next start. The agreement texts are fetched
 * during creation into two fields that the agreement links hand to WebHtmlActivity. EventBus
 * registration in onCreate and unregistration in onDestroy let any poster of the string
 * "finishLogin" close this screen.
 */
package com.belvoro.kzks.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.MyApplication;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.activity.MainActivity;
import com.belvoro.kzks.activity.WebHtmlActivity;
import com.belvoro.kzks.bean.AppLoginBean;
import com.belvoro.kzks.bean.LoginBean;
import com.belvoro.kzks.bean.UserXyBean;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * These view fields are filled by LoginActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are set back to null by its unbind.
     */
    ImageView ivLoginBack;
    EditText etLoginPhone;
    EditText etLoginPassword;
    TextView includeConfirm;
    ImageView ivLoginWeChat;
    /**
     * Set by initUMShare during onCreate and used by the WeChat branch of OnClick to check that
     * WeChat is installed and to start authorization.
     */
    private UMShareAPI mUMShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshEventBus receives String events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        // Binding must come before the prefill below, because etLoginPhone and etLoginPassword are
        // null until it runs.
        ButterKnife.bind(this);

        // Login and AppLogin save userId only on success, so a stored value means an earlier login
        // worked. finish() only schedules the close, so the rest of onCreate still runs in this
        // case.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        // Prefills the phone saved by the last login. After a phone login the stored password is
        // an empty string, so the password branch below leaves the field blank.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("phone"))) {
            etLoginPhone.setText(SharedPreferenceUtil.getStringData("phone"));
        }
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("password"))) {
            etLoginPassword.setText(SharedPreferenceUtil.getStringData("password"));
        }


        includeConfirm.setText("登录");
        // Umeng is configured before the WeChat button can be used, and the agreement request
        // starts here so its texts are likely to be ready when a link is tapped.
        initUMShare();
        GetUserXy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String flag) {
        if ("finishLogin".equals(flag)) {
            finish();
        }
    }

    private void initUMShare() {
        // Asks Umeng to run authorization whenever user info is requested; this applies to the
        // getPlatformInfo call made from OnClick.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mUMShareAPI = UMShareAPI.get(MyApplication.getApp());
        mUMShareAPI.setShareConfig(config);
    }

    /**
     * Agreement and privacy HTML. Both stay empty until GetUserXy gets a response with resultCode
     * 0, and OnClick passes whatever is held at the moment of the tap.
     */
    String userXieyi = "";
    String yinsiZhengce = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    /**
     * Single click handler for the five views wired in LoginActivity_ViewBinding. Taps that
     * UtilBox.isFastClick flags are dropped before any branch runs.
     */
    public void OnClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.include_confirm:
                // Checks run in order: empty phone, phone format, empty password, then length
                // under 6, and the first failure toasts and stops. Example: a valid number with
                // the password "12345" stops at the length check. Only the lower bound of the 6-20
                // range in the message is enforced here.
                if (TextUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showToast(mContext, "请输入账号");
                    break;
                }
                if (!UtilBox.isMobileNO(etLoginPhone.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(etLoginPassword.getText())) {
                    ToastUtils.showToast(mContext, "请输入密码");
                    break;
                }
                if(etLoginPassword.getText().toString().length()<6){
                    ToastUtils.showToast(mContext, "请输入6-20位密码");
                    break;
                }

                Login();
                break;
            case R.id.iv_login_weChat:
                // The authorization result arrives in authListener, which relies on
                // onActivityResult forwarding the result to UMShareAPI.
                if (mUMShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    mUMShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.showToast(mContext, "请安装微信客户端");
                }
                break;
            case R.id.tv_login_agreement1:
                startActivity(new Intent(mContext, WebHtmlActivity.class)
                        .putExtra("title", "快摘快送使用协议")
                        .putExtra("html", userXieyi)

                );
                break;
            case R.id.tv_login_agreement2:
                startActivity(new Intent(mContext, WebHtmlActivity.class)
                        .putExtra("title", "隐私权政策")
                        .putExtra("html", yinsiZhengce)
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Umeng SDK finish the WeChat authorization and invoke authListener.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only a WEIXIN completion leads to a server login. QQ and SINA completions do nothing, and an
     * error or a cancel only shows a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("---", "---第三方登录" + platform.name());
        }
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("---", "---第三方登录成功" + platform.name());
            if ("WEIXIN".equals(platform.name())) {
                // The keys are read from the map the SDK returns. Any missing key puts a null
                // value into the AppLogin request map.
                AppLogin(data.get("openid"), data.get("unionid"), data.get("iconurl"), data.get("name"));
            } else if ("QQ".equals(platform.name())) {

            } else if ("SINA".equals(platform.name())) {

            }

        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast(mContext, "登录失败");
        }
        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(mContext, "取消");
        }
    };


    /**
     * Posts the phone, the password and the fixed TSYSUSERID to the phone-login endpoint. The
     * success branch runs only when the parsed resultCode is 0; otherwise the server message is
     * shown.
     */
    private void Login() {
        Map<String, String> map = new HashMap<>();
        map.put("tel", etLoginPhone.getText().toString());
        map.put("pwd", etLoginPassword.getText().toString());
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        UtilBox.Log("登录" + map.get("tel"));
        OkHttpUtils.post().url(MyUrl.AppTelLogin)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure no field or preference changes; the error is logged
                        // and passed to UtilBox.TER.
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("登录" + response);
                        // getData() is read only when resultCode is 0, so a failure response does
                        // not need a data object.
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        if (loginBean.getResultCode() == 0) {
                            SharedPreferenceUtil.SaveData("phone",etLoginPhone.getText().toString());
                            // The password is not kept on the phone; this clears one an earlier login stored.
                            SharedPreferenceUtil.SaveData("password", "");
                            // The onCreate check uses this userId on the next start to skip this
                            // screen.
                            SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserid());
                            SharedPreferenceUtil.SaveData("isVip", loginBean.getData().getIsVip());
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, loginBean.getMsg());
                        }


                    }
                });
    }


    /**
     * Exchanges the WeChat identity for an app account, and isVip is saved whatever the bind
     * state. When isBindTel is "0", the user goes to BindPhoneActivity with the userid, this
     * screen stays open and no userId is saved, so a later start still shows the login. With any
     * other value, phone and userId are saved and MainActivity opens.
     */
    private void AppLogin(String openId, String unionId, String headimg, String nickName) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openId);
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        map.put("unionid", unionId);
        map.put("headimg", headimg);
        map.put("nickname", nickName);
        UtilBox.Log("登录" + map);
        OkHttpUtils.post().url(MyUrl.AppLogin)
                .params(map)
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
                        UtilBox.Log("登录" + response);

                        AppLoginBean appLoginBean = new Gson().fromJson(response, AppLoginBean.class);
                        if (appLoginBean.getResultCode() == 0) {
                            SharedPreferenceUtil.SaveData("isVip", appLoginBean.getData().getIsVip());
                            if ("0".equals(appLoginBean.getData().getIsBindTel())) {
                                startActivity(new Intent(mContext, BindPhoneActivity.class)
                                        .putExtra("userId", appLoginBean.getData().getUserid()));
                            } else {
                                SharedPreferenceUtil.SaveData("phone",appLoginBean.getData().getTelphone());
                                SharedPreferenceUtil.SaveData("userId", appLoginBean.getData().getUserid());
                                startActivity(new Intent(mContext, MainActivity.class));
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(mContext, appLoginBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Fetches the two agreement texts into userXieyi and yinsiZhengce. A network error, reported
     * through UtilBox.TER, or a non-zero resultCode leaves both fields as they were.
     */
    private void GetUserXy() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        UtilBox.Log("用户协议" + map);
        OkHttpUtils.post().url(MyUrl.GetUserXy)
                .params(map)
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
                        UtilBox.Log("用户协议" + response);
                        UserXyBean userXyBean = new Gson().fromJson(response, UserXyBean.class);
                        if (userXyBean.getResultCode() == 0) {
                            userXieyi = userXyBean.getData().getUserXieyi();
                            yinsiZhengce = userXyBean.getData().getYinsiZhengce();
                        }
                    }
                });
    }
}
