/*
 * Shows one row per list entry with a name, a count-times-unit-price line and the line total.
 * onCreateViewHolder inflates item_spell_detail, the holder's constructor binds its views through
 * ButterKnife, and onBindViewHolder fills them from the entry at the given position.
 */
package com.belvoro.kzks.adapter.car;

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
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class SpellDetailAdapter extends RecyclerView.Adapter<SpellDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<CardBean.DataBean.ListBean> list;
    OnItemClickListener itemClickListener;

    public SpellDetailAdapter(Context mContext, List<CardBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spell_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvSpellName.setText(list.get(position).getOverName());
        String money = list.get(position).getOverMoney();
        // An empty or null money string counts as zero so that parsing gets a number; non-numeric
        // text still throws NumberFormatException.
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        // Shows the count, then "个X", then the unit price formatted by ddf2, then "元".
        holder.itemTvSpellInfo.setText(list.get(position).getNum() + "个X" + UtilBox.ddf2.format(Double.parseDouble(money)) + "元");
        // The total is money times num, e.g. money "2.5" and num "3" give ddf2's format of 7.5;
        // num has no fallback, so an empty or non-integer num throws from Integer.parseInt.
        holder.itemTvSpellPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(money) * Integer.parseInt(list.get(position).getNum())));
    }

    // 返回数据集合的总条目数
    @Override
    public int getItemCount() {
        return list.size();
    }

    // 定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_spell_name)
        TextView itemTvSpellName;
        @BindView(R.id.item_tv_spell_info)
        TextView itemTvSpellInfo;
        @BindView(R.id.item_tv_spell_price)
        TextView itemTvSpellPrice;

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
