/*
 * Shows the user's list of regularly bought products, with keyword search, pull-to-refresh and
 * paging, and lets the user change cart counts per product unit and add products to or remove them
 * from that list. onAttach stores the Context, then onCreateView binds the views, registers with
 * EventBus and builds the lists and adapters in initView before the first requests, which depend
 * on them. Every reload goes through GetUserCart using the shared page and keyword fields, and the
 * listeners reset or advance page before calling it. Successful cart and list changes are
 * announced to other screens as EventBus strings.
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
import com.belvoro.kzks.dialog.DialogNum;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnItemClickListener2;
import com.belvoro.kzks.utils.OnStringClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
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

public class TwoFragment extends Fragment {

    @BindView(R.id.rv_home_one)
    RecyclerView rvHomeOne;
    @BindView(R.id.rv_home_two)
    RecyclerView rvHomeTwo;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refreshHome;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null; that is why the request callbacks check refreshHome and
     * ivHomeNoData before use.
     */
    Unbinder unbinder;
    @BindView(R.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R.id.iv_home_noData)
    ImageView ivHomeNoData;
    @BindView(R.id.view_statusBar)
    View viewStatusBar;

    /**
     * Set in onAttach; used for adapters, layout managers, request tags, toasts and the login
     * check.
     */
    Context mContext;
    List<ShopClassBean.DataBean.ClasslistBean> listClass;
    HomeClassAdapter adapterClass;
    /**
     * Page number sent with each list request. Search, a category tap, pull-to-refresh and the
     * "refreshTwo" event reset it to 1. Load-more raises it, and a failed request beyond page 1
     * lowers it again.
     */
    int page = 1;
    List<ShopBean.DataBean.ProlistBean> listGoods;
    HomeGoodsAdapter adapterGoods;
    /**
     * Set from the tapped category; GetShopClass adds a single category whose id is empty, so a
     * tap stores that empty id.
     */
    String classtypeid = "";
    /**
     * Text from the search box, sent with every list request; it stays in force across refreshes
     * and load-more until another search replaces it, and an empty search clears it.
     */
    String keyword = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, null);
        unbinder = ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);//订阅

        // initView creates listClass, listGoods and both adapters, so it must run before
        // GetShopClass and GetUserCart, which use them.
        initView();
        GetShopClass();
        GetUserCart();
        return view;
    }

    /**
     * Receives every String posted on the default bus, delivered on the main thread; only
     * "refreshTwo" reloads the first page, and the current keyword is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String msg) {
        if ("refreshTwo".equals(msg)) {
            page = 1;
            GetUserCart();
        }
    }

    private void initView() {
        // Sizes the placeholder view to the status bar height so the content starts below it.
        UtilBox.setViewHeight(viewStatusBar, UtilBox.getStatusBarHeight(mContext));

        etHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(getActivity());
                    keyword = etHomeSearch.getText().toString();
                    page = 1;
                    GetUserCart();
                    return true;
                }
                return false;
            }
        });

        listClass = new ArrayList<>();
        adapterClass = new HomeClassAdapter(mContext, listClass);
        rvHomeOne.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeOne.setAdapter(adapterClass);
        adapterClass.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every flag is cleared before the tapped entry is marked, so
                // exactly one entry is marked after a tap.
                for (int i = 0; i < listClass.size(); i++) {
                    listClass.get(i).setChick(false);
                }
                listClass.get(position).setChick(true);
                adapterClass.notifyDataSetChanged();
                classtypeid = listClass.get(position).getId();
                page = 1;
                GetUserCart();
            }
        });

        listGoods = new ArrayList<>();
        adapterGoods = new HomeGoodsAdapter(mContext, listGoods);
        rvHomeTwo.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeTwo.setAdapter(adapterGoods);

        refreshHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                GetUserCart();
            }
        });

        // Load-more raises page before the request; if the request fails, GetUserCart lowers it
        // again, so the same page is asked for next time.
        refreshHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                GetUserCart();
            }
        });
        adapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports the id of the tapped child view, so one listener handles the
                // row tap, the expand toggle and the list button; any other id is ignored.
                switch (view.getId()) {
                    case R.id.item_llayout_homeGoods:
                        startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", listGoods.get(position).getId()));
                        break;
                    case R.id.item_tv_homeGoods_show:
                        listGoods.get(position).setShow(!listGoods.get(position).isShow());
                        adapterGoods.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_homeGoods_user:
                        // When UtilBox.isLogin returns false, the tap sends nothing.
                        if (!UtilBox.isLogin(mContext)) return;
                        AddUserCart(position);
                        break;
                }
            }
        });

        adapterGoods.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int position2) {
                // position picks the product and position2 one of its entries in getDetailList.
                // Empty counts count as 0, and non-numeric text makes Integer.parseInt throw.
                if (!UtilBox.isLogin(mContext)) return;
                String cartNum = listGoods.get(position).getDetailList().get(position2).getCartNum();
                String qgNum = listGoods.get(position).getDetailList().get(position2).getQgNum();
                if (TextUtils.isEmpty(cartNum)) cartNum = "0";
                if (TextUtils.isEmpty(qgNum)) qgNum = "0";
                int num = Integer.parseInt(cartNum);
                switch (view.getId()) {
                    case R.id.item_iv_homeGoods_jian:
                        // When the count equals qgNum, a minus drops it straight to 0. With qgNum
                        // 5, a count of 5 sends 0 and a count of 7 sends 6; a count of 0 with
                        // qgNum 3 stays 0 and still sends 0.
                        if (num == Integer.parseInt(qgNum)) {
                            listGoods.get(position).getDetailList().get(position2).setCartNum("0");
                            adapterGoods.notifyDataSetChanged();
                            AddShopCart(0 + "", listGoods.get(position).getId(), listGoods.get(position).getDetailList().get(position2).getProUnitId());
                        } else {
                            if (num >= 1) {
                                num = num - 1;
                            }
                            // The shown count changes before the server answers, and AddShopCart
                            // leaves it as it is if the request fails.
                            listGoods.get(position).getDetailList().get(position2).setCartNum(num + "");
                            adapterGoods.notifyDataSetChanged();
                            AddShopCart(num + "", listGoods.get(position).getId(), listGoods.get(position).getDetailList().get(position2).getProUnitId());
                        }
                        break;
                    case R.id.item_iv_homeGoods_jia:
                        // A plus never sends a count below qgNum: with qgNum 5, a count of 0
                        // becomes 1 and is raised to 5, while a count of 5 becomes 6.
                        num = num + 1;
                        if (num < Integer.parseInt(qgNum)) {
                            num = Integer.parseInt(qgNum);
                        }
                        listGoods.get(position).getDetailList().get(position2).setCartNum(num + "");
                        adapterGoods.notifyDataSetChanged();
                        AddShopCart(num + "", listGoods.get(position).getId(), listGoods.get(position).getDetailList().get(position2).getProUnitId());
                        break;
                    case R.id.item_tv_homeGoods_num:
                        // DialogNum receives the current count and qgNum; the chosen text is
                        // parsed and written back, so "07" is stored and sent as "7".
                        new DialogNum(getActivity(), cartNum, qgNum, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String string) {
                                int newNum = Integer.parseInt(string);
                                listGoods.get(position).getDetailList().get(position2).setCartNum(newNum + "");
                                adapterGoods.notifyDataSetChanged();
                                AddShopCart(newNum + "", listGoods.get(position).getId(), listGoods.get(position).getDetailList().get(position2).getProUnitId());
                            }
                        });
                        break;
                }
            }
        });
    }

    //获取类型
    private void GetShopClass() {
        // Builds the category list locally instead of requesting it. Clearing first means repeated
        // calls still leave exactly one entry: an empty-id entry marked as chosen.
        listClass.clear();
        ShopClassBean.DataBean.ClasslistBean bean = new ShopClassBean.DataBean.ClasslistBean();
        bean.setClassName("常用清单");
        bean.setId("");
        bean.setChick(true);
        listClass.add(bean);
        adapterClass.notifyDataSetChanged();
    }

    //获取用户常购清单
    private void GetUserCart() {
        // The request posts the stored userId, the current page, a fixed page size of 10 and the
        // keyword.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("rows", "10");
        map.put("keyword", keyword);
        UtilBox.Log("获取用户常购清单" + map);
        OkHttpUtils.post()
                .url(MyUrl.GetUserCart)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                        // Both finish calls run whichever gesture started the request, so the
                        // header and footer both stop; the null checks cover answers arriving
                        // after onDestroyView has released the views.
                        if (refreshHome != null) refreshHome.finishRefresh();
                        if (refreshHome != null) refreshHome.finishLoadMore();
                        // A failed page is asked for again by the next load-more.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onResponse(String response) {
                        if (refreshHome != null) refreshHome.finishRefresh();
                        if (refreshHome != null) refreshHome.finishLoadMore();
                        UtilBox.Log("获取用户常购清单" + response);
                        ShopBean bean = new Gson().fromJson(response, ShopBean.class);
                        // A nonzero resultCode leaves the list and the no-data image as they were,
                        // and the next load-more asks for the same page.
                        if (bean.getResultCode() == 0) {
                            // Page 1 replaces the list and later pages append. After a search, for
                            // example, page is 1, so the old results are dropped before the new
                            // ten are added.
                            if (page == 1) listGoods.clear();

                            listGoods.addAll(bean.getData().getProlist());

                            // Each detail entry takes its product's unit as its base unit; the
                            // loops walk the whole list, so products from earlier pages are
                            // processed again.
                            for (int i = 0; i < listGoods.size(); i++) {
                                listGoods.get(i).setClasstypeid(classtypeid);
                                for (int j = 0; j < listGoods.get(i).getDetailList().size(); j++) {
                                    listGoods.get(i).getDetailList().get(j).setBaseUnit(listGoods.get(i).getUnit());
                                }
                            }
                            // After this loop every product's classtypeid holds the fixed label
                            // text, the same text as the local category name.
                            for (int i = 0; i < listGoods.size(); i++) {
                                listGoods.get(i).setClasstypeid("常用清单");
                            }

                            adapterGoods.notifyDataSetChanged();

                            // The image follows the merged list, so it appears only when the whole
                            // list is empty, not just the last page.
                            if (ivHomeNoData != null) {
                                if (listGoods.size() == 0) ivHomeNoData.setVisibility(View.VISIBLE);
                                else ivHomeNoData.setVisibility(View.GONE);
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    //添加或减少商品
    private void AddShopCart(String num, String id, String ProUnitId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("proid", id);
        map.put("num", num);
        map.put("ProUnitId", ProUnitId);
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
                        // On resultCode 0, three refresh strings are posted for other screens;
                        // none of them is "refreshTwo", so this fragment does not reload itself.
                        if (new Gson().fromJson(response, BaseBean.class).getResultCode() == 0) {
                            EventBus.getDefault().post("refreshCarNum");
                            EventBus.getDefault().post("refreshOne");
                            EventBus.getDefault().post("refreshThree");
                        }
                    }
                });
    }

    //添加或取消常用
    private void AddUserCart(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("proid", listGoods.get(position).getId());
        UtilBox.Log("添加或取消常用" + map);
        OkHttpUtils.post()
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
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        // The server's message is shown whatever the result. On success, a product
                        // with isQd "0" is marked "1", and any other value removes it from the
                        // list, which shifts later positions down by one.
                        if (bean.getResultCode() == 0) {
                            if ("0".equals(listGoods.get(position).getIsQd()))
                                listGoods.get(position).setIsQd("1");
                            else listGoods.remove(position);
                            adapterGoods.notifyDataSetChanged();
                            EventBus.getDefault().post("refreshOne");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, and after unregister no more events arrive;
        // request callbacks still pending rely on the null checks above.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
