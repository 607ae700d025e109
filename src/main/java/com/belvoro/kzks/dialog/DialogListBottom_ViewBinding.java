/*
 * ButterKnife binder for DialogListBottom: it looks up the title TextView and the RecyclerView in
 * source, writes them into the popup's fields, and sets them back to null on unbind.
 */
package com.belvoro.kzks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class DialogListBottom_ViewBinding implements Unbinder {
  private DialogListBottom target;

  @UiThread
  public DialogListBottom_ViewBinding(DialogListBottom target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a view of another type.
    target.tvDialogListBottom = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom, "field 'tvDialogListBottom'", TextView.class);
    target.rvDialogListBottom = Utils.findRequiredViewAsType(source, R.id.rv_dialogListBottom, "field 'rvDialogListBottom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogListBottom target = this.target;
    // Guards against a repeated unbind; once cleared, the binder keeps no reference to the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogListBottom = null;
    target.rvDialogListBottom = null;
  }
}
