/*
 * Shows image paths in a RecyclerView, sizing each tile from a column count and loading it through
 * GlideUtil. Tapping a tile opens ImageZoom over the whole list at that tile's position. Nothing
 * is set up after construction, so the adapter is ready once created.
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
import com.belvoro.kzks.utils.UtilBox;
import com.belvoro.kzks.view.imagezoom.ImageZoom;

import java.util.List;

/**
 * 按列数显示图片
 */
public class ShowPicColumnAdapter extends RecyclerView.Adapter<ShowPicColumnAdapter.ViewHolder> {

    List<String> list;

    Context mContext;
    /**
     * Column count; UtilBox.div(1.0, mColumn, 2) turns it into the per-tile factor passed to
     * setViewWidthHeight, for example 3 columns give 1/3 at two-digit scale.
     */
    float mColumn;
    /**
     * Passed unchanged as the size argument to UtilBox.setViewWidthHeight together with the column
     * factor.
     */
    int mRemove;

    public ShowPicColumnAdapter(Context mContext, List<String> list, float column,int remove) {
        this.mContext = mContext;
        this.mColumn = column;
        this.mRemove = remove;
        this.list = list;
    }

    @Override
    public ShowPicColumnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowPicColumnAdapter.ViewHolder holder, final int position) {
        // Recomputed on each bind, so every tile gets the same size whatever its position.
        UtilBox.setViewWidthHeight(mContext, holder.itemIvShopPic, mRemove, UtilBox.div(1.0, mColumn, 2));
        GlideUtil.ShowImage(list.get(position), holder.itemIvShopPic);
        holder.itemIvShopPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ImageZoom gets the full list and the tapped position, so the viewer can start at
                // this image and move on to the others.
                ImageZoom.show(mContext, position, list);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_shopPic)
        ImageView itemIvShopPic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
