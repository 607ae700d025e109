/*
 * Lists past complaints, showing each one's type name, content, time and an optional grid of
 * pictures. onCreateViewHolder inflates item_history_complaint, and onBindViewHolder fills the
 * text from the entry at the position. It then either hides the nested RecyclerView or gives it a
 * fresh ShowPicColumnAdapter over the entry's image list, laid out by a 4-column
 * GridLayoutManager.
 */
package com.belvoro.kzks.adapter.mine;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.ShowPicColumnAdapter;
import com.belvoro.kzks.bean.HistoryComplaintBean;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史投诉Adapter
 */

public class HistoryComplaintAdapter extends RecyclerView.Adapter<HistoryComplaintAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is stored by reference and read on every bind and count, so it must not be
     * null.
     */
    private List<HistoryComplaintBean.DataBean> list;
    OnItemClickListener itemClickListener;

    public HistoryComplaintAdapter(Context mContext, List<HistoryComplaintBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_complaint, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemTvHistoryComplaintContent.setText(list.get(position).getContent());
        holder.itemTvHistoryComplaintTime.setText(list.get(position).getCreateTime());
        holder.itemTvHistoryComplaintType.setText(list.get(position).getName());

        // images is one comma-separated string; an empty or null value hides the picture grid. The
        // other branch sets VISIBLE again for holders that were hidden on an earlier entry.
        String images = list.get(position).getImages();
        if (TextUtils.isEmpty(images)) {
            holder.itemRvHistoryComplaint.setVisibility(View.GONE);
        } else {
            holder.itemRvHistoryComplaint.setVisibility(View.VISIBLE);
            List<String> picList = new ArrayList<>();
            // split drops trailing empty pieces but keeps inner ones. So "a.jpg,b.jpg" gives two
            // entries, "a.jpg," gives one, and "a.jpg,,b.jpg" gives three with an empty middle
            // entry.
            String[] pic = images.split(",");
            for (int i = 0; i < pic.length; i++) {
                picList.add(pic[i]);
            }

            // The 4 passed here matches the span count of the grid layout manager set below.
            // getDimension returns the px_90 size in pixels as a float, which the int cast
            // truncates.
            ShowPicColumnAdapter adapter = new ShowPicColumnAdapter(mContext, picList, 4,
                    (int) mContext.getResources().getDimension(R.dimen.px_90));
            // A new layout manager and adapter are set on every bind, replacing whatever pictures
            // the recycled holder showed before.
            holder.itemRvHistoryComplaint.setLayoutManager(new GridLayoutManager(mContext, 4));
            holder.itemRvHistoryComplaint.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the caller's list.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_historyComplaint_type)
        TextView itemTvHistoryComplaintType;
        @BindView(R.id.item_tv_historyComplaint_content)
        TextView itemTvHistoryComplaintContent;
        @BindView(R.id.item_rv_historyComplaint)
        RecyclerView itemRvHistoryComplaint;
        @BindView(R.id.item_tv_historyComplaint_time)
        TextView itemTvHistoryComplaintTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
