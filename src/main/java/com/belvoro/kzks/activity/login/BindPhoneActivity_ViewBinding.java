/*
 * Fills BindPhoneActivity's seven view fields from its layout and makes three of them (back, get
 * code, confirm) forward taps to the activity's OnClick through debounced listeners. The three
 * clickable views are also kept here, so unbind() can remove their listeners after nulling the
 * activity's fields. A second call to unbind() throws.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View ivBindPhoneBackView;
  private View tvBindPhoneGetCodeView;
  private View includeConfirmView;

  /**
   * Searches the window's decor view, so the layout must already be in place;
   * ButterKnife.bind(activity) reaches this constructor.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw IllegalStateException
   * naming the field, so the layout must contain all seven ids with matching types.
   */
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bindPhone_back, "field 'ivBindPhoneBack' and method 'OnClick'");
    target.ivBindPhoneBack = Utils.castView(view, R.id.iv_bindPhone_back, "field 'ivBindPhoneBack'", ImageView.class);
    ivBindPhoneBackView = view;
    // Each listener captures target, which is why unbind() detaches them; the debouncer collapses
    // a rapid double tap into one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_bindPhone_phone, "field 'etBindPhonePhone'", EditText.class);
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bindPhone_code, "field 'etBindPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bindPhone_getCode, "field 'tvBindPhoneGetCode' and method 'OnClick'");
    target.tvBindPhoneGetCode = Utils.castView(view, R.id.tv_bindPhone_getCode, "field 'tvBindPhoneGetCode'", TextView.class);
    tvBindPhoneGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etBindPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_bindPhone_password, "field 'etBindPhonePassword'", EditText.class);
    target.etBindPhoneAgain = Utils.findRequiredViewAsType(source, R.id.et_bindPhone_again, "field 'etBindPhoneAgain'", EditText.class);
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
    // The local copy lets the fields be cleared after this.target is nulled; a repeat call finds
    // null and throws.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBindPhoneBack = null;
    target.etBindPhonePhone = null;
    target.etBindPhoneCode = null;
    target.tvBindPhoneGetCode = null;
    target.etBindPhonePassword = null;
    target.etBindPhoneAgain = null;
    target.includeConfirm = null;

    ivBindPhoneBackView.setOnClickListener(null);
    ivBindPhoneBackView = null;
    tvBindPhoneGetCodeView.setOnClickListener(null);
    tvBindPhoneGetCodeView = null;
    includeConfirmView.setOnClickListener(null);
    includeConfirmView = null;
  }
}
