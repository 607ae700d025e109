/*
 * Shows the goods lines of one order's detail as RecyclerView rows. The adapter keeps the list it
 * is given and inflates item_order_detail_goods for each row. onBindViewHolder turns one ListBean
 * into texts for the image, name, package price, per-base-unit price, count and actual quantity.
 * Empty numeric strings are read as "0" before formatting. Taps on a row's layout go to the
 * listener given through setOnItemClickListener, which must be set before any row is tapped.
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
import com.belvoro.kzks.bean.OrderDetailBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size on every call, so it must not be null.
     */
    private List<OrderDetailBean.DataBean.ListBean> list;
    /**
     * Unset until setOnItemClickListener is called; the click handler calls it with no null check.
     */
    OnItemClickListener itemClickListener;


    public OrderDetailGoodsAdapter(Context mContext, List<OrderDetailBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public OrderDetailGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the row take its layout params from parent while the
        // RecyclerView attaches it itself.
        return new OrderDetailGoodsAdapter.ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_order_detail_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        GlideUtil.ShowImage(list.get(position).getGMainImg(), holder.itemIvSureOrderPic);
        String money = list.get(position).getProMoney();
        // Empty or null strings become "0" so Double.parseDouble and UtilBox's formatting get a
        // number; any other value must still parse as a double.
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
        String grealNum = list.get(position).getGrealNum();
        if (TextUtils.isEmpty(grealNum)) {
            grealNum = "0";
        }
        holder.itemTvSureOrderName.setText(list.get(position).getGName());
        // getUnit() must not be null, since equals is called on it. When sale unit and base unit
        // match, only the weight is shown: unit "kg", weight "5" gives "¥ <money>/kg(<5
        // formatted>kg)".
        if (list.get(position).getUnit().equals(list.get(position).getGBaseUnit())) {
            holder.itemTvSureOrderInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(money))
                    + "/" + list.get(position).getUnit()
                    + "(" + UtilBox.getFormatNum(weight) + list.get(position).getGBaseUnit() + ")");
        } else {
            // Otherwise the text says what one sale unit holds: unit "box", base unit "kg", weight
            // "6" gives "¥ <money>/box(1box<6 formatted>kg)".
            holder.itemTvSureOrderInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(money))
                    + "/" + list.get(position).getUnit()
                    + "(1" + list.get(position).getUnit()
                    + UtilBox.getFormatNum(weight) + list.get(position).getGBaseUnit() + ")");
        }
        // The actual quantity, after a fixed label, formatted by UtilBox.getFormatNum and followed
        // by the base unit.
        holder.itemTvSureOrderGrealNum.setText("实际" + UtilBox.getFormatNum(grealNum) + list.get(position).getGBaseUnit());

        // This price is per base unit, while the info line above is per sale unit.
        holder.itemTvSureOrderPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(price))
                + "/" + list.get(position).getGBaseUnit());

        // The count goes in raw, with no fallback or formatting: getGNum "3" with unit "box" gives
        // "X3box".
        holder.itemTvSureOrderNum.setText("X" + list.get(position).getGNum() + list.get(position).getUnit());

        // Each bind sets a new listener, replacing the one a recycled holder kept from its
        // previous item; the position passed is the one captured at bind time.
        holder.itemLlayoutSureOrder.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.item_iv_sureOrder_pic)
        ImageView itemIvSureOrderPic;
        @BindView(R.id.item_tv_sureOrder_name)
        TextView itemTvSureOrderName;
        @BindView(R.id.item_tv_sureOrder_info)
        TextView itemTvSureOrderInfo;
        @BindView(R.id.item_tv_sureOrder_price)
        TextView itemTvSureOrderPrice;
        @BindView(R.id.item_tv_sureOrder_num)
        TextView itemTvSureOrderNum;

        @BindView(R.id.item_tv_sureOrder_grealNum)
        TextView itemTvSureOrderGrealNum;

        @BindView(R.id.item_llayout_sureOrder)
        LinearLayout itemLlayoutSureOrder;


        public ViewHolder(View itemView) {
            super(itemView);
            // Finds this holder's ViewBinding class and fills the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
