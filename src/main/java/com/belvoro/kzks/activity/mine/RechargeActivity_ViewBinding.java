/*
 * Connects the fields of RechargeActivity to the amount field, the WeChat option and the confirm
 * view, and sends taps on the last two to its OnClick. The amount field gets no listener. unbind
 * clears the fields and both listeners, and it can only be called once.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewWeChat;
  private View viewConfirm;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    // The option view is looked up once and then cast, so one view serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_recharge_weChat, "field 'tvRechargeWeChat' and method 'OnClick'");
    target.tvRechargeWeChat = Utils.castView(view, R.id.tv_recharge_weChat, "field 'tvRechargeWeChat'", TextView.class);
    viewWeChat = view;
    // Both listeners forward to the same OnClick, which tells the taps apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_confirm, "field 'includeConfirm' and method 'OnClick'");
    target.includeConfirm = Utils.castView(view, R.id.include_confirm, "field 'includeConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRechargeMoney = null;
    target.tvRechargeWeChat = null;
    target.includeConfirm = null;

    // The kept view references let the listeners be removed after the target fields are already
    // null.
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
