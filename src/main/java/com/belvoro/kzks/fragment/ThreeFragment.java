/*
 * Shows the signed-in user's cart as a paged, refreshable list, keeps the footer totals in step
 * with the checked rows, and starts checkout. onCreateView binds the views, registers on EventBus,
 * builds lists, adapters and listeners in initView, then loads page one with ShopCartList. Every
 * change to selection or quantity ends in initPrice, which rebuilds listJson, listSpell, listOver,
 * cartIds and the price, freight and over strings from list. Checkout sends a stock check through
 * ishavekc and only on success hands those values to SureOrderActivity. list is shared with
 * CarAdapter and listSpell with SpellDetailAdapter, so both are changed in place and never
 * reassigned.
 */
package com.belvoro.kzks.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.GoodsDetailActivity;
import com.belvoro.kzks.activity.car.SureOrderActivity;
import com.belvoro.kzks.adapter.car.CarAdapter;
import com.belvoro.kzks.adapter.car.SpellDetailAdapter;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.bean.OverBean;
import com.belvoro.kzks.dialog.Dialog;
import com.belvoro.kzks.dialog.DialogNum;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnStringClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.belvoro.kzks.view.MaxHeightRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ThreeFragment extends Fragment {

    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    /**
     * The selected state of this view is the select-all flag: a click toggles it and copies it to
     * every row, and a row toggle or list load recomputes it from the rows.
     */
    @BindView(R.id.tv_car_all)
    TextView tvCarAll;//全选
    @BindView(R.id.refresh_car)
    SmartRefreshLayout refreshCar;
    @BindView(R.id.iv_car_noData)
    ImageView ivCarNoData;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    /**
     * Visible only while the last loaded sendMoney is above zero.
     */
    @BindView(R.id.tv_car_freightHint)
    TextView tvCarFreightHint;//运费提示
    @BindView(R.id.tv_car_depositDetail)
    TextView tvCarDepositDetail;//押框详情
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;//总重量
    @BindView(R.id.tv_car_freight)
    TextView tvCarFreight;//运费
    @BindView(R.id.tv_car_goodsPrice)
    TextView tvCarGoodsPrice;//商品金额
    @BindView(R.id.tv_car_deposit)
    TextView tvCarDeposit;//押框金额
    @BindView(R.id.tv_car_countPrice)
    TextView tvCarCountPrice;//合计实付
    /**
     * Panel toggled by the deposit-detail text and closed by either the close icon or the covering
     * view.
     */
    @BindView(R.id.llayout_car_spell)
    LinearLayout llayoutCarSpell;//拼框详情
    @BindView(R.id.view_car_spellClose)
    View viewCarSpellClose;//结算遮住
    @BindView(R.id.iv_car_spell_close)
    ImageView ivCarSpellClose;
    /**
     * Lists listSpell through adapterSpell.
     */
    @BindView(R.id.rv_car_spell_price)
    MaxHeightRecyclerView rvCarSpellPrice;
    @BindView(R.id.tv_carSpell_deposit)
    TextView tvCarSpellDeposit;//拼框金额总计
    @BindView(R.id.llayout_car_buttom)
    LinearLayout llayoutCarButtom;
    @BindView(R.id.tv_car_confirm)
    TextView tvCarConfirm;//结算

    /**
     * Kept so onDestroyView can undo the binding made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach; used as the Context for adapters, dialogs and toasts, and as the tag of
     * every OkHttp request.
     */
    Context mContext;
    /**
     * Wraps list itself, so any change to list needs notifyDataSetChanged to show.
     */
    CarAdapter adapter;
    SpellDetailAdapter adapterSpell;
    /**
     * Rows loaded so far across pages: page 1 replaces the contents and later pages append.
     */
    List<CardBean.DataBean.ListBean> list;
    /**
     * One OverBean per checked row with a deposit, rebuilt by initPrice and passed to checkout as
     * "listOver".
     */
    List<OverBean> listOver;
    /**
     * Checked rows taken at the moment the confirm button is pressed; passed to checkout as
     * "bean".
     */
    List<CardBean.DataBean.ListBean> listOrder;
    /**
     * goodsid/num/ProUnitId maps for the checked rows, built by initPrice and sent to checkout as
     * a JSON string.
     */
    List<Map<String, String>> listJson;
    /**
     * Checked rows whose overId is neither empty nor "0"; the same instance backs adapterSpell.
     */
    List<CardBean.DataBean.ListBean> listSpell;


    /**
     * 1-based page number for ShopCartList; load-more raises it before the request and a failed
     * load lowers it again.
     */
    int page = 1;
    /**
     * price, freight, over and weight are the formatted strings initPrice last produced; checkout
     * reads price, freight and over.
     */
    String price = "";//商品金额
    String freight = "";//运费
    String over = "";//押框金额
    String weight = "";//总重量
    /**
     * Comma-joined cart ids of the checked rows with a trailing comma, for example "12,15,".
     */
    String cartIds = "";
    /**
     * Default to "0" so Double.parseDouble works before the first load; a sendMoney above zero
     * means freight is charged when the checked weight is below qsWeight.
     */
    String sendMoney = "0", qsWeight = "0";//运费,包邮重量

    /**
     * mContext must be set here, before onCreateView, because initView and ShopCartList use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Binding must come before initView, which touches the bound views, and initView must come
     * before ShopCartList, whose callback fills list and notifies adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, null);
        unbinder = ButterKnife.bind(this, view);
        //注册EventBus
        EventBus.getDefault().register(this);
        initView();
        ShopCartList();
        return view;
    }

    /**
     * Handles select-all, the deposit panel and checkout.
     */
    @OnClick({R.id.tv_car_all, R.id.tv_car_depositDetail, R.id.iv_car_spell_close, R.id.view_car_spellClose, R.id.llayout_car_confirm})
    public void OnClick(View view) {
        // A click is dropped whenever UtilBox.isFastClick returns true.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_car_all://全选
                // The flag is flipped first and then written to every row, so all rows end up
                // matching it.
                tvCarAll.setSelected(!tvCarAll.isSelected());
                for (int i = 0; i < list.size(); i++) {
                    if (tvCarAll.isSelected()) {
                        list.get(i).setChick(true);
                    } else {
                        list.get(i).setChick(false);
                    }
                }
                adapter.notifyDataSetChanged();
                initPrice();//计算价格
                break;
            case R.id.tv_car_depositDetail://押框详情
                // listSpell reflects the checked rows as of the last initPrice, so with no deposit
                // row checked the toast shows instead of the panel.
                if (listSpell.size() == 0) {
                    ToastUtils.showToast(mContext, "无押框商品");
                } else {
                    if (llayoutCarSpell.getVisibility() == View.VISIBLE) {
                        llayoutCarSpell.setVisibility(View.GONE);
                    } else {
                        llayoutCarSpell.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_car_spell_close://拼框详情关闭
            case R.id.view_car_spellClose:
                llayoutCarSpell.setVisibility(View.GONE);
                break;

            case R.id.llayout_car_confirm://结算
                // Cleared first so repeated presses do not pile up rows from earlier attempts.
                listOrder.clear();
                // stockList carries the same fields as listJson, but it is built here only for the
                // stock check.
                List<Map<String, String>> stockList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChick()) {
                        listOrder.add(list.get(i));
                        Map<String, String> map = new HashMap<>();
                        map.put("goodsid", list.get(i).getGoodId());
                        map.put("num", list.get(i).getNum());
                        map.put("ProUnitId", list.get(i).getProUnitId());
                        stockList.add(map);
                    }
                }
                // With nothing checked only the toast shows; otherwise checkout waits for the
                // stock check's answer.
                if (listOrder.size() == 0) {
                    ToastUtils.showToast(mContext, "请选择要购买的物品");
                } else {
                    ishavekc(JSON.toJSONString(stockList));
                }
                break;
        }
    }

    /**
     * Receives String events on the main thread and reacts only to "refreshThree", reloading page
     * 1 and zeroing the footer until the response recomputes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String msg) {
        if ("refreshThree".equals(msg)) {
            listSpell.clear();
            page = 1;
            ShopCartList();
            tvCarAll.setSelected(false);
            // Before anything is recalculated the freight shows "¥ 0.00" if freight can apply,
            // otherwise "包邮".
            if (Double.parseDouble(sendMoney) > 0) {
                tvCarFreight.setText("¥ 0.00");
            } else {
                tvCarFreight.setText("包邮");
            }
            tvCarGoodsPrice.setText("¥ 0.00");
            tvCarCountPrice.setText("¥ 0.00");
            tvCarWeight.setText("(0斤)");
            tvCarDeposit.setText("¥ 0.00");
            tvCarSpellDeposit.setText("¥ 0.00");
        }
    }

    //计算价格
    private void initPrice() {
        // These lists are reused and shared with adapters and checkout, so they are emptied and
        // refilled instead of replaced.
        listJson.clear();
        listSpell.clear();
        listOver.clear();
        cartIds = "";
        double weightTotal = 0;
        double priceTotal = 0;
        double overTotal = 0;//押框价格
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChick()) {
                Map<String, String> mapJson = new HashMap<>();
                mapJson.put("goodsid", list.get(i).getGoodId());
                mapJson.put("num", list.get(i).getNum());
                mapJson.put("ProUnitId", list.get(i).getProUnitId());
                listJson.add(mapJson);
                // Leaves a trailing comma after the last id.
                cartIds = cartIds + list.get(i).getCartId() + ",";
                priceTotal = priceTotal + (Double.parseDouble(list.get(i).getTotalMoney()) * Integer.parseInt(list.get(i).getNum()));//订单总额
                weightTotal = weightTotal + (Double.parseDouble(list.get(i).getTotalWeight()) * Integer.parseInt(list.get(i).getNum()));//总重量
                // Any overId other than empty or "0" counts toward the deposit.
                if (!TextUtils.isEmpty(list.get(i).getOverId()) && !"0".equals(list.get(i).getOverId())) {
                    listSpell.add(list.get(i));
                    overTotal = overTotal + Double.parseDouble(list.get(i).getOverMoney()) * Integer.parseInt(list.get(i).getNum());//押框金额
                }

                // listOver skips the same rows, so it holds one entry per row in listSpell.
                if (!TextUtils.isEmpty(list.get(i).getOverId()) && !"0".equals(list.get(i).getOverId())) {
                    OverBean bean = new OverBean();
                    bean.setTitle(list.get(i).getOverName());
                    bean.setNum(list.get(i).getNum());
                    bean.setPrice(list.get(i).getOverMoney());
                    listOver.add(bean);
                }
            }
        }
        // Weight is formatted with UtilBox.ddf2 and then passed through UtilBox.getFormatNum
        // before display.
        tvCarWeight.setText("(" + UtilBox.getFormatNum(UtilBox.ddf2.format(weightTotal)) + "斤)");
        //重量
        if (Double.parseDouble(sendMoney) > 0) {
            // The threshold is inclusive: a weight equal to qsWeight already ships free.
            if (weightTotal >= Double.parseDouble(qsWeight)) { //满足包邮重量
                price = UtilBox.ddf2.format(priceTotal);
                freight = "0.00";
                tvCarFreight.setText("包邮");
                over = UtilBox.ddf2.format(overTotal);
                tvCarDeposit.setText("¥ " + UtilBox.ddf2.format(overTotal));
                tvCarSpellDeposit.setText("¥ " + UtilBox.ddf2.format(overTotal));
                tvCarGoodsPrice.setText("¥ " + UtilBox.ddf2.format(priceTotal));
                tvCarCountPrice.setText("¥ " + UtilBox.ddf2.format(priceTotal + overTotal));
            } else {
                price = UtilBox.ddf2.format(priceTotal);
                freight = UtilBox.ddf2.format(Double.parseDouble(sendMoney));
                // With nothing priced checked, every footer value shows zero, freight included,
                // rather than charging freight on an empty selection.
                if (priceTotal > 0) {
                    over = UtilBox.ddf2.format(overTotal);
                    tvCarDeposit.setText("¥ " + UtilBox.ddf2.format(overTotal));
                    tvCarSpellDeposit.setText("¥ " + UtilBox.ddf2.format(overTotal));
                    tvCarFreight.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(sendMoney)));
                    tvCarGoodsPrice.setText("¥ " + UtilBox.ddf2.format(priceTotal));
                    tvCarCountPrice.setText("¥ " + UtilBox.ddf2.format(priceTotal + Double.parseDouble(sendMoney) + overTotal));
                } else {
                    over = "0";
                    tvCarDeposit.setText("¥ 0.00");
                    tvCarSpellDeposit.setText("¥ 0.00");
                    tvCarFreight.setText("¥ 0.00");
                    tvCarGoodsPrice.setText("¥ 0.00");
                    tvCarCountPrice.setText("¥ 0.00");
                }
            }
        } else {
            price = UtilBox.ddf2.format(priceTotal);
            freight = "0.00";
            tvCarFreight.setText("包邮");
            over = UtilBox.ddf2.format(overTotal);
            tvCarDeposit.setText("¥ " + UtilBox.ddf2.format(overTotal));
            tvCarSpellDeposit.setText("¥ " + UtilBox.ddf2.format(overTotal));
            tvCarGoodsPrice.setText("¥ " + UtilBox.ddf2.format(priceTotal));
            tvCarCountPrice.setText("¥ " + UtilBox.ddf2.format(priceTotal + overTotal));
        }
        // listSpell was refilled in place above, so its adapter only needs a notify.
        adapterSpell.notifyDataSetChanged();
    }

    /**
     * The lists are created before the adapters that wrap them, and adapterSpell is built last
     * from listSpell.
     */
    private void initView() {
        // Gives the spacer view the status bar's height.
        UtilBox.setViewHeight(viewStatusBar, UtilBox.getStatusBarHeight(mContext));
        list = new ArrayList<>();
        listOver = new ArrayList<>();
        listOrder = new ArrayList<>();
        listJson = new ArrayList<>();
        listSpell = new ArrayList<>();
        adapter = new CarAdapter(mContext, list);
        rvCar.setLayoutManager(new LinearLayoutManager(mContext));
        rvCar.setAdapter(adapter);
        //刷新
        refreshCar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                ShopCartList();
                listSpell.clear();
                tvCarAll.setSelected(false);
                if (Double.parseDouble(sendMoney) > 0) {
                    tvCarFreight.setText("¥ 0.00");
                } else {
                    tvCarFreight.setText("包邮");
                }
                tvCarGoodsPrice.setText("¥ 0.00");
                tvCarCountPrice.setText("¥ 0.00");
                tvCarWeight.setText("(0斤)");
                tvCarDeposit.setText("¥ 0.00");
                tvCarSpellDeposit.setText("¥ 0.00");
            }
        });
        // page is raised before the request; ShopCartList lowers it again if that page fails.
        refreshCar.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                ShopCartList();
            }
        });
        // The adapter reports the id of the child view clicked and the row's position, and the
        // switch picks the action from that id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Empty or null num and qgNum fall back to "0" so the parses below do not throw.
                String numText = list.get(position).getNum();
                String qgNum = list.get(position).getQgNum();
                if (TextUtils.isEmpty(numText)) {
                    numText = "0";
                }
                if (TextUtils.isEmpty(qgNum)) {
                    qgNum = "0";
                }
                int count = Integer.parseInt(numText);
                switch (view.getId()) {
                    // After flipping the row, checked rows are counted and select-all is set only
                    // when every row is checked.
                    case R.id.item_iv_car_chick://选择
                        list.get(position).setChick(!list.get(position).isChick());
                        adapter.notifyDataSetChanged();
                        int num = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isChick()) {
                                num = num + 1;
                            }
                        }
                        if (num == list.size()) {
                            tvCarAll.setSelected(true);
                        } else {
                            tvCarAll.setSelected(false);
                        }
                        initPrice();//计算价格
                        break;
                    // delShopCart runs only when the dialog is confirmed; initPrice below runs at
                    // once, and the totals after a delete come from delShopCart's own initPrice.
                    case R.id.item_iv_car_del://删除
                        new Dialog(mContext, "确定", "确定删除此商品?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                delShopCart(position);
                            }
                        });
                        initPrice();//计算价格
                        break;
                    // DialogNum receives the current count and qgNum and returns the chosen number
                    // as text.
                    case R.id.item_tv_car_num://数量
                        new DialogNum(getActivity(), numText, qgNum, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String content) {
                                // The row, list and totals update before the server answers, and
                                // the row keeps the new number even if the request fails.
                                int newNum = Integer.parseInt(content);
                                list.get(position).setNum(newNum + "");
                                adapter.notifyDataSetChanged();
                                initPrice();//计算价格
                                AddShopCart(newNum + "", list.get(position).getGoodId(), list.get(position).getProUnitId());
                            }
                        });
                        break;
                    case R.id.item_tv_car_jian://减
                        // A count at or below qgNum cannot be lowered: with qgNum "3", num "3"
                        // shows the toast and num "4" drops to 3; with qgNum "0", num "1" can drop
                        // to 0.
                        if (count <= Integer.parseInt(qgNum)) {
                            ToastUtils.showToast(mContext, "不能再减啦");
                        } else {
                            count = count - 1;
                            list.get(position).setNum(count + "");
                            adapter.notifyDataSetChanged();
                            AddShopCart(count + "", list.get(position).getGoodId(), list.get(position).getProUnitId());
                        }
                        initPrice();//计算价格
                        break;
                    // No upper bound is checked here; the new count is sent as is.
                    case R.id.item_tv_car_jia://加
                        count = count + 1;
                        list.get(position).setNum(count + "");
                        adapter.notifyDataSetChanged();
                        AddShopCart(count + "", list.get(position).getGoodId(), list.get(position).getProUnitId());
                        initPrice();//计算价格
                        break;
                    // Opens the product page with the row's goodId as "id".
                    case R.id.item_llayout_car://跳转商品详情
                        startActivity(new Intent(mContext, GoodsDetailActivity.class)
                                .putExtra("id", list.get(position).getGoodId()));
                        break;
                }
            }
        });
        adapterSpell = new SpellDetailAdapter(mContext, listSpell);
        rvCarSpellPrice.setLayoutManager(new LinearLayoutManager(mContext));
        rvCarSpellPrice.setAdapter(adapterSpell);
    }

    /**
     * Unregistering pairs with the register in onCreateView; EventBus refuses a second register of
     * the same subscriber, so a recreated view needs this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //解除注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    //购物车列表
    private void ShopCartList() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("rows", "10");
        UtilBox.Log("购物车列表" + map);
        OkHttpUtils.post().url(MyUrl.ShopCartList).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Ends whichever refresh or load-more animation is running before rolling back the
                // page.
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
                if (refreshCar != null) {
                    refreshCar.finishRefresh();
                    refreshCar.finishLoadMore();
                }
                // A failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response) {
                // The response can land after onDestroyView, when ButterKnife has already set the
                // bound views to null; then there is nothing to show it in.
                if (refreshCar == null) {
                    return;
                }
                refreshCar.finishRefresh();
                refreshCar.finishLoadMore();
                UtilBox.Log("购物车列表" + response);
                // A resultCode of 0 marks success; any other code leaves list untouched.
                CardBean bean = new Gson().fromJson(response, CardBean.class);
                if (bean.getResultCode() == 0) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    // An empty list shows the no-data image and hides the footer bar.
                    if (ivCarNoData != null) {
                        if (list.size() == 0) {
                            ivCarNoData.setVisibility(View.VISIBLE);
                            llayoutCarButtom.setVisibility(View.GONE);
                        } else {
                            ivCarNoData.setVisibility(View.GONE);
                            llayoutCarButtom.setVisibility(View.VISIBLE);
                        }
                    }

                    //重量
                    sendMoney = bean.getData().getSendMoney();
                    qsWeight = bean.getData().getQsWeight();
                    if (TextUtils.isEmpty(qsWeight)) {
                        qsWeight = "0";
                    }
                    if (TextUtils.isEmpty(sendMoney)) {
                        sendMoney = "0";
                    }
                    if (Double.parseDouble(sendMoney) > 0) {
                        tvCarFreightHint.setVisibility(View.VISIBLE);
                    } else {
                        tvCarFreightHint.setVisibility(View.GONE);
                    }
                    tvCarFreightHint.setText("订单总重量达到"+bean.getData().getQsWeight()+"斤包邮,否则需加"+sendMoney+"元运费");

                    if (Double.parseDouble(sendMoney) > 0) {
                        tvCarFreight.setText("¥ 0.00");
                    } else {
                        tvCarFreight.setText("包邮");
                    }

                    // Select-all is recomputed from the rows; an empty list gives 0 checked of 0
                    // rows, so the flag ends up selected.
                    int checkedCount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChick()) {
                            checkedCount = checkedCount + 1;
                        }
                    }
                    if (checkedCount == list.size()) {
                        tvCarAll.setSelected(true);
                    } else {
                        tvCarAll.setSelected(false);
                    }
                    // Totals are recomputed from the check state carried by the loaded rows.
                    initPrice();//计算价格
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Sends the new absolute count for the product and unit, not a change by one. On success it
     * posts refresh events for other screens; "refreshThree" is not among them, so this list does
     * not reload.
     */
    private void AddShopCart(String num, String id, String unitId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("proid", id);
        map.put("num", num);
        map.put("ProUnitId", unitId);
        UtilBox.Log("添加或减少商品" + map);
        OkHttpUtils.post()
                .url(MyUrl.AddShopCart)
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
                        UtilBox.Log("添加或减少商品" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post("refreshCarNum");
                            EventBus.getDefault().post("refreshOne");
                            EventBus.getDefault().post("refreshTwo");
                        }
                    }
                });
    }

    private void delShopCart(int position) {
        // The row object is captured now because by the time the response arrives the position may
        // point at a different row after a reload.
        final CardBean.DataBean.ListBean row = list.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("cartId", row.getCartId());
        UtilBox.Log("删除购物车" + map);
        OkHttpUtils.post()
                .url(MyUrl.delShopCart)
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
                        UtilBox.Log("删除购物车" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // The server's message is shown whether or not the delete succeeded.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getResultCode() == 0) {
                            // The row sent is removed locally instead of reloading the page, and
                            // the totals are then recomputed.
                            list.remove(row);
                            adapter.notifyDataSetChanged();
                            // The no-data image follows the new size.
                            if (ivCarNoData != null) {
                                if (list.size() == 0) {
                                    ivCarNoData.setVisibility(View.VISIBLE);
                                } else {
                                    ivCarNoData.setVisibility(View.GONE);
                                }
                            }
                            initPrice();//计算价格
                            EventBus.getDefault().post("refreshCarNum");
                            EventBus.getDefault().post("refreshOne");
                            EventBus.getDefault().post("refreshTwo");
                        }
                    }
                });
    }


    /**
     * Asks the server whether the checked goods are in stock and, only if resultCode is 0, opens
     * SureOrderActivity; otherwise the server's message is shown.
     */
    private void ishavekc(String json) {
        Map<String, String> map = new HashMap<>();
        map.put("json", json);
        UtilBox.Log("判断商品是否有库存" + map);
        OkHttpUtils.post()
                .url(MyUrl.ishavekc)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("判断商品是否有库存" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getResultCode() == 0) {
                            // price, freight, over, listOver, cartIds and listJson come from the
                            // last initPrice, while listOrder was filled when confirm was pressed;
                            // they describe the same checked rows as long as nothing changed in
                            // between.
                            startActivity(new Intent(mContext, SureOrderActivity.class)
                                    .putExtra("type", "0")//购物车
                                    .putExtra("price", price)//商品金额
                                    .putExtra("freight", freight)//运费
                                    .putExtra("over", over)//押框金额
                                    .putExtra("listOver", (Serializable) listOver)//押框
                                    .putExtra("cartIds", cartIds)//购物车id
                                    .putExtra("json", JSON.toJSONString(listJson))
                                    .putExtra("bean", (Serializable) listOrder));
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }
}
