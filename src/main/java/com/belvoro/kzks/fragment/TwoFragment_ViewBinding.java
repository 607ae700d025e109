/*
 * Binds the views of TwoFragment's layout into its fields and clears them again. The constructor
 * finds each view by resource id under the given root and assigns it straight into the fragment,
 * so those fields must be visible to this class. unbind then sets them to null and may run only
 * once per binding.
 */
package com.belvoro.kzks.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  @UiThread
  public TwoFragment_ViewBinding(TwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source tree or the view is not
    // of the given class. The quoted field name goes into that error message.
    target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
    target.rvHomeOne = Utils.findRequiredViewAsType(source, R.id.rv_home_one, "field 'rvHomeOne'", RecyclerView.class);
    target.rvHomeTwo = Utils.findRequiredViewAsType(source, R.id.rv_home_two, "field 'rvHomeTwo'", RecyclerView.class);
    target.refreshHome = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshHome'", SmartRefreshLayout.class);
    target.ivHomeNoData = Utils.findRequiredViewAsType(source, R.id.iv_home_noData, "field 'ivHomeNoData'", ImageView.class);
    // viewStatusBar is kept as a plain View, so it is found without a type check.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHomeSearch = null;
    target.rvHomeOne = null;
    target.rvHomeTwo = null;
    target.refreshHome = null;
    target.ivHomeNoData = null;
    target.viewStatusBar = null;
  }
}
