/*
 * Lists the specifications of a goods item, one row per entry, each with a type line, two price
 * lines, a hint, and a count flanked by two image views. onBindViewHolder formats the prices and
 * chooses one of three display states by comparing cartNum with qgNum. Clicks on the two images
 * and on the count go to the shared OnItemClickListener with the row position, so the caller tells
 * actions apart by the clicked view.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.GoodsDetailBean;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class GoodsSpecsAdapter extends RecyclerView.Adapter<GoodsSpecsAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsDetailBean.DataBean.ProlistBean.DetailListBean> list;
    OnItemClickListener itemClickListener;

    public GoodsSpecsAdapter(Context mContext, List<GoodsDetailBean.DataBean.ProlistBean.DetailListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_specs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String money = list.get(position).getMoney();
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        String weight = list.get(position).getWeight();
        if (TextUtils.isEmpty(weight)) {
            weight = "0";
        }
        // getBaseUnit must not be null. Matching units give just "1<unit>"; otherwise the weight
        // follows, e.g. unit "box" and base unit "kg" give "1box", then the formatted weight, then
        // "kg".
        if (list.get(position).getBaseUnit().equals(list.get(position).getUnit())) {
            holder.itemTvHomeGoodsType.setText("1" + list.get(position).getUnit());
        } else {
            holder.itemTvHomeGoodsType.setText("1" + list.get(position).getUnit() + UtilBox.getFormatNum(weight) + list.get(position).getBaseUnit());
        }
        holder.itemTvHomeGoodsPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(money)) + "/" + list.get(position).getUnit());
        // Unlike money, price is printed as given, with no fallback and no ddf2 formatting.
        holder.itemTvHomeGoodsDj.setText("¥ " + list.get(position).getPrice() + "/" + list.get(position).getBaseUnit());
        String cartNum = list.get(position).getCartNum();
        String qgNum = list.get(position).getQgNum();
        // Empty or null counts become "0", so the comparisons below get a string; non-integer text
        // still throws from Integer.parseInt.
        if (TextUtils.isEmpty(cartNum)) {
            cartNum = "0";
        }
        if (TextUtils.isEmpty(qgNum)) {
            qgNum = "0";
        }
        // Each of the three branches sets the visibility of the first image, the count and the
        // hint, which a recycled holder needs so no state from an earlier row remains. With
        // cartNum "0" the hint shows qgNum followed by "份起售" and is hidden when qgNum is "1".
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
        // The count text is set in every state, even when its view is hidden.
        holder.itemTvHomeGoodsNum.setText(cartNum);
        // All three listeners pass the position captured at this bind and read itemClickListener
        // only when clicked, so it must be set before any click.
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

    // 返回数据集合的总条目数
    @Override
    public int getItemCount() {
        return list.size();
    }

    // 定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_homeGoods_price)
        TextView itemTvHomeGoodsPrice;
        @BindView(R.id.item_tv_homeGoods_dj)
        TextView itemTvHomeGoodsDj;
        @BindView(R.id.item_tv_homeGoods_hint)
        TextView itemTvHomeGoodsHint;
        @BindView(R.id.item_iv_homeGoods_jian)
        ImageView itemIvHomeGoodsJian;
        @BindView(R.id.item_tv_homeGoods_num)
        TextView itemTvHomeGoodsNum;
        @BindView(R.id.item_iv_homeGoods_jia)
        ImageView itemIvHomeGoodsJia;
        @BindView(R.id.item_tv_homeGoods_type)
        TextView itemTvHomeGoodsType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
