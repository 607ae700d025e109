/*
 * Renders a RecyclerView of rows inflated from item_home_discount_all, one per entry in the string
 * list given to the constructor. The list is held directly, so its size decides the row count.
 * Binding does not read the entries. It only attaches the confirm view's click handler, which
 * reports the tapped view and row position to the listener set through setOnItemClickListener.
 */
package com.belvoro.kzks.adapter.mine;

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

public class MyDiscountAdapter extends RecyclerView.Adapter<MyDiscountAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list;


    public MyDiscountAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyDiscountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_discount_all, parent, false));
    }

    @Override
    public void onBindViewHolder(MyDiscountAdapter.ViewHolder holder, final int position) {

        // A new listener object replaces the old one on each bind, so a recycled holder reports
        // the position of the row it currently shows. setOnItemClickListener must be called before
        // any confirm view is tapped.
        holder.itemTvHomeDiscountAllConfirm.setOnClickListener(new View.OnClickListener() {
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
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
