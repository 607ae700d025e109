/*
 * Fills DialogSpellNum's three view fields from the inflated layout and clears them again on
 * unbind. ButterKnife.bind(this, view) in the dialog's constructor creates this object, which is
 * why those fields are usable right after that call.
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

public class DialogSpellNum_ViewBinding implements Unbinder {
  private DialogSpellNum target;

  @UiThread
  public DialogSpellNum_ViewBinding(DialogSpellNum target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.etDialogNum = Utils.findRequiredViewAsType(source, R.id.et_dialogNum, "field 'etDialogNum'", EditText.class);
    target.tvDialogNum = Utils.findRequiredViewAsType(source, R.id.tv_dialogNum, "field 'tvDialogNum'", TextView.class);
    target.llayoutDialogNum = Utils.findRequiredViewAsType(source, R.id.llayout_dialogNum, "field 'llayoutDialogNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSpellNum target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogNum = null;
    target.tvDialogNum = null;
    target.llayoutDialogNum = null;
  }
}
