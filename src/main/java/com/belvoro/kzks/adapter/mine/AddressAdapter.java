/*
 * Shows saved addresses in a RecyclerView, one row per list entry, with name, phone, full address
 * and three actions. onCreateViewHolder inflates item_address, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder then fills those views from the entry at that position.
 * The set-default, edit and delete buttons all forward to one OnItemClickListener with the row
 * position. So setOnItemClickListener must be called before the user can tap, and the listener has
 * to tell the actions apart by the view it receives.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.AddresslistBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

/**
 * 地址管理界面Adapter
 */

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list object, stored without copying. The row count always follows
     * its size, so a caller that changes it must then notify the adapter, and a null list breaks
     * getItemCount.
     */
    private List<AddresslistBean.DataBean.ListBean> list;
    OnItemClickListener itemClickListener;

    public AddressAdapter(Context mContext, List<AddresslistBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. The parent is
        // still passed so the row's layout params are taken from it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemTvAddressName.setText(list.get(position).getUserName());
        holder.itemTvAddressPhone.setText(list.get(position).getTelphone());
        holder.itemTvAddressAds.setText(list.get(position).getAddressDetail());

        // Only the exact string "0" marks a non-default address; any other value, null included,
        // takes the else branch. For example, isDefault "1" shows the selected "默认地址" (default
        // address) label in themeColor, while "0" shows "设为默认" (set as default) in color9.
        if ("0".equals(list.get(position).getIsDefault())) {
            // Both branches set the selected state, the text and the color, because a recycled
            // holder may still carry the other state.
            holder.itemTvAddressChick.setSelected(false);
            holder.itemTvAddressChick.setText("设为默认");
            holder.itemTvAddressChick.setTextColor(ContextCompat.getColor(mContext, R.color.color9));
        } else {
            holder.itemTvAddressChick.setSelected(true);
            holder.itemTvAddressChick.setText("默认地址");
            holder.itemTvAddressChick.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        }

        holder.itemTvAddressChick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final value captured when this row was bound, not read again at
                // click time. The edit and delete handlers below pass the same position, differing
                // only in the view.
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.itemTvAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.itemTvAddressDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_llayout_address)
        LinearLayout itemLlayoutAddress;
        @BindView(R.id.item_tv_address_chick)
        TextView itemTvAddressChick;
        @BindView(R.id.item_tv_address_edit)
        TextView itemTvAddressEdit;
        @BindView(R.id.item_tv_address_del)
        TextView itemTvAddressDel;
        @BindView(R.id.item_tv_address_name)
        TextView itemTvAddressName;
        @BindView(R.id.item_tv_address_phone)
        TextView itemTvAddressPhone;
        @BindView(R.id.item_tv_address_ads)
        TextView itemTvAddressAds;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
