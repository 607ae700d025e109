/*
 * Builds the 我的 screen: it binds the views, registers for EventBus string events and fetches the
 * user centre for the stored userId. The fetch is skipped while no userId is saved. A successful
 * answer stores isVip in shared preferences and then, if the views are still bound, fills the head
 * picture, nickname, four order-count badges and the balance. The "refreshUserCenter" and
 * "refreshOrder" events rerun the same fetch. Taps open the order list at a tab index or one of
 * the account screens. onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.belvoro.kzks.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.login.LoginActivity;
import com.belvoro.kzks.activity.mine.AboutActivity;
import com.belvoro.kzks.activity.mine.AddressActivity;
import com.belvoro.kzks.activity.mine.BalanceActivity;
import com.belvoro.kzks.activity.mine.ChangePasswordActivity;
import com.belvoro.kzks.activity.mine.ComplaintActivity;
import com.belvoro.kzks.activity.mine.FrozenMoneyActivity;
import com.belvoro.kzks.activity.mine.MyDiscountActivity;
import com.belvoro.kzks.activity.mine.OrderActivity;
import com.belvoro.kzks.activity.mine.ReturnOrderActivity;
import com.belvoro.kzks.activity.mine.SettingActivity;
import com.belvoro.kzks.bean.UserCenterBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的. Shows the user's head picture, name, order counts and balance from GetUserCenter, and opens
 * the order tabs and the account screens. It is created before anyone logs in, so it loads only
 * while a userId is stored.
 */
