package com.belvoro.kzks.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the answer to the PayReq sent by PayActivity to this activity (the SDK finds it
 * by its name, <package>.wxapi.WXPayEntryActivity). It shows the result and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The shop's WeChat app id, the one the backend's WeiXin_APPPay answers carry (Data.appid),
     * with which PayActivity sends the PayReq.
     */
    private static final String APP_ID = "wx5f1c0d2e8a7b3c46";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // An intent that didn't come from WeChat carries no answer: nothing to show.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 is a paid order, -2 a payment the user cancelled, anything else a failure.
     */
    @Override
    public void onResp(BaseResp resp) {
        UtilBox.Log("微信支付结果" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                ToastUtils.showToast(this, "支付成功");
                EventBus.getDefault().post("finishPay");
                EventBus.getDefault().post("refreshOrder");
            } else if (resp.errCode == -2) {
                ToastUtils.showToast(this, "取消支付");
            } else {
                ToastUtils.showToast(this, "支付失败");
            }
        }
        finish();
    }
}
