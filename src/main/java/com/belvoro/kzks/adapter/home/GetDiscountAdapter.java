/*
 * Shows one discount row for each string in the list, inflated from item_home_discount_all.
 * Binding only touches the confirm view: it hides it and routes its clicks, with the row position,
 * to the listener set through setOnItemClickListener.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class GetDiscountAdapter extends RecyclerView.Adapter<GetDiscountAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list;
    OnItemClickListener itemClickListener;

    public GetDiscountAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_discount_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Setting GONE on every bind resets any visibility left over on a recycled holder.
        holder.itemTvHomeDiscountAllConfirm.setVisibility(View.GONE);
        // The click passes the position captured at bind time; itemClickListener must be set
        // before a click, since it is called without a null check.
        holder.itemTvHomeDiscountAllConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    // 返回数据集合的总条目数
    @Override
    public int getItemCount() {
        // The row count is the size of the string list, so each string yields one row.
        return list.size();
    }

    // 定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_homeDiscountAll_price)
        TextView itemTvHomeDiscountAllPrice;
        @BindView(R.id.item_tv_homeDiscountAll_user)
        TextView itemTvHomeDiscountAllUser;
        @BindView(R.id.item_tv_homeDiscountAll_name)
        TextView itemTvHomeDiscountAllName;
        @BindView(R.id.item_tv_homeDiscountAll_time)
        TextView itemTvHomeDiscountAllTime;
        @BindView(R.id.item_tv_homeDiscountAll_confirm)
        TextView itemTvHomeDiscountAllConfirm;

        public ViewHolder(View view) {
            super(view);
            // 视图注入框架的初始化方法
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the single listener shared by all rows; rows already bound call whichever listener
     * is current when they are clicked.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
