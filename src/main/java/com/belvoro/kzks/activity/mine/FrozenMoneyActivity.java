/*
 * Shows the user's frozen deposits as a server-provided total and note above a list of records.
 * GetDepositByUserId posts the stored user id; on result code 0 it replaces the list when page is
 * 1 and appends otherwise. It then shows count formatted with UtilBox.ddf2, plus the countstr
 * note, which is hidden when empty. page is set by the refresh and load-more listeners before each
 * request, but it is not sent with the request.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.mine.FrozenMoneyAdapter;
import com.belvoro.kzks.bean.FrozenMoneyBean;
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
import java.util.Map;

public class FrozenMoneyActivity extends BaseActivity {

    FrozenMoneyAdapter adapter;
    /**
     * Decides only whether a response replaces or extends the list.
     */
    int page = 1;
    @BindView(R.id.tv_frozenMoney_price)
    TextView tvFrozenMoneyPrice;
    @BindView(R.id.tv_frozenMoney_info)
    TextView tvFrozenMoneyInfo;
    @BindView(R.id.iv_frozenMoney_noData)
    ImageView ivFrozenMoneyNoData;
    @BindView(R.id.rv_frozenMoney)
    RecyclerView rvFrozenMoney;
    List<FrozenMoneyBean.DataBean> list;
    @BindView(R.id.refresh_frozenMoney)
    SmartRefreshLayout refreshFrozenMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        GetDepositByUserId();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new FrozenMoneyAdapter(mContext, list);
        rvFrozenMoney.setLayoutManager(new LinearLayoutManager(mContext));
        rvFrozenMoney.setAdapter(adapter);
        // Both gestures are turned off, so the listeners below run only if something turns them
        // back on.
        refreshFrozenMoney.setEnableRefresh(false);
        refreshFrozenMoney.setEnableLoadMore(false);
        refreshFrozenMoney.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                GetDepositByUserId();
            }
        });
        refreshFrozenMoney.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances page so the next response is appended instead of replacing the list.
                page++;
                GetDepositByUserId();
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_frozen_money;
    }

    @Override
    public String setTitleText() {
        return "冻结金额";
    }

    private void GetDepositByUserId() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        UtilBox.Log("冻结金额" + map);
        OkHttpUtils.post()
                .url(MyUrl.GetDepositByUserId)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // unbind sets this field to null, so a response that arrives later could
                        // find it null.
                        if (null != refreshFrozenMoney) {
                            refreshFrozenMoney.finishRefresh();
                            refreshFrozenMoney.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Both spinners are stopped before parsing, so they stop even when the
                        // result code is nonzero.
                        if(null!=refreshFrozenMoney) {
                            refreshFrozenMoney.finishRefresh();
                            refreshFrozenMoney.finishLoadMore();
                        }
                        UtilBox.Log("冻结金额" + response);
                        FrozenMoneyBean bean = new Gson().fromJson(response, FrozenMoneyBean.class);
                        if (bean.getResultCode() == 0) {
                            // Page 1 clears the old records so a refresh does not duplicate them.
                            if (page == 1)
                                list.clear();
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            // Adds payMoney for records of type "1" and subtracts it for all
                            // others, with an empty amount counted as 0; 100 of type 1 and 30 of
                            // type 2 give 70. The result is only logged, and the displayed total
                            // comes from count.
                            double sum = 0;
                            for (int i = 0; i < list.size(); i++) {
                                String payMoney = list.get(i).getPayMoney();
                                String type = list.get(i).getType();
                                if (TextUtils.isEmpty(payMoney))
                                    payMoney = "0";
                                if ("1".equals(type))
                                    sum = sum + Double.parseDouble(payMoney);
                                else
                                    sum = sum - Double.parseDouble(payMoney);
                            }
                            UtilBox.Log("金额" + sum);
                            String count = bean.getCount();
                            // An empty count is shown as zero rather than passed to parseDouble.
                            if (TextUtils.isEmpty(count))
                                count = "0";
                            tvFrozenMoneyPrice.setText(UtilBox.ddf2.format(Double.parseDouble(count)));
                            tvFrozenMoneyInfo.setText(bean.getCountstr());
                            // The note line is collapsed when the server sends no text, so it
                            // takes no space.
                            if (TextUtils.isEmpty(bean.getCountstr()))
                                tvFrozenMoneyInfo.setVisibility(View.GONE);
                            else
                                tvFrozenMoneyInfo.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }
}
