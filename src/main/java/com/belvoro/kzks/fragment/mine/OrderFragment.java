/*
 * Shows one user's orders page by page from the server, filtered by the "type" string in the
 * fragment's arguments. Each row can open its detail or be cancelled, paid, confirmed as received
 * or deleted. onCreateView binds views, registers with EventBus, sets up the list and fetches page
 * 1. MyOrderList fills the shared list that the adapter draws; refresh resets page to 1 and
 * load-more raises it. UpdateState and DelState change an order on the server and, on success,
 * post "refreshOrder", which makes every registered OrderFragment reload from page 1.
 */
package com.belvoro.kzks.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.car.PayActivity;
import com.belvoro.kzks.activity.mine.OrderDetailActivity;
import com.belvoro.kzks.adapter.mine.OrderAdapter;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.OrderListBean;
import com.belvoro.kzks.dialog.Dialog;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnItemClickListener2;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends Fragment{

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    SmartRefreshLayout refreshOrder;
    @BindView(R.id.iv_order_noData)
    ImageView ivOrderNoData;

    Unbinder unbinder;
    Context mContext;
    OrderAdapter adapter;
    /**
     * The adapter draws this same list, and click positions index into it.
     */
    List<OrderListBean.DataBean.OrderBean> list;
    /**
     * A 1-based page number sent with ten rows per request. It is raised before a load-more
     * request and lowered again if that request fails.
     */
    int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. EventBus throws if the same object registers
        // twice, so each view must be destroyed before the next register.
        EventBus.getDefault().register(this);
        initView();
        MyOrderList();
        return view;
    }

    /**
     * Runs on the main thread for every String posted on the default bus; only "refreshOrder"
     * reloads, starting again at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String type){
        if ("refreshOrder".equals(type)){
            page = 1;
            MyOrderList();
        }
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new OrderAdapter(mContext, list);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setAdapter(adapter);

        refreshOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                MyOrderList();
            }
        });
        refreshOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                MyOrderList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped, and its id picks the action.
                switch (view.getId()){
                    case R.id.item_llayout_order:
                        startActivity(new Intent(mContext, OrderDetailActivity.class)
                                .putExtra("id", list.get(position).getId()));
                        break;

                    case R.id.item_tv_order_left:
                        // Confirming the dialog sends state "5" for this order.
                        new Dialog(mContext, "确定", "确定取消订单?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                UpdateState(position, "5");
                            }
                        });
                        break;

                    case R.id.item_tv_order_right:
                        // The right button acts by order state. "0" opens payment, "2" confirms
                        // receipt by requesting "4", and "4" and "5" delete. "1" and any other
                        // value do nothing.
                        String state = list.get(position).getState();
                        if ("0".equals(state)){
                            // Opens payment with the order's amounts. Balance was copied into
                            // every order by the last successful load.
                            startActivity(new Intent(mContext, PayActivity.class)
                                    .putExtra("id", list.get(position).getId())
                                    .putExtra("over", list.get(position).getYaMoney())
                                    .putExtra("freight", list.get(position).getSendMoney())
                                    .putExtra("balance", list.get(position).getBalance())
                                    .putExtra("price", list.get(position).getPayMoney()));

                        }else if ("1".equals(state)){

                        }else if ("2".equals(state)){
                            new Dialog(mContext, "确定", "是否确认收货?", new OnDialogClickListener() {
                                @Override
                                public void onDialogClick(View v) {
                                    UpdateState(position, "4");
                                }
                            });
                        }else if ("4".equals(state) || "5".equals(state)){
                            new Dialog(mContext, "确定", "确认要删除该订单?", new OnDialogClickListener() {
                                @Override
                                public void onDialogClick(View v) {
                                    DelState(position);
                                }
                            });
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int currentPosition) {
                // The second listener opens the same detail screen as a tap on the row itself.
                startActivity(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("id", list.get(position).getId()));
            }
        });
    }

    /**
     * 订单列表
     */
    private void MyOrderList() {
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle. Its "type" value becomes the state filter.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("state", getArguments().getString("type"));
        // Page and rows go as strings; page 2 with rows 10 asks for the second group of ten.
        map.put("page", page + "");
        map.put("rows", "10");
        UtilBox.Log("订单列表"+map);
        OkHttpUtils.post().url(MyUrl.MyOrderList)
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
                // Callbacks can arrive after onDestroyView, when unbind has nulled the bound
                // views, so each use of a view is guarded.
                if (refreshOrder != null) {
                    refreshOrder.finishRefresh();
                    refreshOrder.finishLoadMore();
                }
                // A failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("订单列表"+response);
                if (refreshOrder != null) {
                    refreshOrder.finishRefresh();
                    refreshOrder.finishLoadMore();
                }
                // Gson throws here on a body it cannot parse.
                OrderListBean bean = new Gson().fromJson(response, OrderListBean.class);
                if (bean.getResultCode() == 0) {
                    // Page 1 replaces the list and later pages append; for example, page 2 adds
                    // its orders after the first ten.
                    if (page == 1){
                        list.clear();
                    }
                    list.addAll(bean.getData().getOrder());
                    // The balance is written into every order in the list, older pages included,
                    // so each row carries the latest value that PayActivity later receives.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setBalance(bean.getData().getBalance());
                    }
                    adapter.notifyDataSetChanged();
                    // The no-data image is shown only when the list is empty after a successful
                    // load; errors leave it as it was.
                    if (ivOrderNoData != null){
                        if (list.size() == 0){
                            ivOrderNoData.setVisibility(View.VISIBLE);
                        }else {
                            ivOrderNoData.setVisibility(View.GONE);
                        }
                    }
                } else if (page > 1) {
                    // A non-zero result code rolls back page as a network error does. If page 3
                    // fails, page returns to 2 and the next load-more asks for 3 again.
                    page--;
                }
            }
        });
    }

    /**
     * 修改订单状态
     */
    private void UpdateState(int position, String state) {
        // Sends the order id and the requested state. On result code 0 the list is reloaded
        // through the bus rather than edited in place; on any other code nothing changes.
        Map<String, String> map = new HashMap<>();
        map.put("orderid", list.get(position).getId());
        map.put("state", state);
        UtilBox.Log("修改订单状态"+map);
        OkHttpUtils.post().url(MyUrl.UpdateState)
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("修改订单状态"+response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getResultCode() == 0) {
                    EventBus.getDefault().post("refreshOrder");
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void DelState(int position) {
        // Deletes by order id, looked up by position when the call runs. A success posts
        // "refreshOrder", so the list reloads from page 1.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", list.get(position).getId());
        UtilBox.Log("删除订单"+map);
        OkHttpUtils.post().url(MyUrl.DelState)
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("删除订单"+response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getResultCode() == 0) {
                    EventBus.getDefault().post("refreshOrder");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released first, then the bus registration, so no later refresh event
        // reaches this object.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