public class FourFragment extends Fragment {

    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_order)
    TextView tvMineOrder;
    @BindView(R.id.tv_mine_dfk)
    TextView tvMineDfk;
    /**
     * These badges, and the dfh, dsh and ywc ones, are shown or hidden only through setNum, using
     * GetUserCenter's counts.
     */
    @BindView(R.id.tv_mine_dfkNum)
    TextView tvMineDfkNum;
    @BindView(R.id.rlayout_mine_dfk)
    RelativeLayout rlayoutMineDfk;
    @BindView(R.id.tv_mine_dfh)
    TextView tvMineDfh;
    @BindView(R.id.tv_mine_dfhNum)
    TextView tvMineDfhNum;
    @BindView(R.id.rlayout_mine_dfh)
    RelativeLayout rlayoutMineDfh;
    @BindView(R.id.tv_mine_dsh)
    TextView tvMineDsh;
    @BindView(R.id.tv_mine_dshNum)
    TextView tvMineDshNum;
    @BindView(R.id.rlayout_mine_dsh)
    RelativeLayout rlayoutMineDsh;
    @BindView(R.id.tv_mine_ywc)
    TextView tvMineYwc;
    @BindView(R.id.tv_mine_ywcNum)
    TextView tvMineYwcNum;
    @BindView(R.id.rlayout_mine_ywc)
    RelativeLayout rlayoutMineYwc;
    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;
    @BindView(R.id.tv_mine_password)
    TextView tvMinePassword;
    @BindView(R.id.tv_mine_exit)
    TextView tvMineExit;
    @BindView(R.id.tv_mine_balance)
    TextView tvMineBalance;
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.tv_mine_FrozenMoney)
    TextView tvMineFrozenMoney;
    @BindView(R.id.tv_mine_returnOrder)
    TextView tvMineReturnOrder;
    @BindView(R.id.tv_mine_discount)
    TextView tvMineDiscount;
    @BindView(R.id.tv_mine_complaint)
    TextView tvMineComplaint;
    @BindView(R.id.tv_mine_setting)
    TextView tvMineSetting;
    @BindView(R.id.tv_mine_about)
    TextView tvMineAbout;

    /**
     * Set in onCreateView. Unbinding it nulls every bound field, which the response callback
     * detects through tvMineName.
     */
    Unbinder unbinder;
    /**
     * Host context from onAttach, used for the intents, the request tag and the status-bar height.
     */
    Context mContext;

    public FourFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, null);
        // Binding comes before registering and fetching, since an event or an answer may touch the
        // fields. EventBus throws on a second register of the same subscriber, so each register
        // needs the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        UtilBox.setViewHeight(viewStatusBar, UtilBox.getStatusBarHeight(mContext));
        GetUserCenter();
        return view;
    }

    /**
     * "refreshUserCenter" comes from the 我的 tab and after an order is placed, "refreshOrder" after an
     * order is paid, cancelled, confirmed or deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String tag) {
        // Any other string on the bus is ignored. Both tags lead to the same full reload, so
        // paying an order, for example, updates the 待付款 and 待发货 badges together.
        if ("refreshUserCenter".equals(tag) || "refreshOrder".equals(tag)) {
            GetUserCenter();
        }
    }

    @OnClick({R.id.tv_mine_order, R.id.rlayout_mine_dfk, R.id.rlayout_mine_dfh, R.id.rlayout_mine_dsh,
            R.id.rlayout_mine_ywc, R.id.tv_mine_address, R.id.tv_mine_password, R.id.tv_mine_exit,
            R.id.tv_mine_balance, R.id.tv_mine_FrozenMoney, R.id.tv_mine_returnOrder, R.id.tv_mine_discount,
            R.id.tv_mine_complaint, R.id.tv_mine_setting, R.id.tv_mine_about})
    public void OnClick(View v) {
        // One handler serves all fifteen listed ids. The five order entries differ only in the
        // "index" extra, from 0 for all orders up to 4 for completed ones.
        switch (v.getId()) {
            //我的订单 ("index" is the tab: 全部/待付款/待发货/待收货/已完成)
            case R.id.tv_mine_order:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 0));
                break;
            //待付款
            case R.id.rlayout_mine_dfk:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 1));
                break;
            //待发货
            case R.id.rlayout_mine_dfh:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 2));
                break;
            //待收货
            case R.id.rlayout_mine_dsh:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 3));
                break;
            //已完成
            case R.id.rlayout_mine_ywc:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 4));
                break;
            //收货地址
            case R.id.tv_mine_address:
                startActivity(new Intent(mContext, AddressActivity.class));
                break;
            //修改密码
            case R.id.tv_mine_password:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            //余额
            case R.id.tv_mine_balance:
                startActivity(new Intent(mContext, BalanceActivity.class));
                break;
            //冻结金额
            case R.id.tv_mine_FrozenMoney:
                startActivity(new Intent(mContext, FrozenMoneyActivity.class));
                break;
            //退货订单
            case R.id.tv_mine_returnOrder:
                startActivity(new Intent(mContext, ReturnOrderActivity.class));
                break;
            //我的优惠券
            case R.id.tv_mine_discount:
                startActivity(new Intent(mContext, MyDiscountActivity.class));
                break;
            //投诉
            case R.id.tv_mine_complaint:
                startActivity(new Intent(mContext, ComplaintActivity.class));
                break;
            //设置
            case R.id.tv_mine_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            //关于
            case R.id.tv_mine_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            //退出登录: phone and password stay, so the login screen is filled in again; the screens
            //that showed the user close.
            case R.id.tv_mine_exit:
                // An empty userId is the logged-out state: GetUserCenter tests it with isEmpty and
                // sends nothing.
                SharedPreferenceUtil.SaveData("userId", "");
                // CLEAR_TASK takes effect only together with NEW_TASK. The pair empties the
                // current task and makes LoginActivity its root, so Back cannot return to the
                // signed-in screens.
                startActivity(new Intent(mContext, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }
    }

    /**
     * 用户个人中心
     */
    private void GetUserCenter() {
        // isEmpty treats both null and "" as empty, so before any login no request is made.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            return;
        }
        // The request carries the stored userId and the fixed TSYSUSERID, the same pair the other
        // calls use.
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
                        // After the log and UtilBox.TER, the screen keeps the values it last
                        // showed.
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("用户个人中心" + response);
                        UserCenterBean bean = new Gson().fromJson(response, UserCenterBean.class);
                        if (bean.getResultCode() == 0) {
                            // Saved before the view check, so the flag is kept even when the view
                            // is gone by the time the answer arrives.
                            SharedPreferenceUtil.SaveData("isVip", bean.getData().getIsVip());
                            // The answer can arrive after onDestroyView has unbound the views.
                            if (tvMineName == null) {
                                return;
                            }
                            GlideUtil.ShowImage(bean.getData().getHeadImg(), ivMineHead);
                            tvMineName.setText(bean.getData().getNickName());
                            setNum(tvMineDfkNum, bean.getData().getDfk());
                            setNum(tvMineDfhNum, bean.getData().getDfh());
                            setNum(tvMineDshNum, bean.getData().getDsh());
                            setNum(tvMineYwcNum, bean.getData().getYwc());
                            // Balance arrives as text and is parsed to a double before ddf2
                            // formats it. Text that is not a number makes parseDouble throw
                            // NumberFormatException.
                            tvMineBalance.setText("余额  ¥ " + UtilBox.ddf2.format(Double.parseDouble(bean.getData().getBalance())));
                        }
                    }
                });
    }

    /**
     * A count badge shows only above 0; "" and "0" hide it.
     */
    private void setNum(TextView tv, String num) {
        // isEmpty also covers null, so a missing count hides the badge. Any other text, "00"
        // included, is shown as it is.
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(num);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the fields, and unregistering stops later events from calling
        // GetUserCenter for this view. An answer already on its way is caught by the tvMineName
        // check.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
