/*
 * Binds ChangePasswordActivity's views from its layout into the activity's fields, and sends
 * clicks on the get-code text and the confirm view to the activity's OnClick method. The
 * constructor looks up each view by id and fails if one is missing or has the wrong type. The two
 * clickable views are also held here so that unbind can detach their listeners after it nulls the
 * activity's fields. unbind works once; a second call throws.
 */
package com.belvoro.kzks.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener after the activity's own field has been
   * set to null.
   */
  private View tvChangePasswordGetCodeView;

  private View includeConfirmView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvChangePasswordPhone = Utils.findRequiredViewAsType(source, R.id.tv_changePassword_phone, "field 'tvChangePasswordPhone'", TextView.class);
    target.etChangePasswordCode = Utils.findRequiredViewAsType(source, R.id.et_changePassword_code, "field 'etChangePasswordCode'", EditText.class);
    // Looked up as a plain View first, because the same reference receives both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_changePassword_getCode, "field 'tvChangePasswordGetCode' and method 'OnClick'");
    target.tvChangePasswordGetCode = Utils.castView(view, R.id.tv_changePassword_getCode, "field 'tvChangePasswordGetCode'", TextView.class);
    tvChangePasswordGetCodeView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself, so one tap
    // reaches OnClick once.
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
    includeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind fails here instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePasswordPhone = null;
    target.etChangePasswordCode = null;
    target.tvChangePasswordGetCode = null;
    target.etChangePasswordPassword = null;
    target.etChangePasswordAgain = null;
    target.includeConfirm = null;

    tvChangePasswordGetCodeView.setOnClickListener(null);
    tvChangePasswordGetCodeView = null;
    includeConfirmView.setOnClickListener(null);
    includeConfirmView = null;
  }
}
