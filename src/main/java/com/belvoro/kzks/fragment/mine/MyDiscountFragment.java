/*
 * Shows a scrolling list that is filled locally with copies of MyUrl.testImg, ten per load, and
 * supports pull-to-refresh and load-more. onCreateView binds the views, initView builds the
 * adapter over discountList and hooks up the refresh callbacks, and initData fills the list.
 * Refresh resets page to 1 and load-more raises it, and both then call initData. After one second
 * the adapter is told of the change and the refresh and load-more indicators are stopped.
 */
package com.belvoro.kzks.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.mine.MyDiscountAdapter;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyDiscountFragment extends Fragment {
    @BindView(R.id.rv_myRecharge)
    RecyclerView rvMyRecharge;
    @BindView(R.id.refresh_myRecharge)
    SmartRefreshLayout refreshMyRecharge;
    @BindView(R.id.iv_myRecharge_noData)
    ImageView ivMyRechargeNoData;

    Unbinder unbinder;
    Context mContext;
    List<String> discountList;
    MyDiscountAdapter adapter;
    /**
     * A 1-based page counter; initData only checks whether it is 1, in which case it clears the
     * list before adding.
     */
    int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_recharge, container, false);
        // Binding must come before initView, which uses rvMyRecharge and refreshMyRecharge.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        discountList = new ArrayList<>();
        // The adapter holds this same list object, so initData's edits appear once
        // notifyDataSetChanged runs.
        adapter = new MyDiscountAdapter(mContext, discountList);
        rvMyRecharge.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyRecharge.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        refreshMyRecharge.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        refreshMyRecharge.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });
    }

    private void initData() {
        // Page 1 starts the list again; each call adds ten items, so the first load plus one
        // load-more gives 20 items.
        if (page == 1) {
            discountList.clear();
        }
        for (int i = 0; i < 10; i++) {
            discountList.add(MyUrl.testImg);
        }
        // The Handler is created on the main thread here, so run also executes there after the
        // 1000 ms delay. The items are already in the list before that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                // If the view was destroyed within that second, unbind has set the layout field to
                // null and the check skips it. The adapter is still notified.
                if (refreshMyRecharge!=null) {
                    refreshMyRecharge.finishRefresh();
                    refreshMyRecharge.finishLoadMore();
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a Runnable posted by initData may still run afterwards.
        unbinder.unbind();
    }
}
