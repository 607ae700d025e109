/*
 * Looks up the three views HistoryComplaintActivity needs by id and assigns them to its fields,
 * then sets them back to null on unbind. The one-argument constructor searches under the activity
 * window's decor view. unbind clears the stored target first, so a second call finds it null and
 * throws IllegalStateException.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryComplaintActivity_ViewBinding implements Unbinder {
    private HistoryComplaintActivity target;

    @UiThread
    public HistoryComplaintActivity_ViewBinding(HistoryComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryComplaintActivity_ViewBinding(HistoryComplaintActivity target, View source) {
        this.target = target;

        // Each lookup is required: a layout missing the id, or holding a view of another type,
        // makes binding fail here and not later.
        target.rvHistoryComplaint = Utils.findRequiredViewAsType(source, R.id.rv_historyComplaint, "field 'rvHistoryComplaint'", RecyclerView.class);
        target.refreshHistoryComplaint = Utils.findRequiredViewAsType(source, R.id.refresh_historyComplaint, "field 'refreshHistoryComplaint'", SmartRefreshLayout.class);
        target.ivHistoryComplaint = Utils.findRequiredViewAsType(source, R.id.iv_historyComplaint, "field 'ivHistoryComplaint'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryComplaintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's guarded accesses see null and skip the view updates.
        target.rvHistoryComplaint = null;
        target.refreshHistoryComplaint = null;
        target.ivHistoryComplaint = null;
    }
}
