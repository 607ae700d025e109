/*
 * Feeds a RecyclerView with one item_choice_address row per AddresslistBean.DataBean.ListBean.
 * Each row shows the user name and phone, and its address text goes through
 * UtilBox.substringSearch with a "[默认]" keyword. A tap anywhere on the row layout goes to one
 * OnItemClickListener with the row position. The list is kept by reference, so getItemCount
 * follows the caller's list.
 */
package com.belvoro.kzks.adapter.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.AddresslistBean;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.List;

public class ChoiceAddressAdapter extends RecyclerView.Adapter<ChoiceAddressAdapter.ViewHolder> {

    private Context mContext;
    private List<AddresslistBean.DataBean.ListBean> list;

    OnItemClickListener itemClickListener;

    public ChoiceAddressAdapter(Context context, List<AddresslistBean.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_address, parent, false));
        return holder;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Name and phone are joined by two spaces.
        holder.itemTvChoiceAddressName.setText(list.get(position).getUserName()+"  "+list.get(position).getTelphone());
        // An isDefault of "0" passes the address unchanged; any other value, null included, gets a
        // "[默认]" prefix. Both calls pass the same keyword and start index 0 to
        // UtilBox.substringSearch, which receives the target TextView.
        if ("0".equals(list.get(position).getIsDefault())) {
            UtilBox.substringSearch("[默认]", 0, list.get(position).getAddressDetail(), holder.itemTvChoiceAddressAds);
        } else {
            UtilBox.substringSearch("[默认]", 0, "[默认]" + list.get(position).getAddressDetail(), holder.itemTvChoiceAddressAds);
        }
        // Calls the listener without a null check, so setOnItemClickListener must run before the
        // first tap; position is the index captured at bind time.
        holder.itemLlayoutChoiceAddress.setOnClickListener(new View.OnClickListener() {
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
     * Replaces any earlier listener; one instance serves every row.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_choiceAddress_name)
        TextView itemTvChoiceAddressName;
        @BindView(R.id.item_tv_choiceAddress_ads)
        TextView itemTvChoiceAddressAds;
        @BindView(R.id.item_llayout_choiceAddress)
        LinearLayout itemLlayoutChoiceAddress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
