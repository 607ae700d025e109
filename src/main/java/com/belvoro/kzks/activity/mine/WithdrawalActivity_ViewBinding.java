/*
 * Fills WithdrawalActivity's four view fields by id and routes clicks on the confirm view to its
 * OnClick method; unbind reverses both. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches a given root. unbind works once only, because it clears
 * target before anything else.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Held separately so unbind can still remove the click listener after the activity's
   * includeConfirm field has been nulled.
   */
  private View includeConfirmView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type, and the
    // message names the field.
    target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvWithdrawalMoney'", TextView.class);
    target.etWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'etWithdrawalMoney'", EditText.class);
    target.tvWithdrawalWeChat = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_weChat, "field 'tvWithdrawalWeChat'", TextView.class);
    // The confirm view is looked up once and serves both as the includeConfirm field and as the
    // view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.include_confirm, "field 'includeConfirm' and method 'OnClick'");
    target.includeConfirm = Utils.castView(view, R.id.include_confirm, "field 'includeConfirm'", TextView.class);
    includeConfirmView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, on top of the activity's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawalMoney = null;
    target.etWithdrawalMoney = null;
    target.tvWithdrawalWeChat = null;
    target.includeConfirm = null;

    includeConfirmView.setOnClickListener(null);
    includeConfirmView = null;
  }
}
