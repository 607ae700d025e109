/*
 * Links GoodsSpecsActivity's fields to views in its layout, and sends clicks on the confirm button
 * and on the background view to the activity's OnClick. The constructor must run after the content
 * view is set, so the lookups find the views. unbind reverses everything once: it clears the
 * fields and the listeners, and it throws if called a second time.
 */
package com.belvoro.kzks.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.belvoro.kzks.view.RoundImageView;

public class GoodsSpecsActivity_ViewBinding implements Unbinder {
  private GoodsSpecsActivity target;

  /**
   * These keep the two clickable views so that unbind can remove their listeners; the background
   * view has no field on the activity.
   */
  private View viewConfirm;
  private View viewBackground;

  @UiThread
  public GoodsSpecsActivity_ViewBinding(GoodsSpecsActivity target) {
      // With no root view given, the lookup starts at the window's decor view, which contains the
      // whole activity layout.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecsActivity_ViewBinding(final GoodsSpecsActivity target, View source) {
    this.target = target;

      // Each lookup is "required": a missing id or a view of the wrong type fails at bind time,
      // not later when the field is used.
      target.tvGoodsSpecsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecs_price, "field 'tvGoodsSpecsPrice'", TextView.class);
    target.tvGoodsSpecsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecs_name, "field 'tvGoodsSpecsName'", TextView.class);
    target.tvGoodsSpecsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecs_type, "field 'tvGoodsSpecsType'", TextView.class);
    target.ivGoodsSpecsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsSpecs_pic, "field 'ivGoodsSpecsPic'", RoundImageView.class);
    target.rvGoodsSpecs = Utils.findRequiredViewAsType(source, R.id.rv_goodsSpecs, "field 'rvGoodsSpecs'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goodsSpecs_confirm, "field 'tvGoodsSpecsConfirm' and method 'OnClick'");
    target.tvGoodsSpecsConfirm = Utils.castView(view, R.id.tv_goodsSpecs_confirm, "field 'tvGoodsSpecsConfirm'", TextView.class);
    viewConfirm = view;
    // ButterKnife's debouncing listener wraps the click; OnClick also checks UtilBox.isFastClick
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_goodsSpecs, "method 'OnClick'");
    viewBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecsActivity target = this.target;
    // target set to null marks the bindings as cleared, so a second unbind fails instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.tvGoodsSpecsPrice = null;
    target.tvGoodsSpecsName = null;
    target.tvGoodsSpecsType = null;
    target.ivGoodsSpecsPic = null;
    target.rvGoodsSpecs = null;
    target.tvGoodsSpecsConfirm = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // these anonymous classes.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBackground.setOnClickListener(null);
    viewBackground = null;
  }
}
