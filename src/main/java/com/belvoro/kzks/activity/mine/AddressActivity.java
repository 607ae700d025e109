/*
 * Shows the signed-in user's saved delivery addresses in a list and lets the user add, edit,
 * delete or choose a default one. onCreate registers with EventBus, binds the views, builds the
 * list and adapter in initView, then loads the addresses with addressList. A "refreshAddress"
 * string event loads them again. Each row action from the adapter leads to one of the POST
 * requests below. Each success updates the shared list in place and notifies the adapter. The
 * EventBus registration made in onCreate is undone in onDestroy.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.mine.AddressAdapter;
import com.belvoro.kzks.bean.AddresslistBean;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.dialog.Dialog;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//收货地址
public class AddressActivity extends BaseActivity {

    @BindView(R.id.rv_choiceAddress)
    RecyclerView rvChoiceAddress;
    @BindView(R.id.tv_choiceAddress_confirm)
    TextView tvChoiceAddressConfirm;
    @BindView(R.id.iv_choiceAddress_noData)
    ImageView ivChoiceAddressNoData;

    /**
     * Both are created once in initView. The list instance handed to the adapter is the same one
     * that every request callback clears, refills or edits.
     */
    AddressAdapter adapter;
    List<AddresslistBean.DataBean.ListBean> list;

    @Override
    public int setBaseView() {
        return R.layout.activity_address;
    }

    @Override
    public String setTitleText() {
        return "收货地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before any "refreshAddress" event is posted, or that event is
        // not delivered here. onDestroy removes it again.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        addressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only the exact string "refreshAddress" triggers a reload, and
     * every other String event on the default bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String type) {
        if ("refreshAddress".equals(type)) {
            addressList();
        }
    }

    /**
     * Reached through the click listener that the view binding sets on the confirm view. Repeated
     * taps reported by UtilBox.isFastClick are dropped. Starting AddAdsActivity with no "id" extra
     * is what separates adding from the edit action in the row handler below, which passes the
     * row's address id.
     */
    public void OnClick(View view) {
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_choiceAddress_confirm://新增地址
                startActivity(new Intent(mContext, AddAdsActivity.class));
                break;
        }
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new AddressAdapter(mContext, list);
        rvChoiceAddress.setLayoutManager(new LinearLayoutManager(mContext));
        rvChoiceAddress.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The branch is chosen by the id of the tapped child view inside the row, not by
                // the row itself. A tap on any other id does nothing.
                switch (view.getId()) {
                    case R.id.item_tv_address_chick://设为默认地址
                        setdefaultaddress(position);
                        break;
                    case R.id.item_tv_address_edit://编辑地址
                        startActivity(new Intent(mContext, AddAdsActivity.class).putExtra("id", list.get(position).getAddressId()));
                        break;
                    case R.id.item_tv_address_del://删除地址
                        // The delete request is sent only from the dialog's confirm callback, for the
                        // address at the position captured when the item was tapped.
                        new Dialog(mContext, "确定", "确认删除该地址?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                deladdress(position);
                            }
                        });
                        break;
                }
            }
        });
    }

    //地址列表
    private void addressList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        UtilBox.Log("地址列表" + map);
        OkHttpUtils.post().url(MyUrl.addressList).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("地址列表" + response);
                AddresslistBean bean = new Gson().fromJson(response, AddresslistBean.class);
                // On result code 0 the whole list is replaced by the server's list, so a reload
                // after an add or edit never duplicates rows. Any other code leaves the current
                // list and view unchanged. The no-data image is shown only when the reply holds
                // zero addresses.
                if (bean.getResultCode() == 0) {
                    list.clear();
                    list.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    if (ivChoiceAddressNoData != null) {
                        if (list.size() == 0)
                            ivChoiceAddressNoData.setVisibility(View.VISIBLE);
                        else
                            ivChoiceAddressNoData.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //设为默认地址
    private void setdefaultaddress(int position) {
        // The address object is taken before the request is sent. The callback therefore marks
        // this object even if the list changes while the request is pending.
        final AddresslistBean.DataBean.ListBean address = list.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("addressId", address.getAddressId());
        UtilBox.Log("设为默认地址" + map);
        OkHttpUtils.post().url(MyUrl.setdefaultaddress).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("设为默认地址" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getResultCode() == 0) {
                    // Every entry is reset to "0" and then only the chosen one is set to "1", so
                    // after success exactly one row shows as default without a reload. Example:
                    // with three addresses and the second chosen, the flags end as "0", "1", "0".
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsDefault("0");
                    }
                    address.setIsDefault("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //删除地址
    private void deladdress(int position) {
        // The address is looked up by position when the confirm callback runs. Only its addressId
        // is sent; no userId goes with this request.
        final AddresslistBean.DataBean.ListBean address = list.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("addressId", address.getAddressId());
        UtilBox.Log("删除地址" + map);
        OkHttpUtils.post().url(MyUrl.deladdress).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("删除地址" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getResultCode() == 0) {
                    // The entry sent is removed locally instead of reloading the list. The no-data
                    // image below then reflects the new size.
                    list.remove(address);
                    adapter.notifyDataSetChanged();
                    if (ivChoiceAddressNoData != null) {
                        if (list.size() == 0)
                            ivChoiceAddressNoData.setVisibility(View.VISIBLE);
                        else
                            ivChoiceAddressNoData.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
