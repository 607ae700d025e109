package com.belvoro.kzks.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付. Hands the signed order string from AliPay_APPPay to Alipay's PayTask, which blocks,
 * so it runs off the main thread; the answer is shown on the main thread.
 */
public class AlipayUtils {

    Context mContext;

    /**
     * mContext must be the paying Activity: PayTask opens its pages from it.
     */
    public AlipayUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void pay(final String orderInfo) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) mContext);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * resultStatus "9000" is a paid order; every other status (cancelled, failed, pending) is
     * reported as not paid.
     */
    private void onResult(Map<String, String> result) {
        UtilBox.Log("支付宝支付结果" + result);
        if ("9000".equals(result.get("resultStatus"))) {
            ToastUtils.showToast(mContext, "支付成功");
            EventBus.getDefault().post("finishPay");
            EventBus.getDefault().post("refreshOrder");
        } else {
            ToastUtils.showToast(mContext, "支付失败");
        }
    }
}
