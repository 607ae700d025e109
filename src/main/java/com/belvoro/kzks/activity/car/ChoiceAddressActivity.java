/*
 * Shows the user's saved addresses in a list and hands the tapped one back to the screen that
 * opened it, as an activity result. onCreate registers for EventBus string events, binds views
 * through ChoiceAddressActivity_ViewBinding and builds the adapter over the shared list field. It
 * then fetches addresses from the server, and the callback fills that same list in place. A
 * "refreshChoiceAddress" event runs the fetch again, and the confirm button opens AddAdsActivity
 * instead of returning an address.
 */
package com.belvoro.kzks.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.activity.mine.AddAdsActivity;
import com.belvoro.kzks.adapter.car.ChoiceAddressAdapter;
import com.belvoro.kzks.bean.AddresslistBean;
import com.belvoro.kzks.utils.MyUrl;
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

public class ChoiceAddressActivity extends BaseActivity {

    RecyclerView rvChoiceAddress;
    TextView tvChoiceAddressConfirm;
    ImageView ivChoiceAddressNoData;
    /**
     * Backing list given to the adapter; it is only changed in place with clear and addAll, so the
     * adapter keeps seeing the same instance.
     */
    List<AddresslistBean.DataBean.ListBean> list;
    ChoiceAddressAdapter adapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_address;
    }

    @Override
    public String setTitleText() {
        return "收货地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is balanced by unregister in onDestroy; without that, the default bus would
        // keep holding this finished activity as a subscriber.
        EventBus.getDefault().register(this);
        // Binding must come before initView, which uses rvChoiceAddress.
        ButterKnife.bind(this);
        initView();
        addressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String event) {
        // Any other string event is ignored.
        if ("refreshChoiceAddress".equals(event)) addressList();
    }

    /**
     * Reached through the click listener set up in the view binding; UtilBox.isFastClick drops
     * repeated taps before the id is checked.
     */
    public void OnClick(View view) {
        if (UtilBox.isFastClick()) return;
        if (view.getId() == R.id.tv_choiceAddress_confirm) {
            // The "2" type extra is passed to AddAdsActivity as is; its meaning is decided there.
            startActivity(new Intent(mContext, AddAdsActivity.class)
                    .putExtra("type", "2"));
        }
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new ChoiceAddressAdapter(mContext, list);
        rvChoiceAddress.setLayoutManager(new LinearLayoutManager(mContext));
        rvChoiceAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Puts the chosen entry's name, phone, detail and id on the intent that launched
                // this screen and returns it with RESULT_OK, so a caller that started this screen
                // for a result receives them.
                setResult(RESULT_OK, getIntent()
                        .putExtra("name", list.get(position).getUserName())
                        .putExtra("phone", list.get(position).getTelphone())
                        .putExtra("detail", list.get(position).getAddressDetail())
                        .putExtra("id", list.get(position).getAddressId()));
                finish();
            }
        });
    }

    /**
     * Posts the stored userId to MyUrl.addressList. Only a resultCode of 0 changes the list; other
     * codes leave it as it was, and network errors only log and call UtilBox.TER.
     */
    private void addressList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        UtilBox.Log("地址列表" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.addressList)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("地址列表" + response);
                        AddresslistBean bean = new Gson().fromJson(response, AddresslistBean.class);
                        if (bean.getResultCode() == 0) {
                            // Clearing first makes a refresh replace rather than append: three old
                            // entries and two returned leave two.
                            list.clear();
                            list.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                            // If the image field is null the empty-state toggle is skipped, while
                            // the list itself still refreshes.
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
