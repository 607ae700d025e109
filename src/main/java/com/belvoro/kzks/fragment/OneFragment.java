/*
 * Shows the shop's home screen: a category list on the left side and a paged, searchable goods
 * list, with buttons that change cart quantities or mark a product as common. onCreateView binds
 * views, registers for EventBus and wires listeners in initView, then GetShopClass loads the
 * categories and chains to GetShop for the first page of goods. Category clicks, search,
 * pull-to-refresh, load-more and the "refreshOne" event all set classtypeid, keyword and page,
 * then call GetShop. Cart and common-flag changes update the local bean, redraw at once and post
 * EventBus strings so other screens reload.
 */
package com.belvoro.kzks.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.GoodsDetailActivity;
import com.belvoro.kzks.adapter.home.HomeClassAdapter;
import com.belvoro.kzks.adapter.home.HomeGoodsAdapter;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.ShopBean;
import com.belvoro.kzks.bean.ShopClassBean;
import com.belvoro.kzks.dialog.DialogDiscount;
import com.belvoro.kzks.dialog.DialogNum;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnItemClickListener2;
import com.belvoro.kzks.utils.OnStringClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Network callbacks can arrive after onDestroyView has unbound the views, so view fields are
 * null-checked inside them.
 */
public class OneFragment extends Fragment {


    @BindView(R.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R.id.rv_home_one)
    RecyclerView rvHomeOne;
    @BindView(R.id.rv_home_two)
    RecyclerView rvHomeTwo;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refreshHome;
    @BindView(R.id.iv_home_noData)
    ImageView ivHomeNoData;
    @BindView(R.id.view_statusBar)
    View viewStatusBar;

    /**
     * One-based page number sent to GetShop; reset to 1 for every new query and stepped back if a
     * later page fails.
     */
    int page = 1;
    /**
     * Empty means the synthetic "全部" entry is selected, which also makes pull-to-refresh reload
     * the categories.
     */
    String classtypeid = "";
    String keyword = "";
    /**
     * Image URL and opening and closing times come with the category response and are copied onto
     * the first goods item in GetShop.
     */
    String Imgurl = "";
    String OpenTime = "";
    String CloseTime = "";
    //分类
    List<ShopClassBean.DataBean.ClasslistBean> listClass;
    HomeClassAdapter adapterClass;
    //商品
    List<ShopBean.DataBean.ProlistBean> listGoods;
    HomeGoodsAdapter adapterGoods;
    /**
     * Handed to every DialogDiscount; nothing in this class fills it except initDataDiscount.
     */
    List<String> listDiscount = new ArrayList<>();

    Unbinder unbinder;
    /**
     * Saved in onAttach because initView and the request tags need a Context before the view
     * exists.
     */
    Context mContext;

