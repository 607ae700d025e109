/*
 * Lists frozen-balance records, each row giving a title, a count, an order number, a pay time and
 * a signed amount. onCreateViewHolder inflates item_frozen_money, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder fills those views from the entry at the row's
 * position.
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
import com.belvoro.kzks.bean.FrozenMoneyBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

/**
 * 冻结余额Adapter
 */

public class FrozenMoneyAdapter extends RecyclerView.Adapter<FrozenMoneyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so changes to it must be followed by a notify call
     * on the adapter, and a null list breaks getItemCount.
     */
    private List<FrozenMoneyBean.DataBean> list;
    OnItemClickListener itemClickListener;

    public FrozenMoneyAdapter(Context mContext, List<FrozenMoneyBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params are taken from it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_frozen_money, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemTvFrozenMoneyTitle.setText(list.get(position).getOverName());
        // The count is followed by the unit character "个", so num 3 shows as "3个".
        holder.itemTvFrozenMoneyNum.setText(list.get(position).getNum() + "个");
        holder.itemTvFrozenMoneyOrderNum.setText(list.get(position).getOrderNum());
        holder.itemTvFrozenMoneyPayTime.setText(list.get(position).getPayTime());
        // Only type "1" gets "+"; every other type, null included, gets "-". So payMoney "8.00"
        // shows as "+8.00" for type "1" and "-8.00" otherwise.
        if ("1".equals(list.get(position).getType())) {
            holder.itemTvFrozenMoneyMoney.setText("+" + list.get(position).getPayMoney());
        } else {
            holder.itemTvFrozenMoneyMoney.setText("-" + list.get(position).getPayMoney());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_frozenMoney_title)
        TextView itemTvFrozenMoneyTitle;
        @BindView(R.id.item_tv_frozenMoney_num)
        TextView itemTvFrozenMoneyNum;
        @BindView(R.id.item_tv_frozenMoney_orderNum)
        TextView itemTvFrozenMoneyOrderNum;
        @BindView(R.id.item_tv_frozenMoney_payTime)
        TextView itemTvFrozenMoneyPayTime;
        @BindView(R.id.item_tv_frozenMoney_money)
        TextView itemTvFrozenMoneyMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
