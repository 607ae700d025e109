/*
 * Lists products as rows showing an image, title, units, price and a selectable user view, with a
 * nested list of the product's detail entries that can be expanded. Each bind reads the entry at
 * the position to decide the banner, price text, expanded state and selected state. It then builds
 * fresh nested adapters for the detail list and for a three-cell discount grid. Taps on the row's
 * own views go to itemClickListener with the row position. Taps inside the nested lists go to
 * itemClickListener2 with both the row position and the inner index, so both listeners must be set
 * before rows can be tapped.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnItemClickListener2;
import com.belvoro.kzks.utils.UtilBox;
import com.belvoro.kzks.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopBean.DataBean.ProlistBean> list;
    /**
     * This one listener receives taps on five views: the user view, the expand label, the whole
     * row, the discount section and the banner image. Only the passed view tells which one fired.
     */
    OnItemClickListener itemClickListener;
    /**
     * Receives (view, row position, inner index) for taps inside either nested list.
     */
    OnItemClickListener2 itemClickListener2;

    public HomeGoodsAdapter(Context mContext, List<ShopBean.DataBean.ProlistBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The banner appears only on the first row, and only when that entry's classtypeid is
        // empty. Every other row hides it, which also resets recycled holders.
        if (position == 0 && TextUtils.isEmpty(list.get(position).getClasstypeid())) {
            holder.itemLlayoutHomeGoodsBanner.setVisibility(View.VISIBLE);
            // For example, with a screen 1080 px wide and px_200 resolving to 200 px, height is
            // 880 and the image height is 880 * 234 / 540 = 381 after integer division.
            // Multiplying before dividing keeps the fraction from being lost early.
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = width - (int) mContext.getResources().getDimension(R.dimen.px_200);
            UtilBox.setViewHeight(holder.itemIvHomeGoods, height * 234 / 540);
            GlideUtil.ShowImage(list.get(position).getImgurl(), holder.itemIvHomeGoods);
            String hint = list.get(position).getHint();
            // An empty or null hint hides the banner text rather than showing an empty line.
            if (TextUtils.isEmpty(hint)) {
                holder.itemTvHomeGoodsBanner.setVisibility(View.GONE);
            } else {
                holder.itemTvHomeGoodsBanner.setVisibility(View.VISIBLE);
                holder.itemTvHomeGoodsBanner.setText(hint);
            }
            //不展示优惠信息
            holder.itemLlayoutHomeDiscount.setVisibility(View.GONE);
        } else {
            holder.itemLlayoutHomeGoodsBanner.setVisibility(View.GONE);
            //不展示优惠信息
            holder.itemLlayoutHomeDiscount.setVisibility(View.GONE);
        }
        // The fields below are set on every bind, whichever branch ran above, so a recycled holder
        // always gets this entry's values.
        GlideUtil.ShowImage(list.get(position).getMainImg(), holder.itemHomeGoodsPic);
        String title = list.get(position).getTitle() + list.get(position).getDis();
        holder.itemTvHomeGoodsName.setText(title);
        holder.itemTvHomeGoodsUnits.setText(list.get(position).getUnits());
        String price = list.get(position).getPrice();
        // An empty or null price is shown as 0.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        holder.itemTvHomeGoodsPrice.setText(price);
        holder.itemTvHomeGoodsUnit.setText("/" + list.get(position).getUnit());
        // isShow decides both whether the nested list is visible or gone and which label text goes
        // with that state.
        if (list.get(position).isShow()) {
            holder.itemTvHomeGoodsShow.setText("收起");
            holder.itemRvHomeGoods.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvHomeGoodsShow.setText("选规格");
            holder.itemRvHomeGoods.setVisibility(View.GONE);
        }
        // Only the exact string "0" clears the selected state. Any other value, including null,
        // marks the user view as selected.
        if ("0".equals(list.get(position).getIsQd())) {
            holder.itemTvHomeGoodsUser.setSelected(false);
        } else {
            holder.itemTvHomeGoodsUser.setSelected(true);
        }
        // Each handler captures the position from this bind, so the listener receives the index
        // the row had when it was last bound.
        holder.itemTvHomeGoodsUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvHomeGoodsShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemLlayoutHomeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // The discount section is hidden in both branches above, so this handler is attached but
        // receives no taps while the section stays gone.
        holder.itemLlayoutHomeDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemIvHomeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // A new nested adapter is built from this entry's detail list on every bind, so a recycled
        // holder never shows another product's entries.
        HomeGoodsClassAdapter adapter = new HomeGoodsClassAdapter(mContext, list.get(position).getDetailList());
        holder.itemRvHomeGoods.setFocusable(false);
        holder.itemRvHomeGoods.setLayoutManager(new LinearLayoutManager(mContext));
        holder.itemRvHomeGoods.setAdapter(adapter);
        // Inner taps are passed up with the outer position added, so (view, i) becomes (view,
        // position, i).
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                itemClickListener2.onItemClick(itemView, position, i);
            }
        });
        // Three empty strings give the discount grid exactly three cells, filling one row of the
        // three-column grid. This local name hides the field list for the rest of the method.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        HomeDiscountAdapter adapter2 = new HomeDiscountAdapter(mContext, list);
        holder.itemRvHomeDiscount.setFocusable(false);
        holder.itemRvHomeDiscount.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.itemRvHomeDiscount.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                itemClickListener2.onItemClick(itemView, position, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 itemClickListener2) {
        this.itemClickListener2 = itemClickListener2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_llayout_homeGoods)
        LinearLayout itemLlayoutHomeGoods;
        @BindView(R.id.item_tv_homeHint)
        TextView itemTvHomeHint;
        @BindView(R.id.item_iv_homeGoods)
        ImageView itemIvHomeGoods;
        @BindView(R.id.item_homeGoods_pic)
        RoundImageView itemHomeGoodsPic;
        @BindView(R.id.item_tv_homeGoods_name)
        TextView itemTvHomeGoodsName;
        @BindView(R.id.item_tv_homeGoods_user)
        TextView itemTvHomeGoodsUser;
        @BindView(R.id.item_tv_homeGoods_unit)
        TextView itemTvHomeGoodsUnit;
        @BindView(R.id.item_tv_homeGoods_price)
        TextView itemTvHomeGoodsPrice;
        @BindView(R.id.item_tv_homeGoods_show)
        TextView itemTvHomeGoodsShow;
        @BindView(R.id.item_rv_homeGoods)
        RecyclerView itemRvHomeGoods;
        @BindView(R.id.item_tv_homeGoods_units)
        TextView itemTvHomeGoodsUnits;
        @BindView(R.id.item_rv_home_discount)
        RecyclerView itemRvHomeDiscount;
        @BindView(R.id.item_llayout_home_discount)
        LinearLayout itemLlayoutHomeDiscount;
        @BindView(R.id.item_tv_homeGoods_banner)
        TextView itemTvHomeGoodsBanner;
        @BindView(R.id.item_llayout_homeGoods_banner)
        LinearLayout itemLlayoutHomeGoodsBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
