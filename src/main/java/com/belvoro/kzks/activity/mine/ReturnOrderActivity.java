/*
 * Paged list of the user's return orders, with pull-to-refresh and load-more. The page field is
 * shared by the listeners and the request: refresh sets it to 1, load-more advances it, and
 * MyThOrderList sends it with a page size of 10. Replies are written into list, which the adapter
 * holds, so notifying the adapter is enough to redraw.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.mine.ReturnOrderAdapter;
import com.belvoro.kzks.bean.ThOrderListBean;
import com.belvoro.kzks.utils.MyUrl;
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

public class ReturnOrderActivity extends BaseActivity {
    RecyclerView rvReturnOrder;
    SmartRefreshLayout refreshReturnOrder;
    ImageView ivReturnOrderNoData;

    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * replaced.
     */
    List<ThOrderListBean.DataBean.OrderBean> list;
    ReturnOrderAdapter adapter;
    /**
     * 1-based index of the page most recently requested.
     */
    int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_return_order;
    }

    @Override
    public String setTitleText() {
        return "退货订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The first page loads once at creation, without a pull gesture.
        MyThOrderList();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        list = new ArrayList<>();
        adapter = new ReturnOrderAdapter(mContext, list);
        rvReturnOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvReturnOrder.setAdapter(adapter);
        refreshReturnOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                MyThOrderList();
            }
        });
        refreshReturnOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so it names the page in flight, and the
                // failure paths undo the step.
                page++;
                MyThOrderList();
            }
        });
    }

    /**
     * 退货订单
     */
    private void MyThOrderList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", SharedPreferenceUtil.getStringData("userId"));
        hashMap.put("page", page + "");
        hashMap.put("rows", "10");
        UtilBox.Log("退货订单" + hashMap);
        OkHttpUtils
                .post()
                .url(MyUrl.MyThOrderList)
                .params(hashMap)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // Both indicators are stopped whichever gesture started the call. The null
                        // check skips the view once the binding has been cleared.
                        if (refreshReturnOrder != null) {
                            refreshReturnOrder.finishRefresh();
                            refreshReturnOrder.finishLoadMore();
                        }
                        // A failed page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (refreshReturnOrder != null) {
                            refreshReturnOrder.finishRefresh();
                            refreshReturnOrder.finishLoadMore();
                        }
                        UtilBox.Log("退货订单" + response);
                        ThOrderListBean thOrderListBean = new Gson().fromJson(response, ThOrderListBean.class);
                        if (thOrderListBean.getResultCode() == 0) {
                            // Page 1 replaces the contents and later pages append. After a refresh
                            // returning 10 orders and one load-more returning 4, list holds 14.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(thOrderListBean.getData().getOrder());
                            adapter.notifyDataSetChanged();
                            // The empty image follows the whole list, not the last page, so an
                            // empty page 2 leaves it hidden.
                            if (ivReturnOrderNoData != null) {
                                if (list.size() == 0) {
                                    ivReturnOrderNoData.setVisibility(View.VISIBLE);
                                } else {
                                    ivReturnOrderNoData.setVisibility(View.GONE);
                                }
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}
