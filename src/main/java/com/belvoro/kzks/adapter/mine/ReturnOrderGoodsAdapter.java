/*
 * Shows the goods of one return order as rows of a nested RecyclerView that ReturnOrderAdapter
 * fills on each of its binds. Each row shows the goods image, name, price per base unit and
 * returned quantity, all taken directly from the ListBean. Unlike the order adapters, no tap
 * handling is attached to the rows.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.ThOrderListBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class ReturnOrderGoodsAdapter extends RecyclerView.Adapter<ReturnOrderGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The goods list of one return order, held by reference; it must not be null because
     * getItemCount reads its size.
     */
    private List<ThOrderListBean.DataBean.OrderBean.ListBean> list;
    OnItemClickListener itemClickListener;


    public ReturnOrderGoodsAdapter(Context mContext, List<ThOrderListBean.DataBean.OrderBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_retrun_order_goods, inflated without attaching to parent.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_retrun_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // GlideUtil loads the main image into the row's ImageView.
        GlideUtil.ShowImage(list.get(position).getGMainImg(),holder.itemIvRetrunOrderGoods);
        holder.itemTvRetrunOrderGoodsTitle.setText(list.get(position).getGName());
        // Price and base unit are joined raw, with none of the empty-to-"0" fallback or number
        // formatting of the order adapters: "8.5" and "kg" give "8.5/kg".
        holder.itemTvRetrunOrderGoodsPrice.setText(list.get(position).getGPrice()+"/"+list.get(position).getGBaseUnit());
        // The returned quantity is shown exactly as the bean returns it, with no unit or default.
        holder.itemTvRetrunOrderGoodsNum.setText(list.get(position).getGrealNum());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_retrunOrderGoods)
        ImageView itemIvRetrunOrderGoods;
        @BindView(R.id.item_tv_retrunOrderGoods_title)
        TextView itemTvRetrunOrderGoodsTitle;
        @BindView(R.id.item_tv_retrunOrderGoods_price)
        TextView itemTvRetrunOrderGoodsPrice;
        @BindView(R.id.item_tv_retrunOrderGoods_num)
        TextView itemTvRetrunOrderGoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
