/*
 * Shows an order confirmation screen for goods passed in through the intent, lets the user pick a
 * delivery address, and submits the order to one of two endpoints before opening PayActivity.
 * onCreate binds the views, creates the lists, and fills the goods and price labels from intent
 * extras. It then requests the user's address list. That response and a result from
 * ChoiceAddressActivity both set addressId and switch between the "add address" prompt and the
 * address block. The prompt's visibility is what gates submission. After a successful submit the
 * activity posts refresh events, hands the order id and amounts to PayActivity, and finishes
 * itself.
 */
package com.belvoro.kzks.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.car.SureOrderGoodsAdapter;
import com.belvoro.kzks.bean.AddresslistBean;
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.bean.ConfirmOrderBean;
import com.belvoro.kzks.bean.OverBean;
import com.belvoro.kzks.dialog.DialogOverInfo;
import com.belvoro.kzks.dialog.DialogUserDiscount;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SureOrderActivity extends BaseActivity {

    /**
     * Backing list of the goods adapter; initView creates it and initData fills it from the "bean"
     * extra.
     */
    List<CardBean.DataBean.ListBean> list;
    List<AddresslistBean.DataBean.ListBean> listAddress;
    List<String> listDiscount;
    /**
     * Replaced in initData by the serialized "listOver" extra, which is then handed to
     * DialogOverInfo; it can be null if that extra is absent.
     */
    List<OverBean> listOver;
    SureOrderGoodsAdapter adapter;
    @BindView(R.id.rv_sureOrder)
    RecyclerView rvSureOrder;
    @BindView(R.id.et_sureOrder)
    EditText etSureOrder;
    @BindView(R.id.tv_sureOrder_discount)
    TextView tvSureOrderDiscount;
    @BindView(R.id.tv_sureOrder_freight)
    TextView tvSureOrderFreight;
    @BindView(R.id.tv_sureOrder_countPrice)
    TextView tvSureOrderCountPrice;
    @BindView(R.id.tv_sureOrder_address)
    TextView tvSureOrderAddress;
    @BindView(R.id.tv_sureOrder_name)
    TextView tvSureOrderName;
    @BindView(R.id.llayout_sureOrder_address)
    LinearLayout llayoutSureOrderAddress;
    @BindView(R.id.tv_sureOrder_confirm)
    TextView tvSureOrderConfirm;
    @BindView(R.id.iv_sureOrder_next)
    ImageView ivSureOrderNext;
    @BindView(R.id.iv_sureOrder_ads)
    ImageView ivSureOrderAds;
    @BindView(R.id.tv_sureOrder_addAddress)
    TextView tvSureOrderAddAddress;
    @BindView(R.id.llayout_sureOrder_addAddress)
    LinearLayout llayoutSureOrderAddAddress;
    @BindView(R.id.tv_sureOrder_overDetail)
    TextView tvSureOrderOverDetail;
    @BindView(R.id.llayout_sureOrder_over)
    LinearLayout llayoutSureOrderOver;
    @BindView(R.id.tv_sureOrder_overPrice)
    TextView tvSureOrderOverPrice;
    /**
     * Starts empty and is set either from the first address the server returns or from an address
     * chosen in ChoiceAddressActivity; submitted as "addressid".
     */
    String addressId = "";
    /**
     * Holds the "over" extra, or "0" when that is missing or empty; it is added into the displayed
     * total and forwarded to PayActivity.
     */
    String over = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must run before initView, because initView configures rvSureOrder, which is null until
        // bound.
        ButterKnife.bind(this);

        // Order matters: initView creates the lists that initData and initDataDiscount add to.
        // addressList only starts a request, and its views update when the response arrives.
        initView();
        initData();
        addressList();
        initDataDiscount();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_sure_order;
    }

    @Override
    public String setTitleText() {
        return "确认订单";
    }

    @OnClick({R.id.llayout_sureOrder_address, R.id.tv_sureOrder_confirm, R.id.tv_sureOrder_discount, R.id.tv_sureOrder_addAddress, R.id.tv_sureOrder_overDetail})
    public void OnClick(View clicked) {
        // The whole click is ignored when UtilBox.isFastClick() returns true.
        if (UtilBox.isFastClick()) return;
        switch (clicked.getId()) {
            case R.id.tv_sureOrder_confirm:
                //提交订单
                if (tvSureOrderAddAddress.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast(mContext, "请选择收货地址");
                } else {
                    // The "type" extra picks the endpoint: "0" goes to ConfimOrder and "1" to
                    // ConfimOrder1; any other value or a missing extra makes confirm do nothing.
                    if ("0".equals(getIntent().getStringExtra("type"))) {
                        ConfimOrder();
                    } else if ("1".equals(getIntent().getStringExtra("type"))) {
                        ConfimOrder1();
                    }

                }

                break;
            case R.id.tv_sureOrder_discount:
                new DialogUserDiscount(mContext, listDiscount, new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {

                    }
                });
                break;
            case R.id.tv_sureOrder_addAddress:
                //新增收货地址
                startActivityForResult(new Intent(mContext, ChoiceAddressActivity.class), 0);
                break;
            case R.id.llayout_sureOrder_address:
                //选择收货地址
                startActivityForResult(new Intent(mContext, ChoiceAddressActivity.class), 0);
                break;
            case R.id.tv_sureOrder_overDetail:
                new DialogOverInfo(mContext, listOver,getIntent().getStringExtra("over"));
                break;
        }
    }

    private void initDataDiscount() {
        listDiscount.add("");
        listDiscount.add("");
        listDiscount.add("");

        listDiscount.add("");
        listDiscount.add("");
        listDiscount.add("");

        listDiscount.add("");
        listDiscount.add("");
        listDiscount.add("");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or with no data, the current address stays.
        if (resultCode == RESULT_OK && data != null) {
            // Switches to the chosen-address state: hiding the prompt also unblocks confirm. The
            // "id", "name", "phone" and "detail" extras then fill addressId and the two labels.
            tvSureOrderAddAddress.setVisibility(View.GONE);
            llayoutSureOrderAddAddress.setVisibility(View.GONE);

            ivSureOrderAds.setVisibility(View.VISIBLE);
            ivSureOrderNext.setVisibility(View.VISIBLE);

            llayoutSureOrderAddress.setVisibility(View.VISIBLE);

            addressId = data.getStringExtra("id");
            tvSureOrderName.setText("店铺名称 : " + data.getStringExtra("name") + "  " + data.getStringExtra("phone"));
            tvSureOrderAddress.setText("店铺地址 : " + data.getStringExtra("detail"));
        }
    }

    private void initView() {
        list = new ArrayList<>();
        listDiscount = new ArrayList<>();
        listOver = new ArrayList<>();
        listAddress = new ArrayList<>();
        // The adapter shares list by reference, so initData's addAll followed by
        // notifyDataSetChanged is enough to show the goods.
        adapter = new SureOrderGoodsAdapter(mContext, list);
        rvSureOrder.setFocusable(false);
        rvSureOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvSureOrder.setAdapter(adapter);
    }

    private void initData() {
        // The "bean" extra must be present, because addAll throws NullPointerException on a null
        // collection.
        List<CardBean.DataBean.ListBean> goods = (List<CardBean.DataBean.ListBean>) getIntent().getSerializableExtra("bean");
        list.addAll(goods);
        adapter.notifyDataSetChanged();

        String freight = getIntent().getStringExtra("freight");
        String price = getIntent().getStringExtra("price");
        over = getIntent().getStringExtra("over");

        // A missing or empty value becomes "0" before parsing, because Double.parseDouble rejects
        // an empty string.
        if (TextUtils.isEmpty(over)){
            over = "0";
        }
        tvSureOrderOverPrice.setText("¥" + UtilBox.getFormatNum(UtilBox.ddf2.format(Double.parseDouble(over))));
        listOver = (List<OverBean>) getIntent().getSerializableExtra("listOver");

        if (TextUtils.isEmpty(freight)) {
            freight = "0";
        }
        // Freight above zero is shown unformatted after a yen sign; zero, a negative value or a
        // missing extra shows the free-shipping label instead.
        if (Double.parseDouble(freight) > 0) {
            tvSureOrderFreight.setText("¥ " + freight);
        } else {
            tvSureOrderFreight.setText("包邮");
        }
        //商品总额
        tvSureOrderCountPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(freight) + Double.parseDouble(price) + Double.parseDouble(over)));

    }

    private void addressList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        UtilBox.Log("地址列表" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.addressList)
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
                        UtilBox.Log("地址列表" + s);
                        // Only resultCode 0 touches the views; any other code leaves the screen,
                        // and addressId, as they were.
                        AddresslistBean bean = new Gson().fromJson(s, AddresslistBean.class);
                        if (bean.getResultCode() == 0) {
                            // The list is replaced rather than appended, so it mirrors the latest
                            // response.
                            listAddress.clear();
                            listAddress.addAll(bean.getData().getList());
                            // An empty list shows the add-address prompt and hides the address
                            // block, which blocks confirm until an address is chosen.
                            if (listAddress.size() == 0) {
                                tvSureOrderAddAddress.setVisibility(View.VISIBLE);
                                llayoutSureOrderAddAddress.setVisibility(View.VISIBLE);

                                ivSureOrderAds.setVisibility(View.GONE);
                                ivSureOrderNext.setVisibility(View.GONE);

                                llayoutSureOrderAddress.setVisibility(View.GONE);
                            } else {
                                tvSureOrderAddAddress.setVisibility(View.GONE);
                                llayoutSureOrderAddAddress.setVisibility(View.GONE);

                                ivSureOrderAds.setVisibility(View.VISIBLE);
                                llayoutSureOrderAddress.setVisibility(View.VISIBLE);
                                ivSureOrderNext.setVisibility(View.VISIBLE);

                                // The first returned address becomes the default. Whichever runs
                                // last, this response or onActivityResult, decides addressId.
                                addressId = listAddress.get(0).getAddressId();
                                tvSureOrderName.setText("店铺名称 : " + listAddress.get(0).getUserName() + "  " + listAddress.get(0).getTelphone());
                                tvSureOrderAddress.setText("店铺地址 : " + listAddress.get(0).getAddressDetail());
                            }

                        }
                    }
                });
    }

    //提交订单
    private void ConfimOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // json, cartIds and price are forwarded exactly as this activity received them. The
        // "freight" extra is sent under "sendprice", and the remark may be an empty string.
        params.put("json", getIntent().getStringExtra("json"));
        params.put("cartIds", getIntent().getStringExtra("cartIds"));

        params.put("price", getIntent().getStringExtra("price"));

        params.put("sendprice", getIntent().getStringExtra("freight"));
        params.put("addressid", addressId);
        params.put("remark", etSureOrder.getText().toString());
        params.put("DangOrderWay", "1");
        UtilBox.Log("提交订单" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.ConfimOrder)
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
                        UtilBox.Log("提交订单" + s);
                        ConfirmOrderBean bean = new Gson().fromJson(s, ConfirmOrderBean.class);
                        // The server message is shown for every parsed response, success or not.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getResultCode() == 0) {
                            // Five refresh strings are posted on the default EventBus so that
                            // subscribers elsewhere can reload before this screen closes.
                            EventBus.getDefault().post("refreshUserCenter");
                            EventBus.getDefault().post("refreshCarNum");
                            EventBus.getDefault().post("refreshOne");
                            EventBus.getDefault().post("refreshTwo");
                            EventBus.getDefault().post("refreshThree");
                            // PayActivity gets the order id and balance from the response, plus
                            // over, freight and price from here. finish removes this screen, so
                            // going back does not return to an already submitted order.
                            startActivity(new Intent(mContext, PayActivity.class).putExtra("id", bean.getData().getOrderid()).putExtra("over", over).putExtra("balance", bean.getData().getBalance()).putExtra("freight", getIntent().getStringExtra("freight")).putExtra("price", getIntent().getStringExtra("price")));
                            finish();

                        }
                    }
                });
    }

    //提交订单
    private void ConfimOrder1() {
        // Matches ConfimOrder except that it posts to MyUrl.ConfimOrder1 and adds "ptid"; success
        // handling is the same.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("json", getIntent().getStringExtra("json"));
        params.put("cartIds", getIntent().getStringExtra("cartIds"));

        params.put("price", getIntent().getStringExtra("price"));

        params.put("sendprice", getIntent().getStringExtra("freight"));
        params.put("addressid", addressId);
        params.put("remark", etSureOrder.getText().toString());
        // "ptid" takes the intent's "id" extra; it is sent as null if that extra is absent.
        params.put("ptid", getIntent().getStringExtra("id"));
        params.put("DangOrderWay", "1");
        UtilBox.Log("提交订单" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.ConfimOrder1)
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
                        UtilBox.Log("提交订单" + s);
                        ConfirmOrderBean bean = new Gson().fromJson(s, ConfirmOrderBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post("refreshUserCenter");
                            EventBus.getDefault().post("refreshCarNum");
                            EventBus.getDefault().post("refreshOne");
                            EventBus.getDefault().post("refreshTwo");
                            EventBus.getDefault().post("refreshThree");
                            startActivity(new Intent(mContext, PayActivity.class).putExtra("id", bean.getData().getOrderid()).putExtra("over", over).putExtra("balance", bean.getData().getBalance()).putExtra("freight", getIntent().getStringExtra("freight")).putExtra("price", getIntent().getStringExtra("price")));
                            finish();

                        }
                    }
                });
    }
}
