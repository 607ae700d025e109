/*
 * Lists picture paths for an upload grid, where an entry equal to "add" shows the default tile in
 * place of a picture. Each bind sizes both image views through UtilBox.setViewWidthHeight, then
 * shows either the default tile alone or the loaded picture with its delete button. Taps on the
 * default tile and on the delete button both reach one OnItemClickListener with the position, so
 * the listener tells them apart by the clicked view.
 */
package com.belvoro.kzks.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

/**
 * 上传图片适配器
 */

public class PicEditAdapter extends RecyclerView.Adapter<PicEditAdapter.ViewHolder> {


    List<String> list;


    Context mContext;
    int count;

    public PicEditAdapter(Context mContext, List<String> list, int count) {
        this.mContext = mContext;
        this.list = list;
        this.count = count;
    }

    @Override
    public PicEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pics, parent, false));
    }

    @Override
    public void onBindViewHolder(PicEditAdapter.ViewHolder holder, final int position) {
        // Both image views get the same size from the px_90 dimension and a 0.25 factor, so the
        // default tile and picture tiles match.
        UtilBox.setViewWidthHeight(mContext, holder.itemPic, (int) mContext.getResources().getDimension(R.dimen.px_90), 0.25f);
        UtilBox.setViewWidthHeight(mContext, holder.defaultPic, (int) mContext.getResources().getDimension(R.dimen.px_90), 0.25f);


        // The comparison is exact and case-sensitive and is made on the entry, so entries must be
        // non-null, and "Add" would be loaded as a picture path.
        if (list.get(position).equals("add")) {
            // All three visibilities are set in both branches because a recycled holder keeps
            // whatever the previous row set.
            holder.itemPic.setVisibility(View.GONE);
            holder.defaultPic.setVisibility(View.VISIBLE);
            holder.deletePic.setVisibility(View.GONE);
        } else {
            holder.itemPic.setVisibility(View.VISIBLE);
            holder.defaultPic.setVisibility(View.GONE);
            holder.deletePic.setVisibility(View.VISIBLE);
            GlideUtil.ShowImage(list.get(position), holder.itemPic);
        }

        // Both listeners are attached on every bind, but a view set to GONE takes no taps, so only
        // the visible one can fire.
        holder.defaultPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same callback as the delete button; v.getId() tells defaultPic from
                // deletePic.
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.deletePic.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.itemPic)
        ImageView itemPic;
        @BindView(R.id.defaultPic)
        ImageView defaultPic;
        @BindView(R.id.deletePic)
        ImageView deletePic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
