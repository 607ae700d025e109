/*
 * Shows one product's variants in a list and lets the user change how many of each variant are in
 * the cart. The header fields and the variant list both come from the launching Intent.
 * ButterKnife fills the view fields, and after that initView builds the adapter over the shared
 * list, and initData fills that list. Each plus, minus or typed count first updates the list row
 * and redraws it. It then sends the new absolute count to the server through AddShopCart, and on
 * success broadcasts refresh events over EventBus.
 */
package com.belvoro.kzks.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.home.GoodsSpecsAdapter;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.GoodsDetailBean;
import com.belvoro.kzks.dialog.DialogNum;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnStringClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StatusBarCompat;
import com.belvoro.kzks.utils.UtilBox;
import com.belvoro.kzks.view.RoundImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecsActivity extends FragmentActivity {


    /**
     * Set to this activity in onCreate and used as the Context for the adapter, the layout
     * manager, login checks and the request tag.
     */
    Context mContext;

    TextView tvGoodsSpecsPrice;

    TextView tvGoodsSpecsName;

    TextView tvGoodsSpecsType;

    RoundImageView ivGoodsSpecsPic;

    RecyclerView rvGoodsSpecs;

    TextView tvGoodsSpecsConfirm;

    /**
     * The adapter and the click handler share the same list, so a count changed in a row only
     * shows after notifyDataSetChanged.
     */
    GoodsSpecsAdapter adapter;
    List<GoodsDetailBean.DataBean.ProlistBean.DetailListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置打开和关闭动画
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        setContentView(R.layout.activity_goods_specs);

        mContext = this;
        // Binding has to happen before initView, because the view fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * Wired by GoodsSpecsActivity_ViewBinding to the confirm button and the background view; both
     * close the screen, and a click that UtilBox.isFastClick flags is ignored.
     */
    public void OnClick(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.view_goodsSpecs:
                finish();
                break;
            case R.id.tv_goodsSpecs_confirm:
                finish();
                break;
        }
    }

    private void initView() {
        GlideUtil.ShowImage(getIntent().getStringExtra("pic"), ivGoodsSpecsPic);
        tvGoodsSpecsName.setText(getIntent().getStringExtra("title"));
        // Shown as price, a slash, then unit, for example "12.5/box"; a missing extra appears as
        // the text "null".
        tvGoodsSpecsPrice.setText(getIntent().getStringExtra("price") + "/" + getIntent().getStringExtra("unit"));
        tvGoodsSpecsType.setText(getIntent().getStringExtra("type"));

        // The list must exist before initData runs, since initData only appends to it.
        list = new ArrayList<>();
        adapter = new GoodsSpecsAdapter(mContext, list);
        rvGoodsSpecs.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoodsSpecs.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Any change to a count requires a logged-in user; otherwise the click does
                // nothing here.
                if (!UtilBox.isLogin(mContext)) return;

                String num = list.get(position).getCartNum();
                String qgCount = list.get(position).getQgNum();
                // An empty cart count or qgNum counts as "0", so parseInt gets a number; any other
                // non-integer text would still make parseInt throw.
                if (TextUtils.isEmpty(num)) num = "0";
                if (TextUtils.isEmpty(qgCount)) qgCount = "0";
                int no = Integer.parseInt(num);
                switch (view.getId()) {
                    case R.id.item_iv_homeGoods_jia:
                        // qgNum sets a floor on the first add: with cartNum "" and qgNum "5", no
                        // goes 0 → 1, and since 1 < 5 it jumps to 5. With qgNum "0", plus just
                        // adds one.
                        no = no + 1;
                        if (no < Integer.parseInt(qgCount)) {
                            no = Integer.parseInt(qgCount);
                        }
                        list.get(position).setCartNum("" + no);
                        adapter.notifyDataSetChanged();
                        AddShopCart("" + no, list.get(position).getProUnitId());
                        break;
                    case R.id.item_iv_homeGoods_jian:
                        // At the floor, minus drops straight to zero: with qgNum "5", a count of 5
                        // becomes 0, not 4.
                        if (no == Integer.parseInt(qgCount)) {
                            list.get(position).setCartNum("0");
                            adapter.notifyDataSetChanged();
                            AddShopCart("0", list.get(position).getProUnitId());
                        } else {
                            // Below the floor, or when qgNum is 0, minus subtracts one but never
                            // goes under zero; a count of 0 is resent as 0.
                            if (no >= 1) {
                                no = no - 1;
                            }
                            list.get(position).setCartNum("" + no);
                            adapter.notifyDataSetChanged();
                            AddShopCart("" + no, list.get(position).getProUnitId());
                        }
                        break;
                    case R.id.item_tv_homeGoods_num:
                        // The dialog gets the current count and qgNum, and the callback parses the
                        // returned string as the new absolute count.
                        new DialogNum(GoodsSpecsActivity.this, num, qgCount, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String string) {
                                int num = Integer.parseInt(string);
                                list.get(position).setCartNum("" + num);
                                adapter.notifyDataSetChanged();
                                AddShopCart("" + num, list.get(position).getProUnitId());
                            }
                        });
                        break;
                }
            }
        });

    }

    private void initData() {
        // Expects the "list" extra to hold a serialized list of variant rows; this runs after
        // initView has created list and adapter.
        List<GoodsDetailBean.DataBean.ProlistBean.DetailListBean> data = (List<GoodsDetailBean.DataBean.ProlistBean.DetailListBean>) getIntent().getSerializableExtra("list");
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    //加入购物车
    private void AddShopCart(String num, String proUnitId) {

        // num is the full new quantity for that variant, not a change; userId comes from shared
        // preferences and proid from the "id" extra.
        Map<String, String> param = new HashMap<>();
        param.put("userId", SharedPreferenceUtil.getStringData("userId"));
        param.put("proid", getIntent().getStringExtra("id"));
        param.put("num", num);
        param.put("ProUnitId", proUnitId);//产品包装
        UtilBox.Log("添加或减少商品" + param);
        OkHttpUtils
                .post()
                .url(MyUrl.AddShopCart)
                .params(param)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String content) {
                        UtilBox.Log("添加或减少商品" + content);
                        // The five refresh events are posted only when resultCode is 0; on error
                        // the row keeps the count it was already given.
                        if (new Gson().fromJson(content, BaseBean.class).getResultCode() == 0) {
                            EventBus.getDefault().post("refreshCarNum");
                            EventBus.getDefault().post("refreshOne");
                            EventBus.getDefault().post("refreshTwo");
                            EventBus.getDefault().post("refreshThree");
                            EventBus.getDefault().post("refreshGoodsDetail");//刷新商品详情数量
                        }
                    }
                });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
