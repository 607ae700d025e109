/*
 * Shows one order, identified by the "id" string extra of the launching intent, and lets the user
 * act on it according to its server-side state. onCreate binds the views, builds the goods list,
 * then fires two independent POST requests: one for the order detail and one for its deposit
 * items. Their callbacks arrive in no fixed order and fill the shared fields (state, money
 * strings, coordinates, goods list, deposit list) that the click handler later reads. Button
 * actions open the map or payment screen, or confirm and then call UpdateState or DelState. On
 * success these post "refreshOrder" on the default EventBus and then either close the screen or
 * reload the detail.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.activity.GoodsDetailActivity;
import com.belvoro.kzks.activity.car.PayActivity;
import com.belvoro.kzks.adapter.mine.OrderDetailGoodsAdapter;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.OrderDetailBean;
import com.belvoro.kzks.bean.OverBean;
import com.belvoro.kzks.bean.YaDetailBean;
import com.belvoro.kzks.dialog.Dialog;
import com.belvoro.kzks.dialog.DialogOverInfo;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in the fields below. They start empty and are overwritten by each successful
 * detail response, so every click action uses whatever the latest response left.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_orderDetail_state)
    ImageView ivOrderDetailState;
    @BindView(R.id.tv_orderDetail_state)
    TextView tvOrderDetailState;
    @BindView(R.id.tv_orderDetail_name)
    TextView tvOrderDetailName;
    @BindView(R.id.tv_orderDetail_ads)
    TextView tvOrderDetailAds;
    @BindView(R.id.tv_orderDetail_driver)
    TextView tvOrderDetailDriver;
    @BindView(R.id.rv_orderDetail_goods)
    RecyclerView rvOrderDetailGoods;
    @BindView(R.id.tv_orderDetail_weight1)
    TextView tvOrderDetailWeight1;
    @BindView(R.id.tv_orderDetail_weight2)
    TextView tvOrderDetailWeight2;
    @BindView(R.id.tv_orderDetail_totalPrice)
    TextView tvOrderDetailTotalPrice;
    @BindView(R.id.tv_orderDetail_priceDifference)
    TextView tvOrderDetailPriceDifference;
    @BindView(R.id.tv_orderDetail_createPrice)
    TextView tvOrderDetailCreatePrice;
    @BindView(R.id.tv_orderDetail_overPrice)
    TextView tvOrderDetailOverPrice;
    @BindView(R.id.tv_orderDetail_overPrice2)
    TextView tvOrderDetailOverPrice2;
    @BindView(R.id.tv_orderDetail_realTotalPrice)
    TextView tvOrderDetailRealTotalPrice;
    @BindView(R.id.tv_orderDetail_realDisparityPrice)
    TextView tvOrderDetailRealDisparityPrice;
    @BindView(R.id.tv_orderDetail_payTpyp)
    TextView tvOrderDetailPayTpyp;
    @BindView(R.id.tv_orderDetail_num)
    TextView tvOrderDetailNum;
    @BindView(R.id.tv_orderDetail_createTime)
    TextView tvOrderDetailCreateTime;
    @BindView(R.id.tv_orderDetail_payTime)
    TextView tvOrderDetailPayTime;
    @BindView(R.id.tv_orderDetail_sendTime)
    TextView tvOrderDetailSendTime;
    @BindView(R.id.tv_orderDetail_getTime)
    TextView tvOrderDetailGetTime;
    @BindView(R.id.tv_orderDetail_pcg)
    TextView tvOrderDetailPcg;
    @BindView(R.id.tv_orderDetail_discount)
    TextView tvOrderDetailDiscount;
    @BindView(R.id.tv_orderDetail_disparityPrice)
    TextView tvOrderDetailDisparityPrice;
    @BindView(R.id.tv_orderDetail_remarks)
    TextView tvOrderDetailRemarks;
    @BindView(R.id.llayout_orderDetail_button)
    LinearLayout llayoutOrderDetailButton;
    @BindView(R.id.tv_orderDetail_left)
    TextView tvOrderDetailLeft;
    @BindView(R.id.tv_orderDetail_right)
    TextView tvOrderDetailRight;
    @BindView(R.id.llayout_orderDetail_discount)
    LinearLayout llayoutOrderDetailDiscount;
    @BindView(R.id.llayout_orderDetail_disparityPrice)
    LinearLayout llayoutOrderDetailDisparityPrice;
    @BindView(R.id.llayout_orderDetail_priceDifference)
    LinearLayout llayoutOrderDetailPriceDifference;
    @BindView(R.id.llayout_orderDetail_createPrice)
    LinearLayout llayoutOrderDetailCreatePrice;
    @BindView(R.id.llayout_orderDetail_overPrice)
    LinearLayout llayoutOrderDetailOverPrice;
    @BindView(R.id.llayout_orderDetail_totalPrice)
    LinearLayout llayoutOrderDetailTotalPrice;
    @BindView(R.id.llayout_orderDetail_realTotalPrice)
    LinearLayout llayoutOrderDetailRealTotalPrice;
    @BindView(R.id.llayout_orderDetail_realDisparityPrice)
    LinearLayout llayoutOrderDetailRealDisparityPrice;
    @BindView(R.id.tv_orderDetail_overDetail)
    TextView tvOrderDetailOverDetail;
    @BindView(R.id.llayout_orderDetail_over)
    LinearLayout llayoutOrderDetailOver;
    /**
     * Raw order state code from the detail response; while it is still empty, the right button
     * matches no branch.
     */
    String state = "";
    /**
     * Balance is copied from the response as-is, with no "0" default, so it may reach PayActivity
     * empty.
     */
    String balance = "";
    /**
     * Freight, price and over are first copied raw, then reassigned or defaulted to "0" further
     * down in the same callback; PayActivity receives the defaulted values.
     */
    String freight = "";
    String price = "";
    String over = "";
    /**
     * Goods list shared by reference with the adapter; it must be changed in place (clear then
     * addAll) so the adapter keeps seeing the same instance.
     */
    List<OrderDetailBean.DataBean.ListBean> list;
    /**
     * Deposit rows appended by the deposit response; only onCreate requests them, so the list
     * holds one response's rows and is not refreshed after a state change.
     */
    List<OverBean> listOver;
    OrderDetailGoodsAdapter adapter;
    /**
     * Driver coordinates from the detail response; only latitude is checked before opening the
     * map.
     */
    String latitude = "", longitude = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String setTitleText() {
        return "我的订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which touches rvOrderDetailGoods; without it the
        // bound fields are still null.
        ButterKnife.bind(this);
        initView();
        // The two requests run in parallel; tapping the deposit detail before its response arrives
        // shows an empty deposit list.
        OrderDetail();
        GetOverStockDetailByOrder();
    }

    @OnClick({R.id.tv_orderDetail_driver, R.id.tv_orderDetail_left, R.id.tv_orderDetail_right, R.id.tv_orderDetail_overDetail})
    public void OnClick(View v) {
        // Repeated taps that arrive too quickly are dropped, so one tap cannot open two dialogs or
        // send two requests.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_orderDetail_driver:
                // An empty latitude means no detail response has arrived yet, or the server sent
                // none; longitude is passed unchecked.
                if (!TextUtils.isEmpty(latitude)) {
                    startActivity(new Intent(mContext, OrderMapActivity.class)
                            .putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("latitude", latitude)
                            .putExtra("longitude", longitude));
                } else {
                    ToastUtils.showToast(mContext, "未获取到司机位置");
                }
                break;
            case R.id.tv_orderDetail_left:
                // The left button is only made visible in state "0"; confirming sends state "5",
                // which UpdateState treats as a cancel and closes the screen.
                new Dialog(mContext, "确定", "确定取消订单?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        UpdateState("5");
                    }
                });
                break;
            case R.id.tv_orderDetail_right:
                // The right button's action follows the state from the latest response. An empty
                // state (no response yet) falls through and does nothing here.
                if ("0".equals(state)) {
                    // PayActivity gets the order id plus the four amounts exactly as the detail
                    // callback last left them.
                    startActivity(new Intent(mContext, PayActivity.class).putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("over", over).putExtra("freight", freight).putExtra("balance", balance).putExtra("price", price));
                } else if ("1".equals(state)) {

                } else if ("2".equals(state)) {
                    // Confirming receipt sends state "4"; on success UpdateState reloads the
                    // detail instead of finishing, so the screen redraws with the new state's
                    // buttons.
                    new Dialog(mContext, "确定", "是否确认收货?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            UpdateState("4");
                        }
                    });
                } else if ("4".equals(state) || "5".equals(state)) {
                    // States "4" and "5" both show the right button as delete, and confirming
                    // removes the order through DelState.
                    new Dialog(mContext, "确定", "确认要删除该订单?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            DelState();
                        }
                    });
                }
                break;
            case R.id.tv_orderDetail_overDetail:
                // Passes the deposit rows collected so far and the deposit amount string, which is
                // already defaulted to "0" once a detail response has been processed.
                new DialogOverInfo(mContext, listOver, over);
                break;
        }
    }

    private void initView() {
        // Both lists are created before the adapter so that it holds the same list instance the
        // callbacks later refill.
        list = new ArrayList<>();
        listOver = new ArrayList<>();
        adapter = new OrderDetailGoodsAdapter(mContext, list);
        // Keeps the list from taking focus when its content is set.
        rvOrderDetailGoods.setFocusable(false);
        rvOrderDetailGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderDetailGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Only clicks on item_llayout_sureOrder open a goods page; the position indexes
                // the shared list, so it matches the row the adapter drew.
                switch (view.getId()) {
                    case R.id.item_llayout_sureOrder:
                        startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", list.get(postion).getGId()));
                        break;
                }
            }
        });
    }

    //订单详情
    private void OrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        // Every request on this screen uses the same "id" intent extra; a missing extra sends null
        // as the order id.
        map.put("orderId", getIntent().getStringExtra("id"));
        UtilBox.Log("订单详情" + map);
        // This request is tagged with the context, like the state and delete requests; the deposit
        // request is not tagged.
        OkHttpUtils.post().url(MyUrl.OrderDetail).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("订单详情" + response);
                // The response is parsed with Gson. A nonzero result code changes nothing, so the
                // screen keeps its previous values and fields.
                OrderDetailBean bean = new Gson().fromJson(response, OrderDetailBean.class);
                if (bean.getResultCode() == 0) {
                    // These raw copies run before the "0" defaults below; the state code read here
                    // drives both the view setup and the right-button action.
                    latitude = bean.getData().getOrder().getLat();
                    longitude = bean.getData().getOrder().getLng();
                    state = bean.getData().getOrder().getState();
                    balance = bean.getData().getBalance();
                    freight = bean.getData().getOrder().getSendMoney();
                    price = bean.getData().getOrder().getPayMoney();
                    over = bean.getData().getOrder().getYaMoney();
                    // Only orderWay "0" hides the pcg row; any other value, including null, shows
                    // it.
                    if ("0".equals(bean.getData().getOrder().getOrderWay())) {
                        tvOrderDetailPcg.setVisibility(View.GONE);
                    } else {
                        tvOrderDetailPcg.setVisibility(View.VISIBLE);
                    }
                    //订单状态    0  待付款   1  待发货    2  待收货    4  已完成    5  已取消
                    if ("0".equals(state)) {
                        tvOrderDetailState.setText("待付款");
                        ivOrderDetailState.setImageResource(R.mipmap.icon_daifukuan);
                        llayoutOrderDetailButton.setVisibility(View.VISIBLE);
                        tvOrderDetailLeft.setVisibility(View.VISIBLE);
                        tvOrderDetailRight.setVisibility(View.VISIBLE);
                        tvOrderDetailLeft.setText("取消订单");
                        tvOrderDetailRight.setText("去付款");
                        tvOrderDetailDriver.setVisibility(View.GONE);
                        tvOrderDetailPayTime.setVisibility(View.GONE);
                        tvOrderDetailSendTime.setVisibility(View.GONE);
                        tvOrderDetailGetTime.setVisibility(View.GONE);
                        tvOrderDetailPayTpyp.setVisibility(View.GONE);
                    } else if ("1".equals(state)) {
                        tvOrderDetailState.setText("待发货");
                        ivOrderDetailState.setImageResource(R.mipmap.icon_daifahuo);
                        llayoutOrderDetailButton.setVisibility(View.GONE);
                        tvOrderDetailDriver.setVisibility(View.GONE);
                        tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                        tvOrderDetailSendTime.setVisibility(View.GONE);
                        tvOrderDetailGetTime.setVisibility(View.GONE);
                        tvOrderDetailPayTpyp.setVisibility(View.VISIBLE);
                    } else if ("2".equals(state)) {
                        tvOrderDetailState.setText("待收货");
                        ivOrderDetailState.setImageResource(R.mipmap.icon_daishouhuo);
                        llayoutOrderDetailButton.setVisibility(View.VISIBLE);
                        tvOrderDetailLeft.setVisibility(View.GONE);
                        tvOrderDetailRight.setVisibility(View.VISIBLE);
                        tvOrderDetailRight.setText("确认收货");
                        tvOrderDetailDriver.setVisibility(View.VISIBLE);
                        tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                        tvOrderDetailSendTime.setVisibility(View.VISIBLE);
                        tvOrderDetailGetTime.setVisibility(View.GONE);
                        tvOrderDetailPayTpyp.setVisibility(View.VISIBLE);
                    } else if ("4".equals(state)) {
                        tvOrderDetailState.setText("已完成");
                        ivOrderDetailState.setImageResource(R.mipmap.icon_yiwancheng);
                        llayoutOrderDetailButton.setVisibility(View.VISIBLE);
                        tvOrderDetailLeft.setVisibility(View.GONE);
                        tvOrderDetailRight.setVisibility(View.VISIBLE);
                        tvOrderDetailRight.setText("删除");
                        tvOrderDetailDriver.setVisibility(View.GONE);
                        tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                        tvOrderDetailSendTime.setVisibility(View.VISIBLE);
                        tvOrderDetailGetTime.setVisibility(View.VISIBLE);
                        // The completed state shows ShouHuoTime as the receive time; the cancelled
                        // branch below shows the same field as the cancel time.
                        tvOrderDetailGetTime.setText("收货时间 : " + bean.getData().getOrder().getShouHuoTime());
                        tvOrderDetailPayTpyp.setVisibility(View.VISIBLE);
                    } else if ("5".equals(state)) {
                        // This branch sets no icon and leaves the driver, pay-time and pay-type
                        // rows with whatever visibility they already had.
                        tvOrderDetailState.setText("已取消");
                        llayoutOrderDetailButton.setVisibility(View.VISIBLE);
                        tvOrderDetailLeft.setVisibility(View.GONE);
                        tvOrderDetailRight.setVisibility(View.VISIBLE);
                        tvOrderDetailSendTime.setVisibility(View.GONE);
                        tvOrderDetailGetTime.setVisibility(View.VISIBLE);
                        tvOrderDetailGetTime.setText("取消时间 : " + bean.getData().getOrder().getShouHuoTime());
                        tvOrderDetailRight.setText("删除");
                    }
                    tvOrderDetailName.setText("店铺名称 : " + bean.getData().getOrder().getLinkMan() + "  " + bean.getData().getOrder().getLinkTel());
                    tvOrderDetailAds.setText("店铺地址 : " + bean.getData().getOrder().getFullAddress());
                    // The contents are replaced rather than the list being reassigned, because the
                    // adapter still holds the original list.
                    list.clear();
                    list.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    // Each amount or weight string defaults to "0" when null or empty so that the
                    // Double.parseDouble calls below do not throw; a non-numeric value would still
                    // throw inside this callback.
                    String disprice = bean.getData().getOrder().getTMoney();
                    if (TextUtils.isEmpty(disprice)) {
                        disprice = "0";
                    }
                    //商品总价
                    price = bean.getData().getOrder().getPayMoney();
                    if (TextUtils.isEmpty(price)) {
                        price = "0";
                    }
                    String paymoney = bean.getData().getOrder().getRealMoney();
                    if (TextUtils.isEmpty(paymoney)) {
                        paymoney = "0";
                    }
                    String createPrice = bean.getData().getOrder().getUserMoney();
                    if (TextUtils.isEmpty(createPrice)) {
                        createPrice = "0";
                    }
                    String pcg = bean.getData().getOrder().getPriceDifference();
                    if (TextUtils.isEmpty(pcg)) {
                        pcg = "0";
                    }
                    //运费
                    freight = bean.getData().getOrder().getSendMoney();
                    if (TextUtils.isEmpty(freight)) {
                        freight = "0";
                    }
                    //预估重量
                    String weigth = bean.getData().getOrder().getWeight();
                    if (TextUtils.isEmpty(weigth)) {
                        weigth = "0";
                    }
                    //称重重量
                    String relweigth = bean.getData().getOrder().getRealWeight();
                    if (TextUtils.isEmpty(relweigth)) {
                        relweigth = "0";
                    }
                    // The deposit amount is defaulted only here, after the raw copy, and it feeds
                    // both deposit price rows.
                    if (TextUtils.isEmpty(over))
                        over = "0";
                    // Every displayed amount goes through the UtilBox.ddf2 formatter after
                    // parsing.
                    tvOrderDetailOverPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(over)));
                    tvOrderDetailOverPrice2.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(over)));
                    // Weights are formatted with ddf2 and then passed through UtilBox.getFormatNum
                    // before the unit is appended.
                    tvOrderDetailWeight1.setText("估算重量 : " + UtilBox.getFormatNum(UtilBox.ddf2.format(Double.parseDouble(weigth))) + "斤");
                    tvOrderDetailWeight2.setText("实际重量 : " + UtilBox.getFormatNum(UtilBox.ddf2.format(Double.parseDouble(relweigth))) + "斤");
                    // A leading minus is moved in front of the currency sign. For example, "-3.5"
                    // becomes "- ¥ " plus the formatted 3.5, and "2" becomes "¥ " plus the
                    // formatted 2.
                    tvOrderDetailPriceDifference.setText(pcg.startsWith("-") ? "- ¥ " + UtilBox.ddf2.format(Math.abs(Double.parseDouble(pcg))) : "¥ " + UtilBox.ddf2.format(Double.parseDouble(pcg)));
                    tvOrderDetailTotalPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(price)));
                    tvOrderDetailCreatePrice.setText(createPrice.startsWith("-") ? "- ¥ " + UtilBox.ddf2.format(Math.abs(Double.parseDouble(createPrice))) : "¥ " + UtilBox.ddf2.format(Double.parseDouble(createPrice)));
                    // Freight above zero shows as an amount; zero, which includes an empty freight
                    // defaulted to "0", or a negative value shows the free-shipping text instead.
                    tvOrderDetailRealTotalPrice.setText(Double.parseDouble(freight) > 0 ? "¥ " + UtilBox.ddf2.format(Double.parseDouble(freight)) : "包邮");
                    tvOrderDetailDisparityPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(disprice)));
                    tvOrderDetailRealDisparityPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(paymoney)));
                    tvOrderDetailNum.setText("订单编号 : " + bean.getData().getOrder().getOrderNum());
                    tvOrderDetailCreateTime.setText("下单时间 : " + bean.getData().getOrder().getDownTime());
                    tvOrderDetailPayTime.setText("付款时间 : " + bean.getData().getOrder().getPayTime());
                    String payType = bean.getData().getOrder().getPayType();
                    // This runs after the state block, so payType "1" hides the pay-time row even
                    // in states that just made it visible. Payment codes other than 0 to 3 leave
                    // the pay-type text unchanged.
                    if ("1".equals(payType)) {
                        tvOrderDetailPayTime.setVisibility(View.GONE);
                        tvOrderDetailPayTpyp.setText("付款方式 : 货到付款");
                    } else if ("0".equals(payType)) {
                        tvOrderDetailPayTpyp.setText("付款方式 : 微信支付");
                    } else if ("2".equals(payType)) {
                        tvOrderDetailPayTpyp.setText("付款方式 : 支付宝支付");
                    } else if ("3".equals(payType)) {
                        tvOrderDetailPayTpyp.setText("付款方式 : 余额支付");
                    }
                    tvOrderDetailSendTime.setText("发货时间 : " + bean.getData().getOrder().getFaHuoTime());
                    String remark = bean.getData().getOrder().getRemark();
                    // An empty or null remark is shown as the "none" text rather than left blank.
                    if (TextUtils.isEmpty(remark)) {
                        remark = "无";
                    }
                    tvOrderDetailRemarks.setText("订单备注 : " + remark);
                }
            }
        });
    }

    //获取押金详情
    private void GetOverStockDetailByOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", getIntent().getStringExtra("id"));
        UtilBox.Log("押金详情" + map);
        // This response is parsed with fastjson rather than Gson, and the request carries no tag.
        OkHttpUtils.post().url(MyUrl.GetOverStockDetailByOrder).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("押金详情" + response);
                YaDetailBean bean = JSON.parseObject(response, YaDetailBean.class);
                if (bean.getResultCode() == 0) {
                    // Each server entry becomes one OverBean with name, price and count. Entries
                    // are appended without clearing, and a nonzero result code adds nothing.
                    for (YaDetailBean.DataBean dataBean : bean.getData()) {
                        OverBean overBean = new OverBean();
                        overBean.setTitle(dataBean.getOverName());
                        overBean.setPrice(dataBean.getOverPrice());
                        overBean.setNum(dataBean.getGNum());
                        listOver.add(overBean);
                    }
                }
            }
        });
    }

    //修改订单状态
    private void UpdateState(final String type) {
        // The new state code is sent as "state", and the order id goes under the parameter name
        // "orderid" in this request.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("id"));
        map.put("state", type);
        UtilBox.Log("修改订单状态" + map);
        OkHttpUtils.post().url(MyUrl.UpdateState).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("修改订单状态" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // The server message is toasted whether or not the update succeeded.
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getResultCode() == 0) {
                    // On success the string "refreshOrder" is posted on the default EventBus
                    // before this screen finishes or reloads.
                    EventBus.getDefault().post("refreshOrder");
                    // A cancel ("5") closes the screen. Any other state reloads only the order
                    // detail, which rewrites the state field that drives the right button; the
                    // deposit rows are not reloaded.
                    if ("5".equals(type)) {
                        finish();
                    } else {
                        OrderDetail();
                    }
                }
            }
        });
    }

    //删除订单
    private void DelState() {
        // Deletes the order by id. The toast, event posting and finish follow the same pattern as
        // the cancel path of UpdateState.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", getIntent().getStringExtra("id"));
        UtilBox.Log("删除订单" + map);
        OkHttpUtils.post().url(MyUrl.DelState).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("删除订单" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                // The screen is closed only when the server reports result code 0; otherwise it
                // stays open after the toast.
                if (bean.getResultCode() == 0) {
                    EventBus.getDefault().post("refreshOrder");
                    finish();
                }
            }
        });
    }
}
