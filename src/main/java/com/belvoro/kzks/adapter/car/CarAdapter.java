/*
 * Feeds a RecyclerView with one item_car row per CardBean.DataBean.ListBean. onBindViewHolder
 * fills an image, title, pack-price line, base-unit price and count, and sets the selected state
 * from isChick. It shows an extra-charge section only when overId is set and not "0". Seven views
 * in each row, including the row layout itself, forward taps to one OnItemClickListener with the
 * row position. The listener must tell the actions apart from the View it receives.
 */
package com.belvoro.kzks.adapter.car;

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
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Rows are shared with the caller, not copied; getItemCount reads its current size.
     */
    private List<CardBean.DataBean.ListBean> list;
    /**
     * Must be set through setOnItemClickListener before any tap, since every handler calls it
     * without a null check.
     */
    OnItemClickListener itemClickListener;

    public CarAdapter(Context context, List<CardBean.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        GlideUtil.ShowImage(list.get(position).getMainImg(), holder.itemIvCarPic);
        holder.itemTvCarName.setText(list.get(position).getTitle());

        // Empty or null amounts become "0" before Double.parseDouble; a non-numeric string still
        // throws NumberFormatException.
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
        // getUnit() must not be null here. With unit box, base unit kg, total 30 and weight 5, the
        // text is "¥ " plus ddf2's form of 30, then "/box(1box", getFormatNum's form of 5, and
        // "kg)". With equal units the "1" and unit are left out.
        if (list.get(position).getUnit().equals(list.get(position).getBaseUnit())) {
            holder.itemTvCarInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(totalMoney)) + "/" + list.get(position).getUnit() + "(" + UtilBox.getFormatNum(weight) + list.get(position).getBaseUnit() + ")");

        } else {
            holder.itemTvCarInfo.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(totalMoney)) + "/" + list.get(position).getUnit() + "(" + "1" + list.get(position).getUnit() + UtilBox.getFormatNum(weight) + list.get(position).getBaseUnit() + ")");
        }

        // Same "¥ amount/base unit" form as the pack line, with the amount formatted by ddf2.
        holder.itemTvCarPrice.setText("¥ " + UtilBox.ddf2.format(Double.parseDouble(price)) + "/" + list.get(position).getBaseUnit());
        holder.itemTvCarNum.setText(list.get(position).getNum());
        // Both branches set the state, so a recycled holder never keeps the previous row's
        // selection.
        if (list.get(position).isChick()) {
            holder.itemIvCarChick.setSelected(true);
        } else {
            holder.itemIvCarChick.setSelected(false);
        }

        // A null, empty or "0" overId hides the section. overMoney is shown as given, without the
        // ddf2 formatting used for the other prices.
        if (!TextUtils.isEmpty(list.get(position).getOverId()) && !"0".equals(list.get(position).getOverId())) {
            holder.itemLlayoutCarOver.setVisibility(View.VISIBLE);

            holder.itemTvCarOverName.setText(list.get(position).getOverName());
            holder.itemTvCarOverPrice.setText("¥ " + list.get(position).getOverMoney() + "/个");

        } else {
            holder.itemLlayoutCarOver.setVisibility(View.GONE);
        }

        // position is the index captured at bind time; it stays accurate only while the adapter is
        // rebound after list changes.
        holder.itemIvCarChick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.itemIvCarDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.itemTvCarJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.itemTvCarJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.itemTvCarJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.itemTvCarNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

        // The whole row forwards taps too, in addition to its child controls.
        holder.itemLlayoutCar.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Replaces any earlier listener; one instance serves every row.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_car_overName)
        TextView itemTvCarOverName;
        @BindView(R.id.item_tv_car_overPrice)
        TextView itemTvCarOverPrice;
        @BindView(R.id.item_llayout_car_over)
        LinearLayout itemLlayoutCarOver;
        @BindView(R.id.item_iv_car_chick)
        ImageView itemIvCarChick;
        @BindView(R.id.item_iv_car_pic)
        ImageView itemIvCarPic;
        @BindView(R.id.item_tv_car_name)
        TextView itemTvCarName;
        @BindView(R.id.item_iv_car_del)
        ImageView itemIvCarDel;
        @BindView(R.id.item_tv_car_info)
        TextView itemTvCarInfo;
        @BindView(R.id.item_tv_car_price)
        TextView itemTvCarPrice;
        @BindView(R.id.item_tv_car_jian)
        TextView itemTvCarJian;
        @BindView(R.id.item_tv_car_num)
        TextView itemTvCarNum;
        @BindView(R.id.item_tv_car_jia)
        TextView itemTvCarJia;
        @BindView(R.id.item_llayout_car)
        LinearLayout itemLlayoutCar;


        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through CarAdapter$ViewHolder_ViewBinding; a missing view
            // throws inside onCreateViewHolder.
            ButterKnife.bind(this, view);
        }
    }

}
