/*
 * Lists balance transactions, one row per entry, showing the remark, a signed amount, order
 * number, time and the balance after the change, plus an optional reason row. onCreateViewHolder
 * inflates item_balance and the ViewHolder binds its views through ButterKnife. onBindViewHolder
 * fills those views from the entry at the given position and alternates the row background by
 * position.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.BalanceBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

/**
 * 账户余额Adapter
 */

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list, stored as given, and getItemCount reads its size directly, so
     * it must not be null.
     */
    private List<BalanceBean.DataBean.WaterBean> list;
    OnItemClickListener itemClickListener;

    public BalanceAdapter(Context mContext, List<BalanceBean.DataBean.WaterBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Even positions get white and odd ones get mainBackground, so positions 0, 1 and 2 show
        // white, shaded and white. Both branches set a color because holders are reused across
        // positions.
        if (position % 2 == 0) {
            holder.itemLlayoutBalance.setBackgroundResource(R.color.white);
        } else {
            holder.itemLlayoutBalance.setBackgroundResource(R.color.mainBackground);
        }

        // Only type "0" gets a "+" prefix, so money "50.00" shows as "+50.00". Any other type,
        // null included, shows the money text unchanged.
        if ("0".equals(list.get(position).getType())) {
            holder.itemTvBalancePayType.setText("+" + list.get(position).getMoney());
        } else {
            holder.itemTvBalancePayType.setText(list.get(position).getMoney());
        }
        holder.itemTvBalancePayTypeName.setText(list.get(position).getRemark());
        holder.itemTvBalanceOrderNum.setText(list.get(position).getOrderNum());
        holder.itemTvBalancePayTime.setText(list.get(position).getCreateTime());
        holder.itemTvBalanceMoney.setText(list.get(position).getCurrentMoney());

        // An empty or null reason hides the whole remark row. The other branch has to set VISIBLE
        // again because a recycled holder may have been hidden for an earlier entry.
        String remark = list.get(position).getReason();
        if (TextUtils.isEmpty(remark)) {
            holder.itemLlayoutBalanceRemark.setVisibility(View.GONE);
        } else {
            holder.itemLlayoutBalanceRemark.setVisibility(View.VISIBLE);
            holder.itemTvBalanceRemark.setText(remark);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the caller's list at the time RecyclerView asks for it.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_balance_payTypeName)
        TextView itemTvBalancePayTypeName;
        @BindView(R.id.item_tv_balance_payType)
        TextView itemTvBalancePayType;
        @BindView(R.id.item_tv_balance_orderNum)
        TextView itemTvBalanceOrderNum;
        @BindView(R.id.item_tv_balance_payTime)
        TextView itemTvBalancePayTime;
        @BindView(R.id.item_tv_balance_money)
        TextView itemTvBalanceMoney;
        @BindView(R.id.item_llayout_balance)
        LinearLayout itemLlayoutBalance;
        @BindView(R.id.item_tv_balance_remark)
        TextView itemTvBalanceRemark;
        @BindView(R.id.item_llayout_balance_remark)
        LinearLayout itemLlayoutBalanceRemark;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
