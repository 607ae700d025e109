/*
 * Shows an order's payment breakdown from intent extras and submits payment by WeChat Pay, Alipay,
 * account balance or a pickup state change. onCreate parses the price, freight, balance and over
 * strings, with missing or empty ones read as "0". It then computes the amount still owed and
 * shows balance payment when that is zero, or the two app-pay options otherwise. GetUserCenter
 * runs asynchronously and fills IsSetPayPass, which decides between the password keyboard and a
 * prompt to set a password. A successful state update opens OrderActivity and posts
 * "refreshOrder".
 */
package com.belvoro.kzks.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.activity.mine.OrderActivity;
import com.belvoro.kzks.activity.mine.PayPasswordActivity;
import com.belvoro.kzks.alipay.AlipayUtils;
import com.belvoro.kzks.bean.AlipayBean;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.UserCenterBean;
import com.belvoro.kzks.bean.WeCahtPayBean;
import com.belvoro.kzks.dialog.Dialog;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.belvoro.kzks.utils.keyboard.KeyboardDialog;
import com.belvoro.kzks.utils.keyboard.KeyboardView;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

	TextView includeConfirm;
	ImageView ivPayBalance;
	TextView tvPayBalance;
	LinearLayout llayoutPayBalancePay;
	TextView tvPayPrice;
	TextView tvPayDiscount;
	TextView tvPayFreight;
	TextView tvPayBalanceMoney;
	TextView tvPayGet;
	TextView tvPayWeChat;
	TextView tvPayAlipay;
	TextView tvPayTotal;
	TextView tvPayOver;
	/**
	 * Amounts are kept as the raw extra strings. The double locals of the same names in onCreate
	 * hide them there, so later code such as OnClick sees the strings. IsSetPayPass stays empty
	 * until GetUserCenter succeeds.
	 */
	String IsSetPayPass = "", price = "0", balance = "0", freight = "0", over = "0";
	/**
	 * Amount still owed after the balance is applied; it is set once in onCreate and is never
	 * below zero.
	 */
	double total = 0.00;
	KeyboardDialog keyboardDialog;

	@Override
	public int setBaseView() {
		return R.layout.activity_pay;
	}

	@Override
	public String setTitleText() {
		return "支付";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		includeConfirm.setText("确认支付");
		// WeChat is the preselected app-pay method.
		tvPayWeChat.setSelected(true);
		price = getIntent().getStringExtra("price");
		if (TextUtils.isEmpty(price)) price = "0";
		// This local double hides the field of the same name, which is why the field is reached
		// through PayActivity.this.
		double price = Double.parseDouble(PayActivity.this.price);
		tvPayPrice.setText("¥ " + UtilBox.ddf2.format(price));

		freight = getIntent().getStringExtra("freight");
		if (TextUtils.isEmpty(freight)) freight = "0";
		// Zero or negative freight shows the free-shipping label instead of an amount.
		if (Double.parseDouble(freight) > 0.00) tvPayFreight.setText("¥ " + freight);
		else tvPayFreight.setText("包邮");

		balance = getIntent().getStringExtra("balance");
		if (TextUtils.isEmpty(balance)) balance = "0";
		double balance = Double.parseDouble(this.balance);
		tvPayBalance.setText("¥ " + UtilBox.ddf2.format(balance));

		over = getIntent().getStringExtra("over");
		if (TextUtils.isEmpty(over)) over = "0";
		double over = Double.parseDouble(this.over);
		tvPayOver.setText("¥" + UtilBox.ddf2.format(over));

		// Example: price 100, freight 10, over 5 and balance 30 give 30-100-10-5 = -85, so total =
		// 100+10+5-30 = 85. With balance 200 the difference is 85, which is at least 0, so total
		// is 0 and the balance covers the whole order.
		if (balance - price - Double.parseDouble(freight) - over >= 0.00) {
			total = 0.00;
			tvPayTotal.setText("¥ 0.00");
		} else {
			total = price + Double.parseDouble(freight) + over - balance;
		}
		tvPayTotal.setText("¥ " + UtilBox.ddf2.format(total));
		// The pickup option starts hidden, and GetUserCenter hides it again on success.
		tvPayGet.setVisibility(View.GONE);

		GetUserCenter();

		// A fully covered order shows balance payment preselected and hides both app-pay choices;
		// otherwise the balance row is hidden and the app-pay choices are shown.
		if (total == 0.00) {
			llayoutPayBalancePay.setVisibility(View.VISIBLE);
			ivPayBalance.setSelected(true);

			tvPayWeChat.setVisibility(View.GONE);
			tvPayAlipay.setVisibility(View.GONE);
		} else {
			llayoutPayBalancePay.setVisibility(View.GONE);
			ivPayBalance.setSelected(false);

			tvPayWeChat.setVisibility(View.VISIBLE);
			tvPayAlipay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshEventBus(String event) {
		// "finishPay" closes this screen; "refreshPay" fetches the user center again so that
		// IsSetPayPass can change, for example after a password has been set.
		if ("finishPay".equals(event)) finish();
		else if ("refreshPay".equals(event)) GetUserCenter();
	}

	public void OnClick(View view) {
		if (UtilBox.isFastClick()) return;
		switch (view.getId()) {
			case R.id.tv_pay_weChat:
				tvPayWeChat.setSelected(true);
				tvPayAlipay.setSelected(false);
				tvPayGet.setSelected(false);
				break;
			case R.id.tv_pay_alipay:
				tvPayWeChat.setSelected(false);
				tvPayAlipay.setSelected(true);
				tvPayGet.setSelected(false);
				break;
			case R.id.tv_pay_get:
				tvPayWeChat.setSelected(false);
				tvPayAlipay.setSelected(false);
				tvPayGet.setSelected(true);
				break;
			case R.id.include_confirm:
				// The check uses the displayed total text, not the total field, so a zero total
				// always takes the password path whatever method is selected; the return skips the
				// app-pay branches below.
				if ("¥ 0.00".equals(tvPayTotal.getText().toString())) {
					// A value of "1" shows the password keyboard, whose confirm submits state 2
					// with the entered password. Any other value, including the empty default
					// before GetUserCenter answers, shows a dialog leading to PayPasswordActivity.
					if ("1".equals(IsSetPayPass)) {
						keyboardDialog = new KeyboardDialog(this, KeyboardView.getInstance(mContext, new KeyboardView.OnPayListener() {
							@Override
							public void onCancelPay() {
								keyboardDialog.dismiss();
							}

							@Override
							public void onSurePay(String password) {
								UpdateState("2", password);
							}
						}).getView());
						keyboardDialog.show();
					} else {
						new Dialog(mContext, "去设置", "您还未设置支付密码", new OnDialogClickListener() {
							@Override
							public void onDialogClick(View v) {
								startActivity(new Intent(mContext, PayPasswordActivity.class));
							}
						});
					}
					return;
				}

				if (tvPayWeChat.isSelected()) {
					String bmoney = "-";
					// bmoney is the balance string with its sign flipped, so "30" becomes "-30"
					// and "-5" becomes "5"; it is sent as text and never parsed.
					if (balance.startsWith("-")) bmoney = balance.substring(1, balance.length());
					else bmoney += balance;
					WeiXin_Apppay(bmoney);
				} else if (tvPayAlipay.isSelected()) {
					String bmoney = "-";
					if (balance.startsWith("-")) bmoney = balance.substring(1, balance.length());
					else bmoney += balance;
					AliPay_APPPay(bmoney);
				} else if (ivPayBalance.isSelected()) {
					if ("1".equals(IsSetPayPass)) {
						keyboardDialog = new KeyboardDialog(this, KeyboardView.getInstance(mContext, new KeyboardView.OnPayListener() {
							@Override
							public void onCancelPay() {
								keyboardDialog.dismiss();
							}

							@Override
							public void onSurePay(String password) {
								UpdateState("2", password);
							}
						}).getView());
						keyboardDialog.show();
					} else {
						new Dialog(mContext, "去设置", "您还未设置支付密码", new OnDialogClickListener() {
							@Override
							public void onDialogClick(View v) {
								startActivity(new Intent(mContext, PayPasswordActivity.class));
							}
						});
					}
				} else if (tvPayGet.isSelected()) {
					// Pickup submits state 1 with an empty password and opens no keyboard.
					UpdateState("1", "");
				}
				break;
		}
	}

	@Override
	public void backListener() {
		// Confirming the dialog opens OrderActivity at index 1 and then finishes this screen.
		new Dialog(mContext, "确定", "确认要放弃付款?", new OnDialogClickListener() {
			@Override
			public void onDialogClick(View v) {
				startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 1));
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is consumed and shows the same confirmation as backListener; other
		// keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new Dialog(mContext, "确定", "确认要放弃付款?", new OnDialogClickListener() {
				@Override
				public void onDialogClick(View v) {
					startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 1));
					finish();
				}
			});
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 微信支付
	 */
	private void WeiXin_Apppay(String bmoney) {
		// Asks the server to prepare a WeChat payment for the order id from the launching intent,
		// with type 1 and the sign-flipped balance. On resultCode 0 it builds a PayReq from the
		// returned fields and passes it to the WeChat SDK; otherwise it shows the server message
		// as a toast.
		Map<String, String> map = new HashMap<>();
		map.put("orderid", getIntent().getStringExtra("id"));
		map.put("type", "1");
		map.put("bmoney", bmoney);
		UtilBox.Log("微信支付" + map);
		OkHttpUtils
				.post()
				.url(MyUrl.WeiXin_APPPay)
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
						UtilBox.Log("微信支付" + response);
						WeCahtPayBean bean = new Gson().fromJson(response, WeCahtPayBean.class);
						if (bean.getResultCode() == 0) {
							IWXAPI msgApi = WXAPIFactory.createWXAPI(PayActivity.this, bean.getData().getAppid(), true);
							msgApi.registerApp(bean.getData().getAppid());
							PayReq request = new PayReq();
							request.appId = bean.getData().getAppid();
							request.partnerId = bean.getData().getPartnerid();
							request.prepayId = bean.getData().getPrepayid();
							// Fixed package value used by the WeChat app-pay request; the
							// timestamp is turned into a string because PayReq holds it as one.
							request.packageValue = "Sign=WXPay";
							request.nonceStr = bean.getData().getNoncestr();
							request.timeStamp = bean.getData().getTimestamp() + "";
							request.sign = bean.getData().getSign();
							msgApi.sendReq(request);
						} else {
							ToastUtils.showToast(mContext, bean.getMsg());
						}
					}
				});
	}

	/**
	 * 支付宝支付
	 */
	private void AliPay_APPPay(String bmoney) {
		// Same request shape as WeiXin_Apppay, sent to the Alipay endpoint; on resultCode 0 the
		// returned data is handed to AlipayUtils.pay.
		Map<String, String> map = new HashMap<>();
		map.put("orderid", getIntent().getStringExtra("id"));
		map.put("type", "1");
		map.put("bmoney", bmoney);
		UtilBox.Log("支付宝支付" + map);
		OkHttpUtils
				.post()
				.url(MyUrl.AliPay_APPPay)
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
						UtilBox.Log("支付宝支付" + response);
						AlipayBean bean = new Gson().fromJson(response, AlipayBean.class);
						if (bean.getResultCode() == 0) {
							new AlipayUtils(mContext).pay(bean.getData());
						} else {
							ToastUtils.showToast(mContext, bean.getMsg());
						}
					}
				});
	}

	/**
	 * 修改订单状态
	 * state   1是到货自提 2余额支付
	 */
	private void UpdateState(String state, String pwd) {
		// Posts the order id, state and paypass. The server message is shown as a toast on every
		// response; only on resultCode 0 does it dismiss the keyboard, open OrderActivity at index
		// 2, post "refreshOrder" and finish.
		Map<String, String> map = new HashMap<>();
		map.put("orderid", getIntent().getStringExtra("id"));
		map.put("state", state);
		// The log line is written before paypass is added, so the password does not appear in it.
		UtilBox.Log("修改订单状态" + map);
		map.put("paypass", pwd);
		OkHttpUtils
				.post()
				.url(MyUrl.UpdateState)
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
						UtilBox.Log("修改订单状态" + response);
						BaseBean bean = new Gson().fromJson(response, BaseBean.class);
						ToastUtils.showToast(mContext, bean.getMsg());
						if (bean.getResultCode() == 0) {
							keyboardDialog.dismiss();
							startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 2));
							EventBus.getDefault().post("refreshOrder");
							finish();
						}
					}
				});
	}

	/**
	 * 用户个人中心
	 */
	private void GetUserCenter() {
		// Posts the stored userId and StaticVariables.TSYSUSERID. On success it saves isVip to
		// shared preferences and records whether a pay password is set; any other response leaves
		// IsSetPayPass at its previous value.
		Map<String, String> map = new HashMap<>();
		map.put("userId", SharedPreferenceUtil.getStringData("userId"));
		map.put("tsysuserid", StaticVariables.TSYSUSERID);
		UtilBox.Log("用户个人中心" + map);
		OkHttpUtils
				.post()
				.url(MyUrl.GetUserCenter)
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
						UtilBox.Log("用户个人中心" + response);
						UserCenterBean bean = new Gson().fromJson(response, UserCenterBean.class);
						if (bean.getResultCode() == 0) {
							SharedPreferenceUtil.SaveData("isVip", bean.getData().getIsVip());
							tvPayGet.setVisibility(View.GONE);
							IsSetPayPass = bean.getData().getIsSetPayPass();
						}
					}
				});
	}
}
