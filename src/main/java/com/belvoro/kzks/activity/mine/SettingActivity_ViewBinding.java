/*
 * Connects the fields of SettingActivity to the phone label, the bind-phone row and the pay
 * password row, and sends taps on both rows to its onViewClicked. The phone label gets no
 * listener. unbind clears the fields and both listeners, and a second call throws.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewBindPhone;
  private View viewPayPassword;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the root, so all three ids are searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvSettingBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_bindPhone, "field 'tvSettingBindPhone'", TextView.class);
    // The row is looked up once and cast to LinearLayout, so one view serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.llayout_setting_bindPhone, "field 'llayoutSettingBindPhone' and method 'onViewClicked'");
    target.llayoutSettingBindPhone = Utils.castView(view, R.id.llayout_setting_bindPhone, "field 'llayoutSettingBindPhone'", LinearLayout.class);
    viewBindPhone = view;
    // The debouncing listener collapses rapid repeat clicks, which keeps a quick double tap from
    // starting PayPasswordActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_payPassword, "field 'tvSettingPayPassword' and method 'onViewClicked'");
    target.tvSettingPayPassword = Utils.castView(view, R.id.tv_setting_payPassword, "field 'tvSettingPayPassword'", TextView.class);
    viewPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingBindPhone = null;
    target.llayoutSettingBindPhone = null;
    target.tvSettingPayPassword = null;

    // The kept view references let the listeners be removed after the target fields are null.
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewPayPassword.setOnClickListener(null);
    viewPayPassword = null;
  }
}
