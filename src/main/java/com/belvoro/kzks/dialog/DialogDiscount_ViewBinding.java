/*
 * ButterKnife binder: the constructor looks up the image and the RecyclerView in source and writes
 * them into the popup's package-private fields, and unbind clears them.
 */
package com.belvoro.kzks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class DialogDiscount_ViewBinding implements Unbinder {
  private DialogDiscount target;

  @UiThread
  public DialogDiscount_ViewBinding(DialogDiscount target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.ivDialogDiscount = Utils.findRequiredViewAsType(source, R.id.iv_dialog_discount, "field 'ivDialogDiscount'", ImageView.class);
    target.rvDialogDiscount = Utils.findRequiredViewAsType(source, R.id.rv_dialog_discount, "field 'rvDialogDiscount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDiscount target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogDiscount = null;
    target.rvDialogDiscount = null;
  }
}
