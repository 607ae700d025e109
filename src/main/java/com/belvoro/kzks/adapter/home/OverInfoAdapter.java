/*
 * Lists OverBean entries as rows that show a title, a quantity-times-unit-price line and the line
 * total. Each row is inflated from one layout, bound through ButterKnife, and filled in
 * onBindViewHolder from the entry at its position.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.OverBean;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class OverInfoAdapter extends RecyclerView.Adapter<OverInfoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; getItemCount reports its current size.
     */
    private List<OverBean> list;
    OnItemClickListener itemClickListener;

    public OverInfoAdapter(Context mContext, List<OverBean> list) {
        super();
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_over_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.itemTvOverInfoTitle.setText(list.get(position).getTitle());
        String num = list.get(position).getNum();
        String price = list.get(position).getPrice();
        // An empty quantity or price is treated as "0", which gives a total of 0 instead of a
        // parse failure. Text that is not a number would still throw.
        if(TextUtils.isEmpty(num)) num="0";
        if(TextUtils.isEmpty(price)) price="0";
        holder.itemTvOverInfoNum.setText(num+"个"+"×"+UtilBox.ddf2.format(Double.parseDouble(price))+"元");
        // The total is the product of the two parsed doubles. For example, num "3" and price "2.5"
        // give 7.5, which is formatted with UtilBox.ddf2 after a "¥" sign.
        holder.itemTvOverInfoPrice.setText("¥"+UtilBox.ddf2.format(Double.parseDouble(num)*Double.parseDouble(price)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_overInfo_title)
        TextView itemTvOverInfoTitle;
        @BindView(R.id.item_tv_overInfo_num)
        TextView itemTvOverInfoNum;
        @BindView(R.id.item_tv_overInfo_price)
        TextView itemTvOverInfoPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
