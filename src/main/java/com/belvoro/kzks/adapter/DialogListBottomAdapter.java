/*
 * Shows CommonBean names in a RecyclerView, one text row each, coloured red when isChick is true
 * and color3 otherwise. A tap on a row passes the row's bound position to the listener given
 * through setOnItemClickListener. That listener is called without a null check, so it must be set
 * before any row can be tapped.
 */
package com.belvoro.kzks.adapter;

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
import com.belvoro.kzks.bean.CommonBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

public class DialogListBottomAdapter extends RecyclerView.Adapter<DialogListBottomAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, so changes to it show on screen only after the caller
     * notifies the adapter.
     */
    private List<CommonBean> list;
    private Context mContext;

    public DialogListBottomAdapter(Context mContext, List<CommonBean> list) {
        this.mContext = mContext;
        this.list = list;
    }
    @Override
    public DialogListBottomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(DialogListBottomAdapter.ViewHolder holder, final int position) {

        holder.itemTvDialogListBottom.setText(list.get(position).getName());
        // Both branches set a colour because a recycled holder would otherwise keep the colour of
        // the row it showed before.
        if (list.get(position).isChick()) {
            holder.itemTvDialogListBottom.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.itemTvDialogListBottom.setTextColor(ContextCompat.getColor(mContext, R.color.color3));

        }
        // A new listener is attached on every bind so the position it reports matches the row
        // currently shown.
        holder.itemTvDialogListBottom.setOnClickListener(new View.OnClickListener() {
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


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_dialogListBottom)
        TextView itemTvDialogListBottom;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Shared by all rows; it stays null until setOnItemClickListener is called.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
