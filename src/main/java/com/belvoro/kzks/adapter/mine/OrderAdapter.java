/*
 * Lists orders, one row per OrderListBean.DataBean.OrderBean, each row carrying that order's goods
 * in a nested RecyclerView driven by OrderGoodsAdapter. onBindViewHolder fills the order number, a
 * weight and price summary, a balance and total line, an optional deposit, and a status label that
 * also decides which action buttons show. Taps on the row and its left and right buttons go to
 * itemClickListener with the order position. Taps on a goods row go to itemClickListener2 with
 * both the order and goods positions. Both listeners must be set through the setters before rows
 * are tapped.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.belvoro.kzks.bean.OrderListBean;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnItemClickListener2;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderListBean.DataBean.OrderBean> list;

    public OrderAdapter(Context mContext, List<OrderListBean.DataBean.OrderBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderAdapter.ViewHolder holder, final int position) {

        holder.itemTvOrderNum.setText("订单编号 : " + list.get(position).getOrderNum());
        // An orderWay of "0" hides the itemTvOrderPcg view, and any other value, null included,
        // shows it. The else branch is needed because holders are recycled.
        if ("0".equals(list.get(position).getOrderWay())) {
            holder.itemTvOrderPcg.setVisibility(View.GONE);
        } else {
            holder.itemTvOrderPcg.setVisibility(View.VISIBLE);
        }

        String send = list.get(position).getSendMoney();
        // An empty or null shipping fee or weight defaults to "0", so Double.parseDouble below
        // receives a number.
        if (TextUtils.isEmpty(send)) {
            send = "0";
        }
        String weight = list.get(position).getWeight();
        if (TextUtils.isEmpty(weight)){
            weight = "0";
        }
        // A shipping fee above zero is printed through UtilBox.ddf2; zero or less prints the
        // free-shipping wording instead. Weight passes through ddf2 and then UtilBox.getFormatNum
        // in both branches, and the pay amount is printed as the raw string. For example, send
        // "12" takes the fee branch, while send "" becomes "0" and takes the free-shipping branch.
        if (Double.parseDouble(send)>0){
            holder.itemTvOrderInfo.setText("共" + list.get(position).getCount() +"件商品 估算重量" + UtilBox.getFormatNum(UtilBox.ddf2.format(Double.parseDouble(weight))) + "斤 运费:¥" + UtilBox.ddf2.format(Double.parseDouble(send)) + " 订单金额:¥" + list.get(position).getPayMoney());
        }else {
            holder.itemTvOrderInfo.setText("共" + list.get(position).getCount() +"件商品 估算重量" + UtilBox.getFormatNum(UtilBox.ddf2.format(Double.parseDouble(weight))) + "斤 运费:包邮 订单金额:¥" + list.get(position).getPayMoney());
        }
        // The balance and total amounts are inserted as the bean returns them, with no parsing or
        // formatting.
        holder.itemTvOrderInfo2.setText("余额应补/应付:¥"+list.get(position).getUserMoney()+" 合计金额:¥"+list.get(position).getTMoney());

        String yamoney = list.get(position).getYaMoney();
        if (TextUtils.isEmpty(yamoney)) {
            yamoney = "0";
        }
        // The deposit row shows only for a deposit above zero, with the raw string after the
        // currency sign, so "30" shows ¥30. An empty value becomes "0" and hides the row.
        if (Double.parseDouble(yamoney)>0){
            holder.itemLlayoutSureOrderDeposit.setVisibility(View.VISIBLE);
            holder.itemTvSureOrderDeposit.setText("¥"+yamoney);
        }else {
            holder.itemLlayoutSureOrderDeposit.setVisibility(View.GONE);
        }

        String state = list.get(position).getState();
        // The state code picks the label and buttons. "0" (awaiting payment) shows cancel and pay,
        // and "1" (awaiting shipment) hides the button bar. "2" (awaiting receipt) shows only
        // confirm receipt. "4" (completed) and "5" (cancelled) show only delete. Any other code,
        // "3" included, matches no branch, so none of these views is changed.
        if ("0".equals(state)) {
            holder.itemTvOrderState.setText("待付款");
            holder.itemLlayoutOrderButton.setVisibility(View.VISIBLE);
            holder.itemTvOrderLeft.setVisibility(View.VISIBLE);
            holder.itemTvOrderRight.setVisibility(View.VISIBLE);
            holder.itemTvOrderLeft.setText("取消订单");
            holder.itemTvOrderRight.setText("去付款");
        } else if ("1".equals(state)) {
            holder.itemTvOrderState.setText("待发货");
            holder.itemLlayoutOrderButton.setVisibility(View.GONE);
        } else if ("2".equals(state)) {
            holder.itemTvOrderState.setText("待收货");
            holder.itemLlayoutOrderButton.setVisibility(View.VISIBLE);
            holder.itemTvOrderLeft.setVisibility(View.GONE);
            holder.itemTvOrderRight.setVisibility(View.VISIBLE);
            holder.itemTvOrderRight.setText("确认收货");
        } else if ("4".equals(state)) {
            holder.itemTvOrderState.setText("已完成");
            holder.itemLlayoutOrderButton.setVisibility(View.VISIBLE);
            holder.itemTvOrderLeft.setVisibility(View.GONE);
            holder.itemTvOrderRight.setVisibility(View.VISIBLE);
            holder.itemTvOrderRight.setText("删除");
        } else if ("5".equals(state)) {
            holder.itemTvOrderState.setText("已取消");
            holder.itemLlayoutOrderButton.setVisibility(View.VISIBLE);
            holder.itemTvOrderLeft.setVisibility(View.GONE);
            holder.itemTvOrderRight.setVisibility(View.VISIBLE);
            holder.itemTvOrderRight.setText("删除");
        }

        // The row, left button and right button all report through the same itemClickListener with
        // the same position, so only the View argument tells them apart.
        holder.itemLlayoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        // A fresh OrderGoodsAdapter is built on every bind from this order's goods list. The
        // nested list is made non-focusable and given a LinearLayoutManager, which lays it out
        // vertically by default.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext, list.get(position).getList());
        holder.itemRvOrder.setFocusable(false);
        holder.itemRvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        holder.itemRvOrder.setAdapter(adapter);

        // Goods taps are passed up with two indices: the order position captured at bind time and
        // the goods position from the nested adapter. For example, the third goods item of the
        // second order arrives as (v, 1, 2).
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int goodsPosition) {
                itemClickListener2.onItemClick(v, position, goodsPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_order_num)
        TextView itemTvOrderNum;
        @BindView(R.id.item_tv_order_pcg)
        TextView itemTvOrderPcg;
        @BindView(R.id.item_tv_order_state)
        TextView itemTvOrderState;
        @BindView(R.id.item_rv_order)
        RecyclerView itemRvOrder;
        @BindView(R.id.item_tv_sureOrder_frame)
        TextView itemTvSureOrderFrame;
        @BindView(R.id.item_tv_sureOrder_deposit)
        TextView itemTvSureOrderDeposit;
        @BindView(R.id.item_llayout_sureOrder_deposit)
        LinearLayout itemLlayoutSureOrderDeposit;
        @BindView(R.id.item_tv_order_info)
        TextView itemTvOrderInfo;
        @BindView(R.id.item_tv_order_info2)
        TextView itemTvOrderInfo2;
        @BindView(R.id.item_tv_order_left)
        TextView itemTvOrderLeft;
        @BindView(R.id.item_tv_order_right)
        TextView itemTvOrderRight;
        @BindView(R.id.item_llayout_order_button)
        LinearLayout itemLlayoutOrderButton;
        @BindView(R.id.item_llayout_order)
        LinearLayout itemLlayoutOrder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 交给外面去实现
    OnItemClickListener itemClickListener;
    /**
     * A separate listener type for goods-level taps inside the nested list, set through
     * setOnItemClickListener2.
     */
    OnItemClickListener2 itemClickListener2;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 itemClickListener2) {
        this.itemClickListener2 = itemClickListener2;
    }
}
