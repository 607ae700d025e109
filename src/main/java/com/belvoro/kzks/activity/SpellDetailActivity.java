/*
 * Shows a group-buy order's goods in two lists, lets the user change quantities within per-row
 * bounds, and checks stock before opening the order-confirmation screen. onCreate builds the three
 * recycler views and then requests the order detail; the response fills listGoods1 (each row
 * preset to its lgNum) and listGoods2. Every quantity change, whether from a goods row, the
 * price-detail popup or the number dialog, writes num back into those two lists and then calls
 * initPriceList. initPriceList rebuilds listPrice, listJson, listOver and weight from them, and
 * then initPrice shows the total. Confirm reads listPrice, posts the stock check, and on success
 * passes the totals and lists to SureOrderActivity.
 */
package com.belvoro.kzks.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.car.SureOrderActivity;
import com.belvoro.kzks.adapter.SpellGoodsAdapter2;
import com.belvoro.kzks.adapter.home.SpellGoodsAdapter;
import com.belvoro.kzks.adapter.home.SpellPriceAdapter;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.bean.OverBean;
import com.belvoro.kzks.bean.SpellDetailBean;
import com.belvoro.kzks.bean.SpellGoodsBean;
import com.belvoro.kzks.dialog.DialogSpellNum;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnStringClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.belvoro.kzks.view.MaxHeightRecyclerView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class SpellDetailActivity extends BaseActivity {

    LinearLayout llayoutSpellDetailPrice;
    View viewSpellDetailPriceClose;
    TextView tvSpellDetailPriceDetail;
    TextView tvSpellDetailMoney;
    RelativeLayout rlayoutSpellDetail;
    TextView tvSpellDetailConfirm;
    ImageView ivSpellDetailPic;
    TextView tvSpellDetailWeight;
    TextView tvSpellDetailGoods;
    ImageView ivSpellDetialClose;
    RecyclerView rvSpellGoods1;
    RecyclerView rvSpellGoods2;
    MaxHeightRecyclerView rvSpellPrice;
    TextView tvSpellDetailRemarks;
    LinearLayout llayoutSpellGoods1;
    LinearLayout llayoutSpellGoods2;

    /**
     * Source lists from the server; their num fields are the only quantities the screen edits, and
     * all other lists are rebuilt from them.
     */
    List<SpellDetailBean.DataBean.BglistBean> listGoods1;
    List<SpellDetailBean.DataBean.DplistBean> listGoods2;
    /**
     * listPrice, listJson and listOver are derived: initPriceList clears and refills all three
     * from listGoods1 and listGoods2, so edits made only to them are lost on the next rebuild.
     */
    List<SpellGoodsBean> listPrice;
    List<Map<String, String>> listJson;
    List<OverBean> listOver;

    SpellGoodsAdapter adapterGoods1;
    SpellGoodsAdapter2 adapterGoods2;
    SpellPriceAdapter adapterPrice;

    /**
     * Minimum order weight from the server; empty means no minimum, and then OnClick skips the
     * weight check.
     */
    String qgNum = "";

    /**
     * Total weight of the selected rows, recomputed by initPriceList as totalWeight times num
     * summed over both goods lists.
     */
    double weight = 0;

    @Override
    public int setBaseView() {
        return R.layout.activity_spell_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initView, which uses the view fields at once; the request comes
        // last so its callback finds the lists and adapters already created.
        ButterKnife.bind(this);
        initView();
        ShopPtOrderDetailList();
    }

    @Override
    public String setTitleText() {
        return "商品详情";
    }

    /**
     * Handles the price-detail, confirm and close views; UtilBox.isFastClick drops repeated taps
     * before any branch runs.
     */
    public void OnClick(View v) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_spellDetail_priceDetail:
                //价格明细
                if (listPrice.size() == 0) {
                    ToastUtils.showToast(mContext,"未添加商品");
                } else {
                    llayoutSpellDetailPrice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_spellDetail_confirm:
                //确认
                if (listPrice.size() == 0) {
                    ToastUtils.showToast(mContext,"请添加商品");
                    return;
                }

                // Example: qgNum "50" with weight 40 shows the toast and stops; with weight 50 or
                // more the order goes on. qgNum must parse as a number here.
                if(!TextUtils.isEmpty(qgNum)){
                    if(Double.parseDouble(qgNum) > weight){
                        ToastUtils.showToast(mContext,"订单需满" + qgNum + "斤");
                        return;
                    }
                }

                List<CardBean.DataBean.ListBean> listOrder = new ArrayList<>();
                double price = 0;
                List<Map<String, String>> listMap = new ArrayList<>();

                // Stays "0" unless initPriceList added the 押金框 row, which holds the summed deposit
                // in its totalMoney.
                String price_jin = "0";
                for (int i = 0; i < listPrice.size(); i++) {
                    // The 押金框 row only supplies the deposit amount; it is kept out of listOrder,
                    // the goods price and the stock-check JSON.
                    if("押金框".equals(listPrice.get(i).getTitle())){
                        price_jin = listPrice.get(i).getTotalMoney();
                    } else {
                        CardBean.DataBean.ListBean bean = new CardBean.DataBean.ListBean();
                        bean.setNum(listPrice.get(i).getNum());
                        bean.setUnit(listPrice.get(i).getUnit());
                        bean.setTitle(listPrice.get(i).getTitle());
                        bean.setMainImg(listPrice.get(i).getMainImg());
                        bean.setTotalMoney(listPrice.get(i).getTotalMoney());
                        bean.setPrice(listPrice.get(i).getPrice());
                        bean.setWeight(listPrice.get(i).getWeight());
                        bean.setBaseUnit(listPrice.get(i).getBaseUnit());
                        listOrder.add(bean);
                        // This goods price leaves deposits out, unlike initPrice, which adds
                        // overMoney per unit. Example: totalMoney "10" and num "3" add 30.
                        price += Double.parseDouble(listPrice.get(i).getTotalMoney()) * Double.parseDouble(listPrice.get(i).getNum());
                        Map<String, String> map = new HashMap<>();
                        map.put("goodsid", listPrice.get(i).getGoodId());
                        map.put("num", listPrice.get(i).getNum());
                        map.put("ProUnitId", listPrice.get(i).getProUnitId());
                        listMap.add(map);
                    }
                }
                // The screen changes only after the stock check answers; goods price and deposit
                // travel as separate values.
                ishavekc(JSON.toJSONString(listMap), price, price_jin, listOrder);
                break;
            case R.id.iv_spellDetial_close:
            // Both the X icon and the popup's close view hide the price-detail popup.
            case R.id.view_spellDetail_priceClose:
                //弹框 X
                llayoutSpellDetailPrice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Creates the three lists and adapters and attaches the quantity handlers; it must run before
     * ShopPtOrderDetailList fills the lists.
     */
    private void initView() {
        //防止布局顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Sets the picture height to the width from UtilBox.getWidth, so the image is square.
        UtilBox.setViewHeight(ivSpellDetailPic, UtilBox.getWidth(mContext));

        // Hidden until the detail request returns result code 0.
        rlayoutSpellDetail.setVisibility(View.GONE);

        listJson = new ArrayList<>();

        listOver = new ArrayList<>();

        listGoods1 = new ArrayList<>();
        adapterGoods1 = new SpellGoodsAdapter(mContext, listGoods1);
        rvSpellGoods1.setFocusable(false);
        rvSpellGoods1.setLayoutManager(new LinearLayoutManager(mContext));
        rvSpellGoods1.setAdapter(adapterGoods1);
        // Each tap on a first-list row works out the row's bounds and applies them to the minus,
        // plus or number view that was tapped.
        adapterGoods1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String num = listGoods1.get(position).getNum();
                // Empty num, lgNum or hgNum count as 0, so the parsing below always gets a number.
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                String lgNum = listGoods1.get(position).getLgNum();
                String hgNum = listGoods1.get(position).getHgNum();
                if (TextUtils.isEmpty(lgNum)) {
                    lgNum = "0";
                }
                if (TextUtils.isEmpty(hgNum)) {
                    hgNum = "0";
                }
                // type records which bounds exist: lgNum is a lower bound and hgNum an upper
                // bound, each active only above zero. Example: lgNum "2" and hgNum "5" give type
                // 3; lgNum "" and hgNum "5" give type 1.
                int type = 0;
                //0 都没有 1 只有大 2 只有小 3 都有
                if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) <= 0) {
                    //都没有
                    type = 0;
                } else if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) > 0) {
                    //只有大
                    type = 1;
                } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) <= 0) {
                    //只有小
                    type = 2;
                } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) > 0) {
                    //都有
                    type = 3;
                }

                switch (v.getId()) {
                    case R.id.item_iv_spellGoods_jian:
                        // With no lower bound the count drops by one with no floor check.
                        if(type == 0 || type == 1){
                            listGoods1.get(position).setNum((Integer.parseInt(num) - 1) + "");
                        }else if(type == 2){
                            // At the lower bound the count stays and a toast names the minimum
                            // with the row's unit; above it the count drops by one.
                            if(Integer.parseInt(num) == Integer.parseInt(lgNum)){
                                ToastUtils.showToast(mContext,"数量不能小于" + lgNum + listGoods1.get(position).getUnit());
                            }else{
                                listGoods1.get(position).setNum((Integer.parseInt(num) - 1) + "");
                            }
                        }else if(type == 3){
                            if(Integer.parseInt(num) == Integer.parseInt(lgNum)){
                                ToastUtils.showToast(mContext,"数量不能小于" + lgNum + listGoods1.get(position).getUnit());
                            }else{
                                listGoods1.get(position).setNum((Integer.parseInt(num) - 1) + "");
                            }
                        }
                        // After any tap the rows are redrawn and initPriceList recomputes weight,
                        // deposit and total.
                        adapterGoods1.notifyDataSetChanged();
                        initPriceList();
                        break;
                    case R.id.item_iv_spellGoods_jia:
                        if(type == 0){
                            listGoods1.get(position).setNum((Integer.parseInt(num) + 1) + "");
                        }else if(type == 1){
                            if(Integer.parseInt(num) < Integer.parseInt(hgNum)){
                                listGoods1.get(position).setNum((Integer.parseInt(num) + 1) + "");
                            }else{
                                ToastUtils.showToast(mContext,"已达到最大购买量");
                            }
                        }else if(type == 2){
                            // From 0 the first plus jumps straight to lgNum. Example: lgNum "2"
                            // takes num from 0 to 2, then to 3, 4 and so on.
                            if(Integer.parseInt(num) == 0){
                                listGoods1.get(position).setNum(lgNum);
                            }else{
                                listGoods1.get(position).setNum((Integer.parseInt(num) + 1) + "");
                            }
                        }else if(type == 3){
                            if(Integer.parseInt(num) == 0){
                                listGoods1.get(position).setNum(lgNum);
                            }else if(Integer.parseInt(num) < Integer.parseInt(hgNum)){
                                listGoods1.get(position).setNum((Integer.parseInt(num) + 1) + "");
                            }else{
                                ToastUtils.showToast(mContext,"已达到最大购买量");
                            }
                        }
                        adapterGoods1.notifyDataSetChanged();
                        initPriceList();
                        break;
                    case R.id.item_tv_spellGoods_num:
                        // The dialog gets the type and both bounds; the text it returns is stored
                        // as num as given, then the totals are rebuilt.
                        new DialogSpellNum(SpellDetailActivity.this, type, listGoods1.get(position).getNum(), lgNum, hgNum, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String edit) {
                                listGoods1.get(position).setNum(edit);
                                adapterGoods1.notifyDataSetChanged();
                                initPriceList();
                            }
                        });
                        break;
                }
            }
        });

        listGoods2 = new ArrayList<>();
        adapterGoods2 = new SpellGoodsAdapter2(mContext, listGoods2);
        rvSpellGoods2.setFocusable(false);
        rvSpellGoods2.setLayoutManager(new LinearLayoutManager(mContext));
        rvSpellGoods2.setAdapter(adapterGoods2);
        // Same type rules as the first list, except that minus at the lower bound clears the row
        // to "0" instead of showing a toast.
        adapterGoods2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String num = listGoods2.get(position).getNum();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                String lgNum = listGoods2.get(position).getLgNum();
                String hgNum = listGoods2.get(position).getHgNum();
                if (TextUtils.isEmpty(lgNum)) {
                    lgNum = "0";
                }
                if (TextUtils.isEmpty(hgNum)) {
                    hgNum = "0";
                }
                int type = 0;
                //0 都没有 1 只有大 2 只有小 3 都有
                if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) <= 0) {
                    //都没有
                    type = 0;
                } else if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) > 0) {
                    //只有大
                    type = 1;
                } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) <= 0) {
                    //只有小
                    type = 2;
                } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) > 0) {
                    //都有
                    type = 3;
                }

                switch (v.getId()) {
                    case R.id.item_iv_spellGoods_jian:
                        if(type == 0 || type == 1){
                            listGoods2.get(position).setNum((Integer.parseInt(num) - 1) + "");
                        }else if(type == 2){
                            // Example: lgNum "2" with num 2 sets num to "0", which drops the row
                            // from listPrice on the next rebuild.
                            if(Integer.parseInt(num) == Integer.parseInt(lgNum)){
                                listGoods2.get(position).setNum("0");
                            }else{
                                listGoods2.get(position).setNum((Integer.parseInt(num) - 1) + "");
                            }
                        }else if(type == 3){
                            if(Integer.parseInt(num) == Integer.parseInt(lgNum)){
                                listGoods2.get(position).setNum("0");
                            }else{
                                listGoods2.get(position).setNum((Integer.parseInt(num) - 1) + "");
                            }
                        }
                        adapterGoods2.notifyDataSetChanged();
                        initPriceList();
                        break;
                    case R.id.item_iv_spellGoods_jia:
                        if(type == 0){
                            listGoods2.get(position).setNum((Integer.parseInt(num) + 1) + "");
                        }else if(type == 1){
                            if(Integer.parseInt(num) < Integer.parseInt(hgNum)){
                                listGoods2.get(position).setNum((Integer.parseInt(num) + 1) + "");
                            }else{
                                ToastUtils.showToast(mContext,"已达到最大购买量");
                            }
                        }else if(type == 2){
                            if(Integer.parseInt(num) == 0){
                                listGoods2.get(position).setNum(lgNum);
                            }else{
                                listGoods2.get(position).setNum((Integer.parseInt(num) + 1) + "");
                            }
                        }else if(type == 3){
                            if(Integer.parseInt(num) == 0){
                                listGoods2.get(position).setNum(lgNum);
                            }else if(Integer.parseInt(num) < Integer.parseInt(hgNum)){
                                listGoods2.get(position).setNum((Integer.parseInt(num) + 1) + "");
                            }else{
                                ToastUtils.showToast(mContext,"已达到最大购买量");
                            }
                        }
                        adapterGoods2.notifyDataSetChanged();
                        initPriceList();
                        break;
                    case R.id.item_tv_spellGoods_num:
                        new DialogSpellNum(SpellDetailActivity.this, type, listGoods2.get(position).getNum(), lgNum, hgNum, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String edit) {
                                listGoods2.get(position).setNum(edit);
                                adapterGoods2.notifyDataSetChanged();
                                initPriceList();
                            }
                        });
                        break;
                }
            }
        });

        listPrice = new ArrayList<>();
        adapterPrice = new SpellPriceAdapter(mContext, listPrice);
        rvSpellPrice.setFocusable(false);//设置不获取焦点
        rvSpellPrice.setLayoutManager(new LinearLayoutManager(mContext));
        rvSpellPrice.setAdapter(adapterPrice);

        // Taps in the price-detail popup change the matching goods row by id through initData, so
        // the two goods lists stay the source; initPriceList then rebuilds this list.
        adapterPrice.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int i) {
                // final because the dialog callback below uses it after this method has returned.
                final String id = listPrice.get(i).getId();
                String num = listPrice.get(i).getNum();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                String lgNum = listPrice.get(i).getLgNum();
                String hgNum = listPrice.get(i).getHgNum();
                if (TextUtils.isEmpty(lgNum)) {
                    lgNum = "0";
                }
                if (TextUtils.isEmpty(hgNum)) {
                    hgNum = "0";
                }
                int type = 0;
                //0 都没有 1 只有大 2 只有小 3 都有
                if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) <= 0) {
                    //都没有
                    type = 0;
                } else if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) > 0) {
                    //只有大
                    type = 1;
                } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) <= 0) {
                    //只有小
                    type = 2;
                } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) > 0) {
                    //都有
                    type = 3;
                }

                switch (v.getId()) {
                    case R.id.item_iv_spellPrice_jian:
                        if(type == 0 || type == 1){
                            initData(id, (Integer.parseInt(num) - 1) + "");
                        }else if(type == 2){
                            // Here minus at lgNum shows a toast for rows from either goods list,
                            // even though the second list's own handler clears such rows.
                            if(Integer.parseInt(num) == Integer.parseInt(lgNum)){
                                ToastUtils.showToast(mContext,"数量不能小于" + lgNum + listPrice.get(i).getUnit());
                            }else{
                                initData(id, (Integer.parseInt(num) - 1) + "");
                            }
                        }else if(type == 3){
                            if(Integer.parseInt(num) == Integer.parseInt(lgNum)){
                                ToastUtils.showToast(mContext,"数量不能小于" + lgNum + listPrice.get(i).getUnit());
                            }else{
                                initData(id,(Integer.parseInt(num) - 1) + "");
                            }
                        }
                        // initPriceList runs even when only a toast was shown, rebuilding the
                        // popup unchanged.
                        initPriceList();
                        break;
                    case R.id.item_iv_spellPrice_jia:
                        if(type == 0){
                            initData(id, (Integer.parseInt(num) + 1) + "");
                        }else if(type == 1){
                            if(Integer.parseInt(num) < Integer.parseInt(hgNum)){
                                initData(id, (Integer.parseInt(num) + 1) + "");
                            }else{
                                ToastUtils.showToast(mContext,"已达到最大购买量");
                            }
                        }else if(type == 2){
                            if(Integer.parseInt(num) == 0){
                                initData(id, lgNum);
                            }else{
                                initData(id, (Integer.parseInt(num) + 1) + "");
                            }
                        }else if(type == 3){
                            if(Integer.parseInt(num) == 0){
                                initData(id, lgNum);
                            }else if(Integer.parseInt(num) < Integer.parseInt(hgNum)){
                                initData(id, (Integer.parseInt(num) + 1) + "");
                            }else{
                                ToastUtils.showToast(mContext,"已达到最大购买量");
                            }
                        }
                        initPriceList();
                        break;
                    case R.id.item_tv_spellPrice_num:
                        new DialogSpellNum(SpellDetailActivity.this, type, listPrice.get(i).getNum(), lgNum, hgNum, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String edit) {
                                initData(id, edit);
                                initPriceList();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Loads the order detail: posts the intent's "id" extra as ptorderid with the stored userId,
     * with a progress dialog shown until either callback dismisses it.
     */
    private void ShopPtOrderDetailList() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> mapData = new HashMap<>();
        mapData.put("ptorderid", getIntent().getStringExtra("id"));
        mapData.put("userid", SharedPreferenceUtil.getStringData("userId"));
        UtilBox.Log("拼团商品详情" + mapData);
        OkHttpUtils.post().url(MyUrl.ShopPtOrderDetailList).params(mapData).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.dismissDialog();
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                UtilBox.Log("拼团商品详情" + response);
                // Parsed with Gson into SpellDetailBean; any result code other than 0 leaves the
                // screen hidden with no message.
                SpellDetailBean bean = new Gson().fromJson(response, SpellDetailBean.class);

                if (bean.getResultCode() == 0) {
                    rlayoutSpellDetail.setVisibility(View.VISIBLE);
                    GlideUtil.ShowImage(bean.getData().getPtorder().getMainImg(), ivSpellDetailPic);
                    tvSpellDetailGoods.setText(bean.getData().getPtorder().getProNames());
                    qgNum = bean.getData().getPtorder().getQgNum();
                    // With no qgNum the remark is hidden and OnClick skips the weight check.
                    if (TextUtils.isEmpty(qgNum)) {
                        tvSpellDetailRemarks.setVisibility(View.GONE);
                    } else {
                        tvSpellDetailRemarks.setText("注 : 订单需满" + qgNum + "斤");
                    }
                    // Clearing and refilling keeps the same list objects the adapters already
                    // hold, so notifyDataSetChanged shows the new rows.
                    listGoods1.clear();
                    listGoods1.addAll(bean.getData().getBglist());
                    // Every first-list row starts at its lgNum, so minimums are preselected;
                    // second-list rows keep the num the server sent.
                    for (int i = 0; i < listGoods1.size(); i++) {
                        listGoods1.get(i).setNum(listGoods1.get(i).getLgNum());
                    }
                    adapterGoods1.notifyDataSetChanged();
                    // A section with no rows is hidden.
                    if (listGoods1.size() == 0) {
                        llayoutSpellGoods1.setVisibility(View.GONE);
                    }

                    listGoods2.clear();
                    listGoods2.addAll(bean.getData().getDplist());
                    adapterGoods2.notifyDataSetChanged();
                    if (listGoods2.size() == 0) {
                        llayoutSpellGoods2.setVisibility(View.GONE);
                    }

                    // Builds the price list and totals from the starting quantities.
                    initPriceList();
                }
            }
        });
    }

    /**
     * Posts the goods JSON to the stock check; price, price_jin and listOrder are final so the
     * callback can pass them on.
     */
    private void ishavekc(String json, final double price, final String price_jin, final List<CardBean.DataBean.ListBean> listOrder) {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("json", json);

        UtilBox.Log("判断商品是否有库存" + mapData);
        OkHttpUtils.post().url(MyUrl.ishavekc).params(mapData).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("判断商品是否有库存" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);

                // Result code 0 means the goods are available; any other code shows the server's
                // message.
                if (bean.getResultCode() == 0) {//有库存

                    // type "1", zero freight and empty cartIds are fixed values; json comes from
                    // listJson as last built by initPriceList, which holds the same goods rows as
                    // listMap.
                    startActivity(new Intent(mContext, SureOrderActivity.class).putExtra("type", "1").
                            putExtra("id", getIntent().getStringExtra("id")).putExtra("price", price + "")
                            .putExtra("freight", "0").putExtra("over",price_jin).putExtra("listOver",(Serializable)listOver).putExtra("cartIds", "")
                            .putExtra("json",JSON.toJSONString(listJson)).putExtra("bean", (Serializable) listOrder));

                } else {//没有库存
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Rebuilds all derived values from the two goods lists: one listPrice and listJson entry per
     * row whose num is neither empty nor "0", a listOver entry for such rows whose overId is not
     * "0", the total weight, and a final 押金框 row. First-list rows come before second-list rows.
     */
    private void initPriceList() {
        listPrice.clear();
        listJson.clear();
        listOver.clear();
        // num counts units that carry a deposit and price sums their deposit; both start at zero
        // here, and weight is reset as well.
        int num = 0;
        double price = 0;
        weight = 0;
        for (int j = 0; j < listGoods1.size(); j++) {
            String num2 = listGoods1.get(j).getNum();
            if(!TextUtils.isEmpty(num2) && !"0".equals(num2)){
                // A deposit applies only to rows whose overId is not "0"; an empty overMoney
                // counts as 0. Example: num2 "3" and overMoney "5" add 3 to num and 15 to price.
                if (!"0".equals(listGoods1.get(j).getOverId())) {
                    num += Integer.parseInt(num2);
                    String price_jin = listGoods1.get(j).getOverMoney();
                    if(TextUtils.isEmpty(price_jin)){
                        price_jin = "0";
                    }
                    price += Double.parseDouble(price_jin) * Integer.parseInt(num2);

                    OverBean bean = new OverBean();
                    bean.setTitle(listGoods1.get(j).getOverName());
                    bean.setPrice(listGoods1.get(j).getOverMoney());
                    bean.setNum(num2);
                    listOver.add(bean);
                }
                //斤数
                weight = weight + Double.parseDouble(listGoods1.get(j).getTotalWeight()) * Integer.parseInt(num2);

                // Copies every field, including the row id that the price popup later passes to
                // initData.
                SpellGoodsBean bean = new SpellGoodsBean();
                bean.setNum(listGoods1.get(j).getNum());
                bean.setBaseUnit(listGoods1.get(j).getBaseUnit());
                bean.setGoodId(listGoods1.get(j).getGoodId());
                bean.setHgNum(listGoods1.get(j).getHgNum());
                bean.setId(listGoods1.get(j).getId());
                bean.setLgNum(listGoods1.get(j).getLgNum());
                bean.setMainImg(listGoods1.get(j).getMainImg());
                bean.setOverId(listGoods1.get(j).getOverId());
                bean.setOverMoney(listGoods1.get(j).getOverMoney());
                bean.setOverName(listGoods1.get(j).getOverName());
                bean.setPrice(listGoods1.get(j).getPrice());
                bean.setProUnitId(listGoods1.get(j).getProUnitId());
                bean.setQgNum(listGoods1.get(j).getQgNum());
                bean.setTitle(listGoods1.get(j).getTitle());
                bean.setTotalMoney(listGoods1.get(j).getTotalMoney());
                bean.setWeight(listGoods1.get(j).getWeight());
                bean.setUnit(listGoods1.get(j).getUnit());
                bean.setTotalWeight(listGoods1.get(j).getTotalWeight());
                listPrice.add(bean);

                // Entry for the stock-check and order JSON, keyed goodsid, num and ProUnitId.
                Map<String, String> map = new HashMap<>();
                map.put("goodsid", listGoods1.get(j).getGoodId());
                map.put("num", listGoods1.get(j).getNum());
                map.put("ProUnitId", listGoods1.get(j).getProUnitId());
                listJson.add(map);
            }
        }
        // The second list is handled the same way as the first.
        for (int j = 0; j < listGoods2.size(); j++) {
            String num2 = listGoods2.get(j).getNum();
            if(!TextUtils.isEmpty(num2) && !"0".equals(num2)){
                if (!"0".equals(listGoods2.get(j).getOverId())) {
                    num += Integer.parseInt(num2);
                    String price_jin = listGoods2.get(j).getOverMoney();
                    if(TextUtils.isEmpty(price_jin)){
                        price_jin = "0";
                    }
                    price += Double.parseDouble(price_jin) * Integer.parseInt(num2);

                    OverBean bean = new OverBean();
                    bean.setTitle(listGoods2.get(j).getOverName());
                    bean.setPrice(listGoods2.get(j).getOverMoney());
                    bean.setNum(num2);
                    listOver.add(bean);
                }
                //斤数
                weight = weight + Double.parseDouble(listGoods2.get(j).getTotalWeight()) * Integer.parseInt(num2);

                SpellGoodsBean bean = new SpellGoodsBean();
                bean.setNum(listGoods2.get(j).getNum());
                bean.setBaseUnit(listGoods2.get(j).getBaseUnit());
                bean.setGoodId(listGoods2.get(j).getGoodId());
                bean.setHgNum(listGoods2.get(j).getHgNum());
                bean.setId(listGoods2.get(j).getId());
                bean.setLgNum(listGoods2.get(j).getLgNum());
                bean.setMainImg(listGoods2.get(j).getMainImg());
                bean.setOverId(listGoods2.get(j).getOverId());
                bean.setOverMoney(listGoods2.get(j).getOverMoney());
                bean.setOverName(listGoods2.get(j).getOverName());
                bean.setPrice(listGoods2.get(j).getPrice());
                bean.setProUnitId(listGoods2.get(j).getProUnitId());
                bean.setQgNum(listGoods2.get(j).getQgNum());
                bean.setTitle(listGoods2.get(j).getTitle());
                bean.setTotalMoney(listGoods2.get(j).getTotalMoney());
                bean.setWeight(listGoods2.get(j).getWeight());
                bean.setUnit(listGoods2.get(j).getUnit());
                bean.setTotalWeight(listGoods2.get(j).getTotalWeight());
                listPrice.add(bean);

                Map<String, String> map = new HashMap<>();
                map.put("goodsid", listGoods2.get(j).getGoodId());
                map.put("num", listGoods2.get(j).getNum());
                map.put("ProUnitId", listGoods2.get(j).getProUnitId());
                listJson.add(map);
            }
        }
        // The 押金框 row is added last and only when deposit units exist; it carries no id, overId or
        // unit, just the totals. Example: 3 units at 5 give totalMoney "15.0" and num "3".
        if (num != 0) {
            //直接置底
            SpellGoodsBean bean = new SpellGoodsBean();
            bean.setTitle("押金框");
            bean.setTotalMoney(price + "");
            bean.setNum(num + "");
            listPrice.add(bean);
        }
        // Weight is formatted with UtilBox.ddf2, then passed through UtilBox.getFormatNum, and
        // shown with the 斤 unit.
        tvSpellDetailWeight.setText(UtilBox.getFormatNum(UtilBox.ddf2.format(weight)) + "斤");
        adapterPrice.notifyDataSetChanged();

        // initPrice reads listPrice, so it has to follow the rebuild.
        initPrice();

        // Closes the popup once its last row is gone.
        if(llayoutSpellDetailPrice.getVisibility() == View.VISIBLE && listPrice.size() == 0){
            llayoutSpellDetailPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Sums goods price plus per-unit deposit over listPrice, skipping the 押金框 row so deposits are
     * not counted twice. Example: totalMoney "10", overMoney "5" and num "3" give 10*3 + 5*3 = 45.
     */
    private void initPrice() {
        double price = 0;
        for (int i = 0; i < listPrice.size(); i++) {
            String num = listPrice.get(i).getNum();
            if(!TextUtils.isEmpty(num) && !"0".equals(num) && !"押金框".equals(listPrice.get(i).getTitle())){
                String money = listPrice.get(i).getTotalMoney();
                if (!"0".equals(listPrice.get(i).getOverId())) {
                    String price_jin = listPrice.get(i).getOverMoney();
                    if(TextUtils.isEmpty(price_jin)){
                        price_jin = "0";
                    }
                    price += Double.parseDouble(money) * Integer.parseInt(num) + Double.parseDouble(price_jin) * Integer.parseInt(num);
                } else {
                    price = price + Double.parseDouble(money) * Integer.parseInt(num);
                }
            }
        }
        tvSpellDetailMoney.setText(UtilBox.ddf2.format(price));
    }

    /**
     * Writes num into each row of both goods lists whose id equals id, then redraws both lists;
     * listPrice is not touched here, so callers follow with initPriceList.
     */
    private void initData(String id, String num) {
        for (int i = 0; i < listGoods1.size(); i++) {
            if (id.equals(listGoods1.get(i).getId())) {
                listGoods1.get(i).setNum(num);
            }
        }
        for (int i = 0; i < listGoods2.size(); i++) {
            if (id.equals(listGoods2.get(i).getId())) {
                listGoods2.get(i).setNum(num);
            }
        }
        adapterGoods1.notifyDataSetChanged();
        adapterGoods2.notifyDataSetChanged();
    }
}
