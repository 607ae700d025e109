/*
 * Connects LoginActivity's layout views to its fields and sends clicks on five views to its
 * OnClick, each through a DebouncingOnClickListener. A constructor runs when ButterKnife.bind is
 * called in LoginActivity.onCreate. unbind reverses every assignment and listener, and it can
 * succeed only once.
 */
package com.belvoro.kzks.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. Setting it to null there marks the binding as
   * cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener, including the two agreement
   * views that have no field in the activity.
   */
  private View ivLoginBackView;

  private View includeConfirmView;

  private View ivLoginWeChatView;

  private View tvLoginAgreement1View;

  private View tvLoginAgreement2View;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'OnClick'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_confirm, "field 'includeConfirm' and method 'OnClick'");
    target.includeConfirm = Utils.castView(view, R.id.include_confirm, "field 'includeConfirm'", TextView.class);
    includeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weChat, "field 'ivLoginWeChat' and method 'OnClick'");
    target.ivLoginWeChat = Utils.castView(view, R.id.iv_login_weChat, "field 'ivLoginWeChat'", ImageView.class);
    ivLoginWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The agreement views get only a click listener; no field of the activity is assigned.
    view = Utils.findRequiredView(source, R.id.tv_login_agreement1, "method 'OnClick'");
    tvLoginAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement2, "method 'OnClick'");
    tvLoginAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.includeConfirm = null;
    target.ivLoginWeChat = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    includeConfirmView.setOnClickListener(null);
    includeConfirmView = null;
    ivLoginWeChatView.setOnClickListener(null);
    ivLoginWeChatView = null;
    tvLoginAgreement1View.setOnClickListener(null);
    tvLoginAgreement1View = null;
    tvLoginAgreement2View.setOnClickListener(null);
    tvLoginAgreement2View = null;
  }
}
