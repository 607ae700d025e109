/*
 * Shows a list of SpellGoodsBean items as RecyclerView rows, each with a title, a price line and a
 * count flanked by jian and jia views. A row whose title is "押金框" is drawn differently: its jian
 * and jia views are hidden and its price line shows only the total. Taps go to a single
 * OnItemClickListener along with the row position. The count tap is dropped for the "押金框" row.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.SpellGoodsBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class SpellPriceAdapter extends RecyclerView.Adapter<SpellPriceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list object, kept as is and read on every bind; it must not be null.
     */
    private List<SpellGoodsBean> list;

    public SpellPriceAdapter(Context mContext, List<SpellGoodsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spell_price, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The comparison puts the constant first, so a null title falls to the normal branch
        // instead of throwing.
        if ("押金框".equals(list.get(position).getTitle())) {
            // INVISIBLE rather than GONE keeps the controls' space, so this row lines up with the
            // others. The else branch makes them visible again because holders are recycled.
            holder.itemIvSpellPriceJian.setVisibility(View.INVISIBLE);
            holder.itemIvSpellPriceJia.setVisibility(View.INVISIBLE);
            holder.itemTvSpellPriceInfo.setText("¥ " + list.get(position).getTotalMoney());
        } else {
            holder.itemIvSpellPriceJian.setVisibility(View.VISIBLE);
            holder.itemIvSpellPriceJia.setVisibility(View.VISIBLE);
            // With totalMoney "30" and weight "5": unit "kg" equal to baseUnit gives "¥
            // 30/kg(5kg)", while unit "box" with baseUnit "kg" gives "¥ 30/box(1box5kg)".
            if (list.get(position).getUnit().equals(list.get(position).getBaseUnit())) {
                holder.itemTvSpellPriceInfo.
                        setText("¥ " + list.get(position).getTotalMoney() + "/" + list.get(position).getUnit() + "(" + list.get(position).getWeight() + list.get(position).getBaseUnit() + ")");
            } else {
                holder.itemTvSpellPriceInfo.
                        setText("¥ " + list.get(position).getTotalMoney() + "/" + list.get(position).getUnit() + "(1" + list.get(position).getUnit() + list.get(position).getWeight() + list.get(position).getBaseUnit() + ")");
            }
        }
        holder.itemTvSpellPriceName.setText(list.get(position).getTitle());
        // The count is shown as given, with no default for an empty value.
        holder.itemTvSpellPriceNum.setText(list.get(position).getNum());
        // Each listener captures the bound position and calls itemClickListener with no null
        // check, so setOnItemClickListener must run before any tap.
        holder.itemIvSpellPriceJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemIvSpellPriceJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvSpellPriceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "押金框" row's count is a sum, not a product count: it takes no tap.
                if (!"押金框".equals(list.get(position).getTitle())) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_spellPrice_name)
        TextView itemTvSpellPriceName;
        @BindView(R.id.item_tv_spellPrice_info)
        TextView itemTvSpellPriceInfo;
        @BindView(R.id.item_iv_spellPrice_jian)
        ImageView itemIvSpellPriceJian;
        @BindView(R.id.item_tv_spellPrice_num)
        TextView itemTvSpellPriceNum;
        @BindView(R.id.item_iv_spellPrice_jia)
        ImageView itemIvSpellPriceJia;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by all rows and read only when a tap happens.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
