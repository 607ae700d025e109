/*
 * Shows shop classes as rows, each with a name label and a marker view, and gives a distinct style
 * to entries whose isChick flag is true. The holder binds its views through ButterKnife when it is
 * created. onBindViewHolder reads the entry at the position to set visibility, color and text, and
 * passes taps on the name to the listener given through setOnItemClickListener, along with that
 * position. The adapter keeps the caller's list reference, so the row count follows that list's
 * size.
 */
package com.belvoro.kzks.adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.ShopClassBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class HomeClassAdapter extends RecyclerView.Adapter<HomeClassAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopClassBean.DataBean.ClasslistBean> list;
    /**
     * This is unset until setOnItemClickListener runs, and a tap on a name calls it without a
     * check, so it must be set before rows can be tapped.
     */
    OnItemClickListener itemClickListener;

    public HomeClassAdapter(Context mContext, List<ShopClassBean.DataBean.ClasslistBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set visibility, text color and background, so a recycled holder from a
        // flagged row never keeps the flagged look. INVISIBLE rather than GONE keeps the marker's
        // space in the layout either way.
        if (list.get(position).isChick()) {
            holder.itemTvHomeClass.setVisibility(View.VISIBLE);
            holder.itemTvHomeClassName.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
            holder.itemTvHomeClassName.setBackgroundResource(R.color.white);
        } else {
            holder.itemTvHomeClass.setVisibility(View.INVISIBLE);
            holder.itemTvHomeClassName.setTextColor(ContextCompat.getColor(mContext, R.color.color3));
            holder.itemTvHomeClassName.setBackgroundResource(R.color.mainBackground);
        }
        holder.itemTvHomeClassName.setText(list.get(position).getClassName());

        holder.itemTvHomeClassName.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.item_tv_homeClass)
        TextView itemTvHomeClass;
        @BindView(R.id.item_tv_homeClass_name)
        TextView itemTvHomeClassName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
