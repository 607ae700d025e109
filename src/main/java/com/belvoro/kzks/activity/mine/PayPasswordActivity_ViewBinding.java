/*
 * Connects the fields of PayPasswordActivity to views in its layout and sends taps on the get-code
 * and save views to its OnClick. The constructor must finish before the activity touches any
 * field. unbind reverses all of this once, after which the fields and listeners are null.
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

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  private View viewGetCode;
  private View viewConfirm;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.tvChangePasswordPhone = Utils.findRequiredViewAsType(source, R.id.tv_changePassword_phone, "field 'tvChangePasswordPhone'", TextView.class);
    target.etChangePasswordCode = Utils.findRequiredViewAsType(source, R.id.et_changePassword_code, "field 'etChangePasswordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_changePassword_getCode, "field 'tvChangePasswordGetCode' and method 'OnClick'");
    target.tvChangePasswordGetCode = Utils.castView(view, R.id.tv_changePassword_getCode, "field 'tvChangePasswordGetCode'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners after the target
    // fields are cleared.
    viewGetCode = view;
    // ButterKnife's debouncing listener collapses rapid repeat clicks before forwarding to
    // OnClick, which also applies its own isFastClick gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etChangePasswordPassword = Utils.findRequiredViewAsType(source, R.id.et_changePassword_password, "field 'etChangePasswordPassword'", EditText.class);
    target.etChangePasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_changePassword_again, "field 'etChangePasswordAgain'", EditText.class);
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
    PayPasswordActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePasswordPhone = null;
    target.etChangePasswordCode = null;
    target.tvChangePasswordGetCode = null;
    target.etChangePasswordPassword = null;
    target.etChangePasswordAgain = null;
    target.includeConfirm = null;

    // Listeners are removed so the views stop holding the activity through the anonymous classes.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
