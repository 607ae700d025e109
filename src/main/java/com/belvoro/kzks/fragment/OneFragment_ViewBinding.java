/*
 * Generated binding that looks up each view of the goods screen by id in the inflated layout and
 * assigns it to the matching field of OneFragment. unbind sets those fields back to null and can
 * only run once.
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

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  @UiThread
  public OneFragment_ViewBinding(OneFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout lacks that id or the view has
    // another type.
    target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
    target.rvHomeOne = Utils.findRequiredViewAsType(source, R.id.rv_home_one, "field 'rvHomeOne'", RecyclerView.class);
    target.rvHomeTwo = Utils.findRequiredViewAsType(source, R.id.rv_home_two, "field 'rvHomeTwo'", RecyclerView.class);
    target.refreshHome = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshHome'", SmartRefreshLayout.class);
    target.ivHomeNoData = Utils.findRequiredViewAsType(source, R.id.iv_home_noData, "field 'ivHomeNoData'", ImageView.class);
    // Only this view is left as a plain View with no type cast.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragment target = this.target;
    // A second call fails because the target was cleared by the first.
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
