/*
 * Shows the user's orders as five tabs of OrderFragment: all, awaiting payment, awaiting shipment,
 * awaiting receipt and completed. An "index" intent extra chooses the tab that opens first.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.TabFragmentAdapter;
import com.belvoro.kzks.fragment.mine.OrderFragment;
import com.belvoro.kzks.utils.UtilBox;

public class OrderActivity extends BaseActivity {
    TabLayout tabOrder;
    ViewPager vpOrder;
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_order;
    }

    @Override
    public String setTitleText() {
        return "我的订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // The string keys are "-1", "0", "1", "2", "4", but "index" counts tab positions. So index
        // 4 opens 已完成, whose key is "4", and index 3 opens 待收货, whose key is "2".
        tabFragmentAdapter.addTab(new OrderFragment(), "全部", "-1");
        tabFragmentAdapter.addTab(new OrderFragment(), "待付款", "0");
        tabFragmentAdapter.addTab(new OrderFragment(), "待发货", "1");
        tabFragmentAdapter.addTab(new OrderFragment(), "待收货", "2");
        tabFragmentAdapter.addTab(new OrderFragment(), "已完成", "4");
        vpOrder.setAdapter(tabFragmentAdapter);
        // With five tabs, a limit of 5 covers the other four pages, so every OrderFragment stays
        // alive while the user swipes.
        vpOrder.setOffscreenPageLimit(5);
        vpOrder.setCurrentItem(getIntent().getIntExtra("index", 0));
        tabOrder.setupWithViewPager(vpOrder);
        UtilBox.setTabLayoutIndicator(tabOrder, 10, 10);
    }
}
