/*
 * Shows PtShopBean entries as tappable rows with an image, a title, product names and a hint built
 * from the entry's qgNum. The adapter inflates the row layout, lets ButterKnife fill the holder,
 * and in onBindViewHolder copies each value from the entry at the row's position. A tap anywhere
 * on the row layout goes to the listener set through setOnItemClickListener, together with that
 * position.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.PtShopBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class SpellAdapter extends RecyclerView.Adapter<SpellAdapter.ViewHolder> {

    private Context mContext;
    private List<PtShopBean.DataBean.ProlistBean>list;
    /**
     * Must be set before rows can be tapped, because the row click handler calls it without a null
     * check.
     */
    OnItemClickListener itemClickListener;

    public SpellAdapter(Context mContext, List<PtShopBean.DataBean.ProlistBean> list) {
        super();
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spell, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GlideUtil.ShowImage(list.get(position).getMainImg(), holder.itemIvSpell);
        holder.itemTvSpellName.setText(list.get(position).getTitle());
        holder.itemTvSpellGoods.setText(list.get(position).getProNames());
        // getQgNum is joined into the text as returned, with no empty check, so a null value shows
        // up as "null".
        holder.itemTvSpellHint.setText("订单需满"+list.get(position).getQgNum()+"斤");

        // The handler is set again on every bind, so a recycled row reports the position it now
        // shows.
        holder.itemLlayoutSpell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_spell)
        ImageView itemIvSpell;
        @BindView(R.id.item_tv_spell_name)
        TextView itemTvSpellName;
        @BindView(R.id.item_tv_spell_goods)
        TextView itemTvSpellGoods;
        @BindView(R.id.item_tv_spell_hint)
        TextView itemTvSpellHint;
        @BindView(R.id.item_tv_spell_confirm)
        TextView itemTvSpellConfirm;
        @BindView(R.id.item_llayout_spell)
        LinearLayout itemLlayoutSpell;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener, since the adapter keeps only one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
