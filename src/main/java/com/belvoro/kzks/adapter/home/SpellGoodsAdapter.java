/*
 * Shows a list of BglistBean items as RecyclerView rows, each with an image, a title, two price
 * lines, a purchase limit, an optional per-item charge taken from overMoney, and a count with jian
 * and jia views. Rows are inflated from item_spell_goods, and their views are found through
 * ButterKnife in the holder. onBindViewHolder then turns each bean's string fields into texts and
 * visibilities. The adapter keeps the very list it was given, so changes the caller makes show up
 * after a notify call. Taps on jian, jia and the count all reach one OnItemClickListener with the
 * row position, so the listener must tell them apart by the view it receives.
 */
package com.belvoro.kzks.adapter.home;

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
import com.belvoro.kzks.bean.SpellDetailBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.view.RoundImageView;

import java.util.List;

public class SpellGoodsAdapter extends RecyclerView.Adapter<SpellGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed in; item count and every bind read it directly, so it
     * must not be null.
     */
    private List<SpellDetailBean.DataBean.BglistBean> list;

    public SpellGoodsAdapter(Context mContext, List<SpellDetailBean.DataBean.BglistBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while still giving it the
        // parent's layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spell_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null count becomes "0". A non-integer string such as "1.5" would make
        // parseInt throw, so num must hold a whole number.
        String num = list.get(position).getNum();
        if (TextUtils.isEmpty(num)) {
            num = "0";
        }
        // Both branches set visibility because holders are recycled. A row with count 3 shows the
        // check mark, the count and the jian view, and a reused holder later given count 0 must
        // hide them again. The jia view is never hidden here.
        if (Integer.parseInt(num) > 0) {
            holder.itemIvSpellGoodsCheck.setVisibility(View.VISIBLE);
            holder.itemTvSpellGoodsNum.setVisibility(View.VISIBLE);
            holder.itemIvSpellGoodsJian.setVisibility(View.VISIBLE);
        } else {
            holder.itemIvSpellGoodsCheck.setVisibility(View.GONE);
            holder.itemTvSpellGoodsNum.setVisibility(View.GONE);
            holder.itemIvSpellGoodsJian.setVisibility(View.GONE);
        }
        holder.itemTvSpellGoodsNum.setText(num);
        GlideUtil.ShowImage(list.get(position).getMainImg(), holder.itemIvSpellGoods);
        holder.itemTvSpellGoodsName.setText(list.get(position).getTitle());
        String unit = list.get(position).getUnit();
        // Two price formats, with totalMoney "30" and weight "5": unit and baseUnit both "kg" give
        // "30/kg(5kg)"; unit "box" with baseUnit "kg" gives "30/box(1box5kg)". getUnit must not
        // return null here.
        if (list.get(position).getUnit().equals(list.get(position).getBaseUnit())) {
            holder.itemTvSpellGoodsPrice.
                    setText(list.get(position).getTotalMoney() + "/" + unit + "(" + list.get(position).getWeight() + list.get(position).getBaseUnit() + ")");
        } else {
            holder.itemTvSpellGoodsPrice.
                    setText(list.get(position).getTotalMoney() + "/" + unit + "(1" + unit + list.get(position).getWeight() + list.get(position).getBaseUnit() + ")");
        }
        // The second price line is per base unit; for example, price "6" with baseUnit "kg" gives
        // "¥ 6/kg".
        holder.itemTvSpellGoodsHint.setText("¥ " + list.get(position).getPrice() + "/" + list.get(position).getBaseUnit());
        String lgNum = list.get(position).getLgNum();
        String hgNum = list.get(position).getHgNum();
        // An empty bound counts as 0, which means there is no bound on that side.
        if (TextUtils.isEmpty(lgNum)) {
            lgNum = "0";
        }
        if (TextUtils.isEmpty(hgNum)) {
            hgNum = "0";
        }
        // The four branches cover each sign pairing of the two bounds and all of them set the
        // text, so a recycled row loses its old limit. With unit "kg", lgNum "2" and hgNum "0"
        // give "(2kg起售)", and lgNum "2" with hgNum "10" gives "(2kg起售 不超过10kg)".
        if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) <= 0) {
            holder.itemTvSpellGoodsLimit.setText("");
        } else if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) > 0) {
            holder.itemTvSpellGoodsLimit.setText("(不超过" + hgNum + unit + ")");
        } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) <= 0) {
            holder.itemTvSpellGoodsLimit.setText("(" + lgNum + unit + "起售)");
        } else if (Double.parseDouble(lgNum) > 0 && Double.parseDouble(hgNum) > 0) {
            holder.itemTvSpellGoodsLimit.setText("(" + lgNum + unit + "起售 不超过" + hgNum + unit + ")");
        }
        String overMoney = list.get(position).getOverMoney();
        if (TextUtils.isEmpty(overMoney)) {
            overMoney = "0";
        }
        // The charge block shows only for a positive amount; for example, "1.5" gives "¥ 1.5/个".
        // Otherwise it is GONE and keeps no space.
        if (Double.parseDouble(overMoney) > 0) {
            holder.itemLlayoutSpellDetailDeposit.setVisibility(View.VISIBLE);
            holder.itemTvSpellDetailDeposit.setText("¥ " + overMoney + "/个");
        } else {
            holder.itemLlayoutSpellDetailDeposit.setVisibility(View.GONE);
        }
        holder.itemTvSpellDetailFrame.setText(list.get(position).getOverName());
        // position is captured at bind time, so after inserts or removals the adapter must be
        // notified for clicks to report current indexes. itemClickListener has no null check, so a
        // tap before setOnItemClickListener throws.
        holder.itemIvSpellGoodsJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemIvSpellGoodsJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvSpellGoodsNum.setOnClickListener(new View.OnClickListener() {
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

    /**
     * This is an inner, non-static class. ButterKnife.bind fills the annotated fields from the row
     * view, and that is the only place they get set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_spellGoods_check)
        ImageView itemIvSpellGoodsCheck;
        @BindView(R.id.item_iv_spellGoods)
        RoundImageView itemIvSpellGoods;
        @BindView(R.id.item_tv_spellGoods_name)
        TextView itemTvSpellGoodsName;
        @BindView(R.id.item_tv_spellGoods_price)
        TextView itemTvSpellGoodsPrice;
        @BindView(R.id.item_iv_spellGoods_jian)
        ImageView itemIvSpellGoodsJian;
        @BindView(R.id.item_tv_spellGoods_num)
        TextView itemTvSpellGoodsNum;
        @BindView(R.id.item_iv_spellGoods_jia)
        ImageView itemIvSpellGoodsJia;
        @BindView(R.id.item_tv_spellDetail_deposit)
        TextView itemTvSpellDetailDeposit;
        @BindView(R.id.item_llayout_spellDetail_deposit)
        LinearLayout itemLlayoutSpellDetailDeposit;
        @BindView(R.id.item_tv_spellGoods_hint)
        TextView itemTvSpellGoodsHint;
        @BindView(R.id.item_tv_spellGoods_limit)
        TextView itemTvSpellGoodsLimit;
        @BindView(R.id.item_tv_spellDetail_frame)
        TextView itemTvSpellDetailFrame;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by all rows and read at tap time, so a listener set after binding still takes effect.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
