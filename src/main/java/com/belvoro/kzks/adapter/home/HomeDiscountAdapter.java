/*
 * Backs a grid of discount cells, one cell per string in the given list. Binding only attaches a
 * tap handler to the cell's LinearLayout, which reports the adapter position to the listener from
 * setOnItemClickListener. HomeGoodsAdapter builds one of these with three empty strings for each
 * goods row.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class HomeDiscountAdapter extends RecyclerView.Adapter<HomeDiscountAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list;
    /**
     * This must be set before a cell is tapped, because the handler calls it without a check.
     */
    OnItemClickListener itemClickListener;

    public HomeDiscountAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The position is captured in the handler when the cell is bound, so the reported index is
        // the one from the bind that set it.
        holder.itemLlayoutHomeDiscount.setOnClickListener(new View.OnClickListener() {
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

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_homeDiscount_unit)
        TextView itemTvHomeDiscountUnit;
        @BindView(R.id.item_tv_homeDiscount_price)
        TextView itemTvHomeDiscountPrice;
        @BindView(R.id.item_llayout_homeDiscount)
        LinearLayout itemLlayoutHomeDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
