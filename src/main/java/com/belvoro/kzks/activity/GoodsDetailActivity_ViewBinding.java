/*
 * Does ButterKnife's wiring for GoodsDetailActivity: ButterKnife.bind(activity) reaches the
 * one-argument constructor, which searches the whole window. Each view is looked up by id.
 * Utils.findRequiredView and its typed variants throw IllegalStateException with the quoted field
 * text when an id is missing or has the wrong type, so a layout change fails at bind time. The
 * three clickable views are also kept in private fields, so unbind can remove their listeners
 * after nulling the activity's fields.
 */
package com.belvoro.kzks.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binds GoodsDetailActivity's views and sends the cart, share and add-to-cart clicks to
 * target.OnClick.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can clear these views' listeners.
   */
  private View rlayoutGoodsDetailCarView;
  private View tvGoodsDetailShareView;
  private View tvGoodsDetailAddView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view covers the whole window, both BaseActivity's shell and the content frame. It
    // must therefore be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.llayoutGoodsDetail = Utils.findRequiredViewAsType(source, R.id.llayout_goodsDetail, "field 'llayoutGoodsDetail'", LinearLayout.class);
    // The raw ConvenientBanner class is used, so the BannerBean type parameter is not checked
    // here.
    target.bannerGoodsDetail = Utils.findRequiredViewAsType(source, R.id.banner_goodsDetail, "field 'bannerGoodsDetail'", ConvenientBanner.class);
    target.tvGoodsDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_title, "field 'tvGoodsDetailTitle'", TextView.class);
    target.tvGoodsDetailType = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_type, "field 'tvGoodsDetailType'", TextView.class);
    target.tvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_price, "field 'tvGoodsDetailPrice'", TextView.class);
    target.tvGoodsDetailUnit = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_unit, "field 'tvGoodsDetailUnit'", TextView.class);
    target.tvGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_content, "field 'tvGoodsDetailContent'", TextView.class);
    // The untyped view gets the listener, and castView gives the typed field. castView throws if
    // the layout uses another view type.
    view = Utils.findRequiredView(source, R.id.rlayout_goodsDetail_car, "field 'rlayoutGoodsDetailCar' and method 'OnClick'");
    target.rlayoutGoodsDetailCar = Utils.castView(view, R.id.rlayout_goodsDetail_car, "field 'rlayoutGoodsDetailCar'", RelativeLayout.class);
    rlayoutGoodsDetailCarView = view;
    // ButterKnife's DebouncingOnClickListener drops a click on any such view until the main thread
    // has run the re-enable it posts. This check comes before UtilBox.isFastClick in OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view; OnClick tells the three apart by getId.
        target.OnClick(p0);
      }
    });
    target.tvGoodsDetailCarNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_carNum, "field 'tvGoodsDetailCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsDetail_share, "field 'tvGoodsDetailShare' and method 'OnClick'");
    target.tvGoodsDetailShare = Utils.castView(view, R.id.tv_goodsDetail_share, "field 'tvGoodsDetailShare'", TextView.class);
    tvGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsDetail_add, "field 'tvGoodsDetailAdd' and method 'OnClick'");
    target.tvGoodsDetailAdd = Utils.castView(view, R.id.tv_goodsDetail_add, "field 'tvGoodsDetailAdd'", TextView.class);
    tvGoodsDetailAddView = view;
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
    GoodsDetailActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so a use after unbind gets null rather than a detached view.
    target.llayoutGoodsDetail = null;
    target.bannerGoodsDetail = null;
    target.tvGoodsDetailTitle = null;
    target.tvGoodsDetailType = null;
    target.tvGoodsDetailPrice = null;
    target.tvGoodsDetailUnit = null;
    target.tvGoodsDetailContent = null;
    target.rlayoutGoodsDetailCar = null;
    target.tvGoodsDetailCarNum = null;
    target.tvGoodsDetailShare = null;
    target.tvGoodsDetailAdd = null;

    // Removing the listeners leaves the views holding no reference to target through these
    // anonymous classes.
    rlayoutGoodsDetailCarView.setOnClickListener(null);
    rlayoutGoodsDetailCarView = null;
    tvGoodsDetailShareView.setOnClickListener(null);
    tvGoodsDetailShareView = null;
    tvGoodsDetailAddView.setOnClickListener(null);
    tvGoodsDetailAddView = null;
  }
}
