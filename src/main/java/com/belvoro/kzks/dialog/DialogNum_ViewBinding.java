/*
 * ButterKnife binder for DialogNum: it finds the EditText, the confirm TextView and the
 * LinearLayout in source, stores them in the popup's fields for the constructor to use, and clears
 * all three on unbind.
 */
package com.belvoro.kzks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class DialogNum_ViewBinding implements Unbinder {
  private DialogNum target;

  @UiThread
  public DialogNum_ViewBinding(DialogNum target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and names the field
    // in the message.
    target.etDialogNum = Utils.findRequiredViewAsType(source, R.id.et_dialogNum, "field 'etDialogNum'", EditText.class);
    target.tvDialogNum = Utils.findRequiredViewAsType(source, R.id.tv_dialogNum, "field 'tvDialogNum'", TextView.class);
    target.llayoutDialogNum = Utils.findRequiredViewAsType(source, R.id.llayout_dialogNum, "field 'llayoutDialogNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNum target = this.target;
    // Throws on a repeated unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogNum = null;
    target.tvDialogNum = null;
    target.llayoutDialogNum = null;
  }
}
