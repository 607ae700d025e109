/*
 * Shows a list of product entries as RecyclerView rows, each with a spec line, a price per unit, a
 * price per base unit, a cart count and controls to change it. onCreateViewHolder inflates the row
 * layout, and the holder binds its views through ButterKnife. onBindViewHolder then fills the
 * views from the list entry at the given position and chooses which cart controls are visible.
 * Taps on the two image views and on the count all go to one shared OnItemClickListener with the
 * row position, so the caller tells them apart by the clicked view.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.ShopBean;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class HomeGoodsClassAdapter extends RecyclerView.Adapter<HomeGoodsClassAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, and getItemCount reads its size. After the caller changes it,
     * RecyclerView must be told through a notify call.
     */
    private List<ShopBean.DataBean.ProlistBean.DetailListBean> list;
    /**
     * Set through setOnItemClickListener. It must be set before any row is tapped, because the
     * click handlers call it without a null check.
     */
    OnItemClickListener itemClickListener;

    public HomeGoodsClassAdapter(Context mContext, List<ShopBean.DataBean.ProlistBean.DetailListBean> list) {
        super();
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_class, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //商品价格
        String money = list.get(position).getMoney();
        // An empty price falls back to "0" so that parseDouble below gets a number. Text that is
        // not a number would still throw.
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }

        //规格
        String weight = list.get(position).getWeight();
        if (TextUtils.isEmpty(weight)) weight = "0";
        // When unit and base unit match, only "1" plus the unit is shown. Otherwise the weight per
        // unit is added: unit "box", base unit "kg" and weight "5" give "1box", then the weight
        // formatted by UtilBox.getFormatNum, then "kg".
        if (list.get(position).getBaseUnit().equals(list.get(position).getUnit())) {
            holder.itemTvHomeGoodsType.setText("1" + list.get(position).getUnit());
        } else {
            holder.itemTvHomeGoodsType.setText("1" + list.get(position).getUnit() + UtilBox.getFormatNum(weight) + list.get(position).getBaseUnit());
        }

        holder.itemTvHomeGoodsPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(money)) + "/" + list.get(position).getUnit());
        holder.itemTvHomeGoodsDj.setText("¥ " + list.get(position).getPrice() + "/" + list.get(position).getBaseUnit());

        //商品数量
        String cartNum = list.get(position).getCartNum();
        String qgNum = list.get(position).getQgNum();
        // Empty counts become "0" so the comparison and the parseInt calls below have numbers to
        // work with.
        if (TextUtils.isEmpty(cartNum)) cartNum = "0";
        if (TextUtils.isEmpty(qgNum)) qgNum = "0";
        // Every branch sets the visibility of itemIvHomeGoodsJian, the count and the hint, because
        // holders are recycled and would otherwise keep an earlier row's state. A cart count of 0
        // hides the first two and shows the hint unless qgNum is "1". A cart count of 2 with qgNum
        // 5 also hides them and shows the hint. A cart count of 5 with qgNum 5 shows them and
        // hides the hint.
        if ("0".equals(cartNum)) {
            holder.itemIvHomeGoodsJian.setVisibility(View.GONE);
            holder.itemTvHomeGoodsNum.setVisibility(View.GONE);
            holder.itemTvHomeGoodsHint.setText(qgNum + "份起售");
            if ("1".equals(qgNum)) {
                holder.itemTvHomeGoodsHint.setVisibility(View.GONE);
            } else {
                holder.itemTvHomeGoodsHint.setVisibility(View.VISIBLE);
            }
        } else if (Integer.parseInt(cartNum) < Integer.parseInt(qgNum)) {
            holder.itemIvHomeGoodsJian.setVisibility(View.GONE);
            holder.itemTvHomeGoodsNum.setVisibility(View.GONE);
            holder.itemTvHomeGoodsHint.setVisibility(View.VISIBLE);
            holder.itemTvHomeGoodsHint.setText(qgNum + "份起售");
        } else {
            holder.itemIvHomeGoodsJian.setVisibility(View.VISIBLE);
            holder.itemTvHomeGoodsNum.setVisibility(View.VISIBLE);
            holder.itemTvHomeGoodsHint.setVisibility(View.GONE);
        }
        // The count text is set even when the count is hidden, so it is already correct when the
        // row switches to showing it.
        holder.itemTvHomeGoodsNum.setText(cartNum);

        // position is captured at bind time, and all three handlers pass that same value.
        holder.itemIvHomeGoodsJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemIvHomeGoodsJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvHomeGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_homeGoods_type)
        TextView itemTvHomeGoodsType;
        @BindView(R.id.item_tv_homeGoods_dj)
        TextView itemTvHomeGoodsDj;
        @BindView(R.id.item_tv_homeGoods_price)
        TextView itemTvHomeGoodsPrice;
        @BindView(R.id.item_tv_homeGoods_hint)
        TextView itemTvHomeGoodsHint;
        @BindView(R.id.item_iv_homeGoods_jian)
        ImageView itemIvHomeGoodsJian;
        @BindView(R.id.item_tv_homeGoods_num)
        TextView itemTvHomeGoodsNum;
        @BindView(R.id.item_iv_homeGoods_jia)
        ImageView itemIvHomeGoodsJia;
        @BindView(R.id.item_llayout_homeGoods)
        LinearLayout itemLlayoutHomeGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
