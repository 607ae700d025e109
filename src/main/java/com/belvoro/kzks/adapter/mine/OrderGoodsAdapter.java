/*
 * Shows the goods lines of one order in an order list as RecyclerView rows inflated from
 * item_sure_order_goods. For each ListBean, onBindViewHolder fills the image, name, total-money
 * info line, per-base-unit price and count. Empty money, price and weight strings are read as "0"
 * first. Row taps go to the listener set through setOnItemClickListener, which must be set before
 * a tap.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.OrderListBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; getItemCount reads its size on every call, so it must not be null.
     */
    private List<OrderListBean.DataBean.OrderBean.ListBean> list;
    /**
     * Null until setOnItemClickListener runs; the click handler uses it unchecked.
     */
    OnItemClickListener itemClickListener;


    public OrderGoodsAdapter(Context mContext, List<OrderListBean.DataBean.OrderBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for layout params but not attached, since the
        // RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_sure_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.ShowImage(list.get(position).getGMainImg(), holder.itemIvSureOrderPic);
        holder.itemTvSureOrderName.setText(list.get(position).getGName());
        // The info line is built from the item's total money here; an empty or null value falls
        // back to "0", and any other value must parse as a double.
        String money = list.get(position).getTotalMoney();
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        String price = list.get(position).getGPrice();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        String weight = list.get(position).getWeight();
        if (TextUtils.isEmpty(weight)) {
            weight = "0";
        }
        // getUnit() must be non-null here. When the sale unit equals the base unit, only the
        // weight is shown: unit "kg", weight "2" gives "¥ <total>/kg(<2 formatted>kg)".
        if (list.get(position).getUnit().equals(list.get(position).getGBaseUnit())) {
            holder.itemTvSureOrderInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(money))
                    + "/" + list.get(position).getUnit()
                    + "(" + UtilBox.getFormatNum(weight) + list.get(position).getGBaseUnit() + ")");
        } else {
            // For differing units the text reads as one sale unit's content: unit "bag", base
            // "kg", weight "25" gives "¥ <total>/bag(1bag<25 formatted>kg)".
            holder.itemTvSureOrderInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(money))
                    + "/" + list.get(position).getUnit()
                    + "(1" + list.get(position).getUnit()
                    + UtilBox.getFormatNum(weight) + list.get(position).getGBaseUnit() + ")");
        }


        // Unit price per base unit; price must parse as a double once "0" has replaced an empty
        // value.
        holder.itemTvSureOrderPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(price))
                + "/" + list.get(position).getGBaseUnit());

        // Count and sale unit are joined raw: "4" and "bag" give "X4bag".
        holder.itemTvSureOrderNum.setText("X" + list.get(position).getGNum() + list.get(position).getUnit());

        // Replaces any listener left on a recycled holder; it reports the position captured when
        // the row was bound.
        holder.itemLlayoutSureOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A change to the caller's list shows up here once the RecyclerView asks again.
        return list.size();
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and cleared by the matching
     * ViewBinding's unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_sureOrder_pic)
        ImageView itemIvSureOrderPic;
        @BindView(R.id.item_tv_sureOrder_name)
        TextView itemTvSureOrderName;
        @BindView(R.id.item_tv_sureOrder_info)
        TextView itemTvSureOrderInfo;
        @BindView(R.id.item_tv_sureOrder_num)
        TextView itemTvSureOrderNum;
        @BindView(R.id.item_tv_sureOrder_price)
        TextView itemTvSureOrderPrice;

        @BindView(R.id.item_llayout_sureOrder)
        LinearLayout itemLlayoutSureOrder;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
