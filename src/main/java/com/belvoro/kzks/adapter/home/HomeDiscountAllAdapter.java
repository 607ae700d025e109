/*
 * Shows one row per string in the given list, each with price, user, name, time and confirm text
 * views bound by ButterKnife. Binding attaches a handler to the confirm view only, and that
 * handler passes the row's position to the listener set through setOnItemClickListener. The other
 * views keep whatever the layout defines.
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

public class HomeDiscountAllAdapter extends RecyclerView.Adapter<HomeDiscountAllAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list;
    /**
     * This is unset until setOnItemClickListener is called, and the confirm handler uses it
     * directly, so set it before rows can be tapped.
     */
    OnItemClickListener itemClickListener;

    public HomeDiscountAllAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_discount_all, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.itemTvHomeDiscountAllConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is the caller's own reference, so changes to it show up once the caller
        // notifies the adapter.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
