/*
 * Connects a CarAdapter.ViewHolder to the thirteen child views of one inflated row and releases
 * them again. The constructor resolves each resource id within the given root view and stores the
 * cast view in the matching holder field. unbind clears the binding's own reference first and then
 * nulls every field. ButterKnife.bind in the holder's constructor reaches this class by the
 * holder's binary name, so the field list here must match the holder's @BindView fields.
 */
package com.belvoro.kzks.adapter.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; becoming null marks the bindings as cleared.
   */
  private CarAdapter.ViewHolder target;

  @UiThread
  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent from the layout or the view has
    // another class, so a layout change surfaces when the holder is created.
    target.itemTvCarOverName = Utils.findRequiredViewAsType(source, R.id.item_tv_car_overName, "field 'itemTvCarOverName'", TextView.class);
    target.itemTvCarOverPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_car_overPrice, "field 'itemTvCarOverPrice'", TextView.class);
    target.itemLlayoutCarOver = Utils.findRequiredViewAsType(source, R.id.item_llayout_car_over, "field 'itemLlayoutCarOver'", LinearLayout.class);
    target.itemIvCarChick = Utils.findRequiredViewAsType(source, R.id.item_iv_car_chick, "field 'itemIvCarChick'", ImageView.class);
    target.itemIvCarPic = Utils.findRequiredViewAsType(source, R.id.item_iv_car_pic, "field 'itemIvCarPic'", ImageView.class);
    target.itemTvCarName = Utils.findRequiredViewAsType(source, R.id.item_tv_car_name, "field 'itemTvCarName'", TextView.class);
    target.itemIvCarDel = Utils.findRequiredViewAsType(source, R.id.item_iv_car_del, "field 'itemIvCarDel'", ImageView.class);
    target.itemTvCarInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_car_info, "field 'itemTvCarInfo'", TextView.class);
    target.itemTvCarPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_car_price, "field 'itemTvCarPrice'", TextView.class);
    target.itemTvCarJian = Utils.findRequiredViewAsType(source, R.id.item_tv_car_jian, "field 'itemTvCarJian'", TextView.class);
    target.itemTvCarNum = Utils.findRequiredViewAsType(source, R.id.item_tv_car_num, "field 'itemTvCarNum'", TextView.class);
    target.itemTvCarJia = Utils.findRequiredViewAsType(source, R.id.item_tv_car_jia, "field 'itemTvCarJia'", TextView.class);
    target.itemLlayoutCar = Utils.findRequiredViewAsType(source, R.id.item_llayout_car, "field 'itemLlayoutCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the row views be collected even if the holder outlives
    // them.
    target.itemTvCarOverName = null;
    target.itemTvCarOverPrice = null;
    target.itemLlayoutCarOver = null;
    target.itemIvCarChick = null;
    target.itemIvCarPic = null;
    target.itemTvCarName = null;
    target.itemIvCarDel = null;
    target.itemTvCarInfo = null;
    target.itemTvCarPrice = null;
    target.itemTvCarJian = null;
    target.itemTvCarNum = null;
    target.itemTvCarJia = null;
    target.itemLlayoutCar = null;
  }
}
