/*
 * Lists the goods of an order, one row per entry, each with an image, a title, a total-per-unit
 * line, a price per base unit and the quantity. onCreateViewHolder inflates item_sure_order_goods
 * and onBindViewHolder reads everything from the entry at the position. Numeric strings that are
 * empty are treated as zero before being formatted through UtilBox.
 */
package com.belvoro.kzks.adapter.car;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class SureOrderGoodsAdapter extends RecyclerView.Adapter<SureOrderGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<CardBean.DataBean.ListBean> list;
    OnItemClickListener itemClickListener;

    public SureOrderGoodsAdapter(Context mContext, List<CardBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sure_order_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Image loading is handed to GlideUtil with the entry's main image and the row's image
        // view.
        GlideUtil.ShowImage(list.get(position).getMainImg(), holder.itemIvSureOrderPic);
        holder.itemTvSureOrderName.setText(list.get(position).getTitle());
        // totalMoney, price and weight each fall back to "0" when empty or null, so parseDouble
        // and getFormatNum get a value; non-numeric text still throws.
        String totalMoney = list.get(position).getTotalMoney();
        if (TextUtils.isEmpty(totalMoney)) {
            totalMoney = "0";
        }
        String price = list.get(position).getPrice();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        String weight = list.get(position).getWeight();
        if (TextUtils.isEmpty(weight)) {
            weight = "0";
        }
        // getUnit must not be null, since equals is called on it. When unit and base unit match,
        // the bracket holds only the weight, e.g. "¥ <total>/kg(<weight>kg)"; otherwise it also
        // names one unit, e.g. unit "box" and base unit "kg" give "¥ <total>/box(1box<weight>kg)".
        if (list.get(position).getUnit().equals(list.get(position).getBaseUnit())) {
            holder.itemTvSureOrderInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(totalMoney)) + "/" + list.get(position).getUnit()
                    + "(" + UtilBox.getFormatNum(weight) + list.get(position).getBaseUnit() + ")");
        } else {
            holder.itemTvSureOrderInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(totalMoney)) + "/" + list.get(position).getUnit()
                    + "(1" + list.get(position).getUnit() + UtilBox.getFormatNum(weight) + list.get(position).getBaseUnit() + ")");
        }
        // The price line is per base unit, unlike the info line above, which is per unit.
        holder.itemTvSureOrderPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(price)) + "/" + list.get(position).getBaseUnit());
        // num is shown as given, with an "X" prefix.
        holder.itemTvSureOrderNum.setText("X" + list.get(position).getNum());
    }

    // 返回数据集合的总条目数
    @Override
    public int getItemCount() {
        return list.size();
    }

    // 定义ViewHolder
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

        public ViewHolder(View view) {
            super(view);
            // 视图注入框架的初始化方法
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
