/*
 * Binds the type, content and time text views and the nested picture RecyclerView of a complaint
 * row into HistoryComplaintAdapter.ViewHolder, and unbind nulls them again. The lookups run once
 * in the constructor, on the UI thread, and unbind may run only once.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class HistoryComplaintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryComplaintAdapter.ViewHolder target;

  @UiThread
  public HistoryComplaintAdapter$ViewHolder_ViewBinding(HistoryComplaintAdapter.ViewHolder target,
      View source) {
    // A null target marks the bindings as cleared.
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the picture list is cast
    // to RecyclerView and the others to TextView, and a missing view fails with an exception
    // naming the quoted field.
    target.itemTvHistoryComplaintType = Utils.findRequiredViewAsType(source, R.id.item_tv_historyComplaint_type, "field 'itemTvHistoryComplaintType'", TextView.class);
    target.itemTvHistoryComplaintContent = Utils.findRequiredViewAsType(source, R.id.item_tv_historyComplaint_content, "field 'itemTvHistoryComplaintContent'", TextView.class);
    target.itemRvHistoryComplaint = Utils.findRequiredViewAsType(source, R.id.item_rv_historyComplaint, "field 'itemRvHistoryComplaint'", RecyclerView.class);
    target.itemTvHistoryComplaintTime = Utils.findRequiredViewAsType(source, R.id.item_tv_historyComplaint_time, "field 'itemTvHistoryComplaintTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryComplaintAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, since the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvHistoryComplaintType = null;
    target.itemTvHistoryComplaintContent = null;
    target.itemRvHistoryComplaint = null;
    target.itemTvHistoryComplaintTime = null;
  }
}
