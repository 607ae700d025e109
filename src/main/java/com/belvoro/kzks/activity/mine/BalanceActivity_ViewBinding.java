/*
 * Connects BalanceActivity to its layout. The constructor finds the list, the refresh layout, the
 * no-data image, the balance text and the recharge and withdrawal buttons by id in the root view.
 * It casts each view to its field's type and assigns it to the activity. Both buttons get
 * listeners that pass the clicked view to OnClick, which tells them apart by id. unbind clears the
 * six fields and both listeners. It can be called only once, since it clears target and a second
 * call throws.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Held, together with the withdrawal view below, only so that unbind can detach the listeners
   * from the exact views they were set on.
   */
  private View tvBalanceRechargeView;

  private View tvBalanceWithdrawalView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    // The one local view is reused. Each button is first found as a plain View, stored and given
    // its listener, and only then is the local reassigned to the next lookup.
    View view;
    target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", RecyclerView.class);
    target.refreshBalance = Utils.findRequiredViewAsType(source, R.id.refresh_balance, "field 'refreshBalance'", SmartRefreshLayout.class);
    target.ivBalanceNoData = Utils.findRequiredViewAsType(source, R.id.iv_balance_noData, "field 'ivBalanceNoData'", ImageView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_recharge, "field 'tvBalanceRecharge' and method 'OnClick'");
    target.tvBalanceRecharge = Utils.castView(view, R.id.tv_balance_recharge, "field 'tvBalanceRecharge'", TextView.class);
    tvBalanceRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_withdrawal, "field 'tvBalanceWithdrawal' and method 'OnClick'");
    target.tvBalanceWithdrawal = Utils.castView(view, R.id.tv_balance_withdrawal, "field 'tvBalanceWithdrawal'", TextView.class);
    tvBalanceWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBalance = null;
    target.refreshBalance = null;
    target.ivBalanceNoData = null;
    target.tvBalanceMoney = null;
    target.tvBalanceRecharge = null;
    target.tvBalanceWithdrawal = null;

    tvBalanceRechargeView.setOnClickListener(null);
    tvBalanceRechargeView = null;
    tvBalanceWithdrawalView.setOnClickListener(null);
    tvBalanceWithdrawalView = null;
  }
}
