/*
 * Shows the user's account balance and a paged history of balance entries, with buttons that open
 * the recharge and withdrawal screens. The page field is shared by the pull-to-refresh listener,
 * the load-more listener and the MyWaterList request. Refresh resets it to 1, load-more raises it
 * by one, and each request sends the current value with ten rows per page. A successful first page
 * replaces the list and later pages are appended. Every success also rewrites the balance text.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.mine.BalanceAdapter;
import com.belvoro.kzks.bean.BalanceBean;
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

//账户余额
public class BalanceActivity extends BaseActivity {

    @BindView(R.id.rv_balance)
    RecyclerView rvBalance;
    @BindView(R.id.refresh_balance)
    SmartRefreshLayout refreshBalance;
    @BindView(R.id.iv_balance_noData)
    ImageView ivBalanceNoData;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_balance_recharge)
    TextView tvBalanceRecharge;
    @BindView(R.id.tv_balance_withdrawal)
    TextView tvBalanceWithdrawal;

    BalanceAdapter adapter;
    List<BalanceBean.DataBean.WaterBean> list;
    /**
     * One-based number of the last requested history page. It stays at 1 or above because failures
     * step it back only while it is above 1.
     */
    int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_balance;
    }

    @Override
    public String setTitleText() {
        return "余额";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        MyWaterList();
    }

    public void OnClick(View view) {
        if (UtilBox.isFastClick())
            return;
        // Clicks arrive through the listeners set by the view binding, and fast repeats are
        // dropped before the id is checked.
        switch (view.getId()) {
            case R.id.tv_balance_recharge://充值
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.tv_balance_withdrawal://提现
                startActivity(new Intent(mContext, WithdrawalActivity.class));
                break;
        }
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new BalanceAdapter(mContext, list);
        rvBalance.setLayoutManager(new LinearLayoutManager(mContext));
        rvBalance.setAdapter(adapter);

        refreshBalance.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear the list before adding, so a refresh shows
                // only the first ten rows again.
                page = 1;
                MyWaterList();
            }
        });
        refreshBalance.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and the callbacks step it back if the
                // request fails. Example: after pages 1 and 2, load-more asks for page 3. A
                // failure returns page to 2, so the next load-more asks for page 3 again.
                page++;
                MyWaterList();
            }
        });
    }

    //账户余额明细
    private void MyWaterList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("rows", "10");
        UtilBox.Log("账户余额明细" + map);
        OkHttpUtils.post().url(MyUrl.MyWaterList).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
                if (refreshBalance != null) {
                    refreshBalance.finishRefresh();
                    refreshBalance.finishLoadMore();
                }
                // A failed page is asked for again by the next load-more.
                if (page > 1)
                    page--;
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("账户余额明细" + response);
                // Both indicators are finished whatever the result, so whichever gesture started
                // the request stops spinning.
                if (refreshBalance != null) {
                    refreshBalance.finishRefresh();
                    refreshBalance.finishLoadMore();
                }
                BalanceBean bean = new Gson().fromJson(response, BalanceBean.class);
                if (bean.getResultCode() == 0) {
                    // Page 1 replaces the list and later pages append to it. An empty later page
                    // adds nothing, and the no-data image shows only while the combined list is
                    // empty.
                    if (page == 1)
                        list.clear();
                    list.addAll(bean.getData().getWater());
                    adapter.notifyDataSetChanged();
                    tvBalanceMoney.setText(bean.getData().getBalance());
                    if (ivBalanceNoData != null) {
                        if (list.size() == 0)
                            ivBalanceNoData.setVisibility(View.VISIBLE);
                        else
                            ivBalanceNoData.setVisibility(View.GONE);
                    }
                } else if (page > 1) {
                    // A non-zero result code is handled like a failed request, with the same page
                    // rollback as in onError.
                    page--;
                }
            }
        });
    }

}