    public OneFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, null);
        // Must come before initView, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Balanced by the unregister in onDestroyView; a second register without it would be
        // rejected by EventBus.
        EventBus.getDefault().register(this);
        initView();

        // Runs after initView because its callback writes into listClass and adapterClass, which
        // initView creates.
        GetShopClass();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String tag) {
        if ("refreshOne".equals(tag)) {
            page = 1;
            GetShop();
        }
    }

    private void initView() {
        // Sizes the placeholder view to the status bar height so the content sits below it.
        UtilBox.setViewHeight(viewStatusBar, UtilBox.getStatusBarHeight(mContext));

        etHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a query; returning true consumes it, while
                // any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(getActivity());
                    // An empty box gives an empty keyword, which the request sends as is.
                    keyword = etHomeSearch.getText().toString();
                    page = 1;
                    GetShop();
                    return true;
                }
                return false;
            }
        });
        //分类
        listClass = new ArrayList<>();
        adapterClass = new HomeClassAdapter(mContext, listClass);
        rvHomeOne.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeOne.setAdapter(adapterClass);
        adapterClass.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Clears the flag on every category first, so only one entry is ever marked as
                // chosen.
                for (int i = 0; i < listClass.size(); i++) {
                    listClass.get(i).setChick(false);
                }
                listClass.get(pos).setChick(true);
                adapterClass.notifyDataSetChanged();
                //刷新商品
                classtypeid = listClass.get(pos).getId();
                page = 1;
                GetShop();
            }
        });
        //商品
        listGoods = new ArrayList<>();
        adapterGoods = new HomeGoodsAdapter(mContext, listGoods);
        rvHomeTwo.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeTwo.setAdapter(adapterGoods);

        refreshHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // With no category chosen the categories are fetched again, and that callback then
                // loads goods; otherwise only the goods reload.
                if (TextUtils.isEmpty(classtypeid)) {
                    GetShopClass();
                } else {
                    GetShop();
                }
            }
        });

        refreshHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; GetShop steps it back if the page fails or returns
                // a non-zero result code.
                page++;
                GetShop();
            }
        });


        // 商品面板
        adapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                switch (v.getId()) {
                    //采购单
                    case R.id.item_iv_homeGoods:
                        // Another screen is expected to react to this string; nothing here handles
                        // it.
                        EventBus.getDefault().post("goToPCG");
                        break;
                    //商品详情
                    case R.id.item_llayout_homeGoods:
                        // Opens the product screen with the clicked product's id as the "id"
                        // extra.
                        startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", listGoods.get(pos).getId()));
                        break;
                    // 优惠券
                    case R.id.item_llayout_home_discount:
                        // The listener does nothing, so closing the dialog changes no state here.
                        new DialogDiscount(mContext, listDiscount, new OnDialogClickListener() {@Override
                        public void onDialogClick(View v) {
                        }
                        });
                        break;
//                    展开折叠单位
                    case R.id.item_tv_homeGoods_show:
                        // Flips the expanded flag for this product only; the adapter reads it when
                        // redrawing.
                        listGoods.get(pos).setShow(!listGoods.get(pos).isShow());
                        adapterGoods.notifyDataSetChanged();
                        break;
//                      常用
                    case R.id.item_tv_homeGoods_user:
                        // Stops before any request when not logged in.
                        if (!UtilBox.isLogin(mContext)) {
                            return;
                        }
                        AddUserCart(pos);
                        break;
                }
            }
        });
        //内容面板
        adapterGoods.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int posOne, int posTwo) {
                // A login is needed for every sub-item button, including the discount dialog.
                if (!UtilBox.isLogin(mContext)) {
                    return;
                }
                String num = listGoods.get(posOne).getDetailList().get(posTwo).getCartNum();
                String qgnum = listGoods.get(posOne).getDetailList().get(posTwo).getQgNum();
                // Missing counts are treated as "0" so that parseInt below gets a number.
                if (TextUtils.isEmpty(num)) num = "0";
                if (TextUtils.isEmpty(qgnum)) qgnum = "0";
                int n = Integer.parseInt(num);

                switch (v.getId()) {
                    //优惠券
                    case R.id.item_llayout_homeDiscount:
                        new DialogDiscount(mContext, listDiscount, new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {

                            }
                        });

                        break;
                    //加
                    case R.id.item_iv_homeGoods_jia:
                        // Adds one, then lifts the result up to qgnum if it is lower: with a cart
                        // of 0 and qgnum 5, n becomes 1 and then 5; with qgnum 0 it stays 1.
                        n++;
                        if (n < Integer.parseInt(qgnum)) {
                            n = Integer.parseInt(qgnum);
                        }
                        listGoods.get(posOne).getDetailList().get(posTwo).setCartNum(n + "");
                        adapterGoods.notifyDataSetChanged();

                        // The bean is changed and redrawn before the request, so the screen shows
                        // the new count even if the server call fails.
                        AddShopCart(n + "", listGoods.get(posOne).getId(), listGoods.get(posOne).getDetailList().get(posTwo).getProUnitId());
                        break;
                    //减
                    case R.id.item_iv_homeGoods_jian:
                        // At exactly qgnum the count drops straight to 0 rather than by one: with
                        // qgnum 5 and a cart of 5 the request sends "0", while a cart of 6 goes to
                        // 5.
                        if (n == Integer.parseInt(qgnum)) {
                            listGoods.get(posOne).getDetailList().get(posTwo).setCartNum("0");
                            adapterGoods.notifyDataSetChanged();

                            AddShopCart("0", listGoods.get(posOne).getId(), listGoods.get(posOne).getDetailList().get(posTwo).getProUnitId());
                            return;
                        }
                        // Keeps the count from going below 0; at 0 with a non-zero qgnum the same
                        // 0 is sent again.
                        if (n >= 1) {
                            n--;
                        }
                        listGoods.get(posOne).getDetailList().get(posTwo).setCartNum(n + "");
                        adapterGoods.notifyDataSetChanged();

                        AddShopCart(n + "", listGoods.get(posOne).getId(), listGoods.get(posOne).getDetailList().get(posTwo).getProUnitId());
                        break;
                    //数量
                    case R.id.item_tv_homeGoods_num:
                        // The dialog receives the current count and qgnum as strings and returns
                        // the chosen number through onStringClick.
                        new DialogNum(getActivity(), num, qgnum, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String str) {
                                // The returned string is sent on as its parsed int, so leading
                                // zeros are dropped before it is stored and sent.
                                int newNum = Integer.parseInt(str);
                                listGoods.get(posOne).getDetailList().get(posTwo).setCartNum(newNum + "");
                                adapterGoods.notifyDataSetChanged();

                                AddShopCart(newNum + "", listGoods.get(posOne).getId(), listGoods.get(posOne).getDetailList().get(posTwo).getProUnitId());
                            }
                        });
                        break;
                }
            }
        });


    }

    /**
     * Appends nine entries to listDiscount each time it is called, so repeated calls grow the
     * list.
     */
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

    //获取商城分类
    private void GetShopClass() {
        HashMap<String, String> map = new HashMap<>();
        // The only parameter is the fixed tsysuserId from StaticVariables; the category list does
        // not depend on the logged-in user.
        map.put("tsysuserId", StaticVariables.TSYSUSERID);
        UtilBox.Log("获取商城分类" + map);

        OkHttpUtils
                .post()
                .url(MyUrl.GetShopClass)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                        // Only the refresh spinner is stopped here because this request is only
                        // started by pull-to-refresh or on first load.
                        if (refreshHome != null) {
                            refreshHome.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("获取商城分类" + response);
                        Gson gson = new Gson();
                        ShopClassBean classBean = gson.fromJson(response, ShopClassBean.class);
                        // A result code of 0 is the only success case; any other code just ends
                        // the refresh.
                        if (classBean.getResultCode() == 0) {

                            Imgurl = classBean.getData().getImgurl();
                            OpenTime = classBean.getData().getOpenTime();
                            CloseTime = classBean.getData().getCloseTime();
                            listClass.clear();
                            // A local "全部" entry is put at the top and marked chosen, so a reload
                            // resets the visible selection to all categories.
                            ShopClassBean.DataBean.ClasslistBean cBean = new ShopClassBean.DataBean.ClasslistBean();
                            cBean.setClassName("全部");
                            cBean.setId("");
                            cBean.setChick(true);
                            listClass.add(cBean);
                            // Server categories follow the synthetic entry, so their list index is
                            // one higher than in the response.
                            listClass.addAll(classBean.getData().getClasslist());
                            adapterClass.notifyDataSetChanged();

                            // Loads goods with the classtypeid already stored; the spinner is
                            // stopped in GetShop's callback rather than here.
                            GetShop();
                        } else if (refreshHome != null) {
                            refreshHome.finishRefresh();
                        }
                    }
                });
    }

    //获取商品
    private void GetShop() {
        HashMap<String, String> map = new HashMap<>();
        // userId comes from stored preferences and may be empty when not logged in.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        map.put("classtypeid", classtypeid);
        map.put("page", page + "");
        // The page size is fixed at 10 rows.
        map.put("rows", "10");
        map.put("keyword", keyword);
        UtilBox.Log("商城主页商品" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.GetShop)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                        if (refreshHome != null) {
                            refreshHome.finishRefresh();
                            refreshHome.finishLoadMore();
                        }
                        // A failed page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Both spinners are stopped on every response, since the same method
                        // serves refresh and load-more.
                        if (refreshHome != null) {
                            refreshHome.finishRefresh();
                            refreshHome.finishLoadMore();
                        }

                        UtilBox.Log("商城主页商品" + response);
                        Gson gson = new Gson();
                        ShopBean shopBean = gson.fromJson(response, ShopBean.class);
                        if (shopBean.getResultCode() == 0) {
                            // Page 1 replaces the list and later pages append, so a new search or
                            // category starts from an empty list.
                            if (page == 1) {
                                listGoods.clear();
                            }
                            listGoods.addAll(shopBean.getData().getProlist());
                            // Every loaded item, including those from earlier pages, is stamped
                            // with the current classtypeid, and each sub-item gets the parent's
                            // unit as its base unit.
                            for (int i = 0; i < listGoods.size(); i++) {
                                listGoods.get(i).setClasstypeid(classtypeid);
                                for (int j = 0; j < listGoods.get(i).getDetailList().size(); j++) {
                                    listGoods.get(i).getDetailList().get(j).setBaseUnit(listGoods.get(i).getUnit());
                                }
                            }
                            // Only the first item carries the image URL and the hours hint,
                            // presumably drawn as a header by the adapter.
                            if (listGoods.size() != 0) {
                                listGoods.get(0).setImgurl(Imgurl);
                                // Picks the hint from which times are present: for example,
                                // OpenTime "08:00" with an empty CloseTime gives "开始营业时间  08:00",
                                // and both empty gives an empty hint.
                                if (TextUtils.isEmpty(OpenTime) && TextUtils.isEmpty(CloseTime)) {
                                    listGoods.get(0).setHint("");
                                } else if (!TextUtils.isEmpty(OpenTime) && !TextUtils.isEmpty(CloseTime)) {
                                    listGoods.get(0).setHint("营业时间  " + OpenTime + "-" + CloseTime);
                                } else if (!TextUtils.isEmpty(OpenTime) && TextUtils.isEmpty(CloseTime)) {
                                    listGoods.get(0).setHint("开始营业时间  " + OpenTime);
                                } else if (TextUtils.isEmpty(OpenTime) && !TextUtils.isEmpty(CloseTime)) {
                                    listGoods.get(0).setHint("结束营业时间  " + CloseTime);
                                }
                            }
                            adapterGoods.notifyDataSetChanged();

                            // The empty-state image shows only when the whole list, not just the
                            // last page, is empty.
                            if (ivHomeNoData != null) {
                                if (listGoods.size() == 0) {
                                    ivHomeNoData.setVisibility(View.VISIBLE);
                                } else {
                                    ivHomeNoData.setVisibility(View.GONE);
                                }
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    // 购物车
    private void AddShopCart(String num, String proId, String ProUnitId) {
        // Sends the absolute new count for one product unit, not a change; 0 is sent the same way.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("proid", proId);
        map.put("num", num);
        map.put("ProUnitId", ProUnitId);
        UtilBox.Log("添加或减少商品" + map);
        OkHttpUtils
                .post()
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
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                        if (baseBean.getResultCode() == 0) {
                            // On success other screens are told to reload the cart count and their
                            // own lists; a failure changes nothing locally.
                            EventBus.getDefault().post("refreshCarNum");
                            EventBus.getDefault().post("refreshTwo");
                            EventBus.getDefault().post("refreshThree");
                        }

                    }
                });
    }

    //常用
    private void AddUserCart(int pos) {
        // The same request serves both setting and clearing the flag; the server decides which.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("proid", listGoods.get(pos).getId());
        UtilBox.Log("添加或取消常用" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.AddUserCart)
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
                        UtilBox.Log("添加或取消常用" + response);
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                        // The server's message is shown whatever the result code.
                        ToastUtils.showToast(mContext, baseBean.getMsg());
                        if (baseBean.getResultCode() == 0) {
                            // Toggles the local flag only after a success: "0" becomes "1", and
                            // any other value, including null, becomes "0".
                            if ("0".equals(listGoods.get(pos).getIsQd())) {
                                listGoods.get(pos).setIsQd("1");
                            } else {
                                listGoods.get(pos).setIsQd("0");
                            }
                            adapterGoods.notifyDataSetChanged();
                            // Tells the other screen to reload, since the product's common state
                            // has changed.
                            EventBus.getDefault().post("refreshTwo");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the network callbacks above check them
        // before use.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
