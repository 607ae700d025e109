/*
 * Binds each field of SpellDetailActivity by id from the window. Every lookup goes through
 * Utils.findRequiredView, with a cast where the field is typed, so a missing id or a wrong view
 * type throws IllegalStateException at bind time, naming the field. The four clickable views are
 * kept in private fields, each with a listener that forwards the clicked view to target.OnClick,
 * which must tell them apart by id. unbind nulls every field, then removes the four listeners, and
 * may run only once.
 */
package com.belvoro.kzks.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.belvoro.kzks.view.MaxHeightRecyclerView;

/**
 * Binds SpellDetailActivity's 16 view fields and sends the clicks of the price-detail, confirm
 * and the two panel-close views to target.OnClick.
 */
public class SpellDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of it.
   */
  private SpellDetailActivity target;

  /**
   * The clickable views, kept so unbind can clear their listeners.
   */
  private View viewSpellDetailPriceCloseView;
  private View tvSpellDetailPriceDetailView;
  private View tvSpellDetailConfirmView;
  private View ivSpellDetialCloseView;

  @UiThread
  public SpellDetailActivity_ViewBinding(SpellDetailActivity target) {
    // The decor view reaches every view in the window, including those in BaseActivity's shell;
    // call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellDetailActivity_ViewBinding(final SpellDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.llayoutSpellDetailPrice = Utils.findRequiredViewAsType(source, R.id.llayout_spellDetail_price, "field 'llayoutSpellDetailPrice'", LinearLayout.class);
    // No castView here, because the field is a plain View; any view type in the layout will do.
    view = Utils.findRequiredView(source, R.id.view_spellDetail_priceClose, "field 'viewSpellDetailPriceClose' and method 'OnClick'");
    target.viewSpellDetailPriceClose = view;
    viewSpellDetailPriceCloseView = view;
    // DebouncingOnClickListener drops a click on any such view until the main thread has run its
    // posted re-enable, so two taps in the same frame give one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spellDetail_priceDetail, "field 'tvSpellDetailPriceDetail' and method 'OnClick'");
    // castView throws if the layout puts something other than a TextView under this id.
    target.tvSpellDetailPriceDetail = Utils.castView(view, R.id.tv_spellDetail_priceDetail, "field 'tvSpellDetailPriceDetail'", TextView.class);
    tvSpellDetailPriceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler use the combined lookup and cast.
    target.tvSpellDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_spellDetail_money, "field 'tvSpellDetailMoney'", TextView.class);
    target.rlayoutSpellDetail = Utils.findRequiredViewAsType(source, R.id.rlayout_spellDetail, "field 'rlayoutSpellDetail'", RelativeLayout.class);
    // The confirm view gets the same forwarding listener as the other three.
    view = Utils.findRequiredView(source, R.id.tv_spellDetail_confirm, "field 'tvSpellDetailConfirm' and method 'OnClick'");
    target.tvSpellDetailConfirm = Utils.castView(view, R.id.tv_spellDetail_confirm, "field 'tvSpellDetailConfirm'", TextView.class);
    tvSpellDetailConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivSpellDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_spellDetail_pic, "field 'ivSpellDetailPic'", ImageView.class);
    target.tvSpellDetailWeight = Utils.findRequiredViewAsType(source, R.id.tv_spellDetail_weight, "field 'tvSpellDetailWeight'", TextView.class);
    target.tvSpellDetailGoods = Utils.findRequiredViewAsType(source, R.id.tv_spellDetail_goods, "field 'tvSpellDetailGoods'", TextView.class);
    // The id and field name must stay exactly as written in both the layout and the activity, or
    // the lookup or assignment fails.
    view = Utils.findRequiredView(source, R.id.iv_spellDetial_close, "field 'ivSpellDetialClose' and method 'OnClick'");
    target.ivSpellDetialClose = Utils.castView(view, R.id.iv_spellDetial_close, "field 'ivSpellDetialClose'", ImageView.class);
    ivSpellDetialCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvSpellGoods1 = Utils.findRequiredViewAsType(source, R.id.rv_spellGoods1, "field 'rvSpellGoods1'", RecyclerView.class);
    target.rvSpellGoods2 = Utils.findRequiredViewAsType(source, R.id.rv_spellGoods2, "field 'rvSpellGoods2'", RecyclerView.class);
    // The layout must declare a MaxHeightRecyclerView here; a plain RecyclerView would fail the
    // cast at bind time.
    target.rvSpellPrice = Utils.findRequiredViewAsType(source, R.id.rv_spellPrice, "field 'rvSpellPrice'", MaxHeightRecyclerView.class);
    target.tvSpellDetailRemarks = Utils.findRequiredViewAsType(source, R.id.tv_spellDetail_remarks, "field 'tvSpellDetailRemarks'", TextView.class);
    target.llayoutSpellGoods1 = Utils.findRequiredViewAsType(source, R.id.llayout_spellGoods1, "field 'llayoutSpellGoods1'", LinearLayout.class);
    target.llayoutSpellGoods2 = Utils.findRequiredViewAsType(source, R.id.llayout_spellGoods2, "field 'llayoutSpellGoods2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the field can be nulled first.
    SpellDetailActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 16 fields are nulled.
    target.llayoutSpellDetailPrice = null;
    target.viewSpellDetailPriceClose = null;
    target.tvSpellDetailPriceDetail = null;
    target.tvSpellDetailMoney = null;
    target.rlayoutSpellDetail = null;
    target.tvSpellDetailConfirm = null;
    target.ivSpellDetailPic = null;
    target.tvSpellDetailWeight = null;
    target.tvSpellDetailGoods = null;
    target.ivSpellDetialClose = null;
    target.rvSpellGoods1 = null;
    target.rvSpellGoods2 = null;
    target.rvSpellPrice = null;
    target.tvSpellDetailRemarks = null;
    target.llayoutSpellGoods1 = null;
    target.llayoutSpellGoods2 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold target
    // through the anonymous listeners.
    viewSpellDetailPriceCloseView.setOnClickListener(null);
    viewSpellDetailPriceCloseView = null;
    tvSpellDetailPriceDetailView.setOnClickListener(null);
    tvSpellDetailPriceDetailView = null;
    tvSpellDetailConfirmView.setOnClickListener(null);
    tvSpellDetailConfirmView = null;
    ivSpellDetialCloseView.setOnClickListener(null);
    ivSpellDetialCloseView = null;
  }
}
