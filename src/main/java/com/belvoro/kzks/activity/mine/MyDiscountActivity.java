/*
 * Shows the user's coupons as three swipeable tabs (待使用, 已使用, 已过期), each backed by its own
 * MyDiscountFragment. An "index" intent extra chooses the tab that opens first.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.TabFragmentAdapter;
import com.belvoro.kzks.fragment.mine.MyDiscountFragment;
import com.belvoro.kzks.utils.UtilBox;

public class MyDiscountActivity extends BaseActivity {
    TabLayout tabRecharge;
    ViewPager vpRecharge;
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_recharge;
    }

    @Override
    public String setTitleText() {
        return "我的优惠券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Tabs are added in order 0, 1, 2, each with the matching string key. An "index" of 1
        // therefore opens the 已使用 page.
        tabFragmentAdapter.addTab(new MyDiscountFragment(), "待使用", "0");
        tabFragmentAdapter.addTab(new MyDiscountFragment(), "已使用", "1");
        tabFragmentAdapter.addTab(new MyDiscountFragment(), "已过期", "2");
        vpRecharge.setAdapter(tabFragmentAdapter);
        // With no "index" extra, the first tab is shown. The page is chosen before
        // setupWithViewPager, so the tab strip starts on the same page.
        vpRecharge.setCurrentItem(getIntent().getIntExtra("index", 0));
        tabRecharge.setupWithViewPager(vpRecharge);
        UtilBox.setTabLayoutIndicator(tabRecharge,20,20);

    }
}
