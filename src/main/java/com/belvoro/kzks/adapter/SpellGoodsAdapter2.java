/*
 * Feeds a RecyclerView with one row per SpellDetailBean.DataBean.DplistBean, each inflated from
 * item_spell_goods into a ViewHolder whose fields ButterKnife fills. onBindViewHolder turns the
 * bean's string fields into the quantity, pack price, base-unit price, purchase limits and a
 * per-piece extra charge. It treats empty values as "0" and sets visibility from them. Taps on
 * three controls of a row all go to one OnItemClickListener with the row position, so the listener
 * tells them apart by the View it receives.
 */
package com.belvoro.kzks.adapter;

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

/**
 * 购买详情拼团套穿list
 */
public class SpellGoodsAdapter2 extends RecyclerView.Adapter<SpellGoodsAdapter2.ViewHolder> {

    private Context mContext;
    /**
     * Rows are shared with the caller, not copied; getItemCount and every bind read the current
     * list contents.
     */
    private List<SpellDetailBean.DataBean.DplistBean> list;
    /**
     * Receives every row tap; it must be set through setOnItemClickListener before any tap, since
     * the click handlers call it without a null check.
     */
    OnItemClickListener itemClickListener;

    public SpellGoodsAdapter2(Context context, List<SpellDetailBean.DataBean.DplistBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spell_goods, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null quantity counts as 0; a value that is not a whole number, such as
        // "1.5", makes Integer.parseInt throw NumberFormatException.
        String num = list.get(position).getNum();

        if (TextUtils.isEmpty(num)) {
            num = "0";
        }

        // A quantity of 0 hides the check mark, the count and the jian control, leaving jia
        // visible; any positive count shows all three.
        if (Integer.parseInt(num) > 0) {
            holder.itemIvSpellGoodsCheck.setVisibility(View.VISIBLE);
            holder.itemTvSpellGoodsNum.setVisibility(View.VISIBLE);
            holder.itemIvSpellGoodsJian.setVisibility(View.VISIBLE);
        } else {
            holder.itemIvSpellGoodsCheck.setVisibility(View.GONE);
            holder.itemTvSpellGoodsNum.setVisibility(View.GONE);
            holder.itemIvSpellGoodsJian.setVisibility(View.GONE);
        }

        // The text is set even while hidden, so the count is already right when the views are
        // shown again.
        holder.itemTvSpellGoodsNum.setText(num);

        GlideUtil.ShowImage(list.get(position).getMainImg(), holder.itemIvSpellGoods);
        holder.itemTvSpellGoodsName.setText(list.get(position).getTitle());

        String unit = list.get(position).getUnit();

        // getUnit() must not be null, since equals is called on it. With the same unit, e.g. kg,
        // total 30 and weight 1, the text is "30/kg(1kg)". With unit box, base kg and weight 5, it
        // is "30/box(1box5kg)".
        if (list.get(position).getUnit().equals(list.get(position).getBaseUnit())) {
            holder.itemTvSpellGoodsPrice.setText(list.get(position).getTotalMoney() + "/" + unit + "(" + list.get(position).getWeight() + list.get(position).getBaseUnit() + ")");
        } else {
            holder.itemTvSpellGoodsPrice.setText(list.get(position).getTotalMoney() + "/" + unit + "(" + "1" + unit + list.get(position).getWeight() + list.get(position).getBaseUnit() + ")");

        }

        // Per-base-unit price, e.g. price 6 with base unit kg gives "¥ 6/kg".
        holder.itemTvSpellGoodsHint.setText("¥ " + list.get(position).getPrice() + "/" + list.get(position).getBaseUnit());

        String lgNum = list.get(position).getLgNum();
        String hgNum = list.get(position).getHgNum();

        if (TextUtils.isEmpty(lgNum)) {
            lgNum = "0";
        }

        if (TextUtils.isEmpty(hgNum)) {
            hgNum = "0";
        }


        // Once empties become "0", the four branches cover every sign combination of the lower
        // limit lgNum and upper limit hgNum. For example, lgNum 2 with hgNum empty gives the
        // minimum-only text "(2box起售)". Non-numeric values make Double.parseDouble throw.
        if (Double.parseDouble(lgNum) <= 0 && Double.parseDouble(hgNum) <= 0) {
            // Cleared on purpose so a recycled holder does not keep the previous row's limit text.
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

        // The charge section shows only for a positive amount, e.g. "2.5" gives "¥ 2.5/个". An
        // empty amount counts as 0 and hides it.
        if (Double.parseDouble(overMoney) > 0) {
            holder.itemLlayoutSpellDetailDeposit.setVisibility(View.VISIBLE);
            holder.itemTvSpellDetailDeposit.setText("¥ " + overMoney + "/个");
        } else {
            holder.itemLlayoutSpellDetailDeposit.setVisibility(View.GONE);
        }
        holder.itemTvSpellDetailFrame.setText(list.get(position).getOverName());
        // position is the index captured at bind time. It stays accurate only as long as the
        // adapter is rebound after items are inserted, removed or moved.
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
     * Replaces any earlier listener; one listener serves all rows and every tappable view in them.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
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
            // Fills the @BindView fields through SpellGoodsAdapter2$ViewHolder_ViewBinding; a
            // missing view throws here, inside onCreateViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
