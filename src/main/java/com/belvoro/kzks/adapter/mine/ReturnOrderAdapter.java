/*
 * Lists return orders as RecyclerView rows. Each row shows the original and return numbers, a
 * remark, the total and the return time. Below these sits a nested RecyclerView with that order's
 * goods, given to a new ReturnOrderGoodsAdapter on every bind. The outer list is held by reference
 * and read on each bind and count.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.ThOrderListBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class ReturnOrderAdapter extends RecyclerView.Adapter<ReturnOrderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must not be null; getItemCount reads its size directly.
     */
    private List<ThOrderListBean.DataBean.OrderBean> list;
    OnItemClickListener itemClickListener;


    public ReturnOrderAdapter(Context mContext, List<ThOrderListBean.DataBean.OrderBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for layout params without attaching, since the RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_retrun_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Values are joined after fixed labels with no fallback, so a null getter result appears
        // as "null".
        holder.itemTvRetrunOrderOldOrderNum.setText("原订单编号 : " + list.get(position).getSaleNum());
        holder.itemTvRetrunOrderOrderNum.setText("退货编号 : " + list.get(position).getOrderNum());
        String remark=list.get(position).getRemark();
        // An empty or null remark is replaced by a fixed placeholder text instead of leaving the
        // label bare.
        holder.itemTvRetrunOrderRemark.setText("备注 : "+(TextUtils.isEmpty(remark)?"暂无备注":remark));
        // The amount is appended raw after the currency sign, with no formatting or default.
        holder.itemTvRetrunOrderTotalPrice.setText("合计金额 : ¥" + list.get(position).getRealMoney());
        holder.itemTvRetrunOrderTime.setText("退货时间 : " + list.get(position).getDownTime());
        // A fresh inner adapter over this order's goods list is made on every bind, so a recycled
        // holder never shows the previous order's goods.
        ReturnOrderGoodsAdapter returnOrderGoodsAdapter = new ReturnOrderGoodsAdapter(mContext, list.get(position).getList());
        // Keeps the nested list from taking focus as a focusable child.
        holder.itemRvRetrunOrder.setFocusable(false);
        // A new vertical LinearLayoutManager is also set on each bind, replacing the one from the
        // holder's earlier use.
        holder.itemRvRetrunOrder.setLayoutManager(new LinearLayoutManager(mContext));
        holder.itemRvRetrunOrder.setAdapter(returnOrderGoodsAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_retrunOrder_oldOrderNum)
        TextView itemTvRetrunOrderOldOrderNum;
        @BindView(R.id.item_tv_retrunOrder_orderNum)
        TextView itemTvRetrunOrderOrderNum;
        @BindView(R.id.item_rv_retrunOrder)
        RecyclerView itemRvRetrunOrder;
        @BindView(R.id.item_tv_retrunOrder_remark)
        TextView itemTvRetrunOrderRemark;
        @BindView(R.id.item_tv_retrunOrder_totalPrice)
        TextView itemTvRetrunOrderTotalPrice;
        @BindView(R.id.item_tv_retrunOrder_time)
        TextView itemTvRetrunOrderTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
