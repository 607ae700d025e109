/*
 * Shows a list of PoiItem results in a RecyclerView, one row per item, each with the item title,
 * its snippet when it has one, and a clickable row container. Rows are inflated from
 * item_input_tips in onCreateViewHolder and filled in onBindViewHolder. The list passed to the
 * constructor is held directly, so getItemCount and every bind read its current contents. Taps go
 * to the OnItemClickListener given through setOnItemClickListener, together with the row position.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class InputTipsAdapter extends RecyclerView.Adapter<InputTipsAdapter.ViewHolder> {

    private Context mContext;
    private List<PoiItem> list;

    public InputTipsAdapter(Context mContext, List<PoiItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public InputTipsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_input_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(InputTipsAdapter.ViewHolder holder, final int position) {

        holder.itemTvInputTipsName.setText(list.get(position).getTitle());
        String ads = list.get(position).getSnippet();
        // An empty or null snippet hides the address view entirely. The else branch sets VISIBLE
        // again because a recycled holder may still be hidden from an earlier row.
        if (TextUtils.isEmpty(ads)) {
            holder.itemTvInputTipsAds.setVisibility(View.GONE);
        } else {
            holder.itemTvInputTipsAds.setVisibility(View.VISIBLE);
            holder.itemTvInputTipsAds.setText(ads);
        }

        holder.itemLlayoutInputTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound. setOnItemClickListener
                // must have been called before any row is tapped, since the listener is called
                // directly here.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_inputTips_name)
        TextView itemTvInputTipsName;
        @BindView(R.id.item_tv_inputTips_ads)
        TextView itemTvInputTipsAds;
        @BindView(R.id.item_llayout_inputTips)
        LinearLayout itemLlayoutInputTips;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
