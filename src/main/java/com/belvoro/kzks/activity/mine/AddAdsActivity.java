/*
 * Lets the user create a new address or edit an existing one, depending on whether an id extra is
 * present. In edit mode the stored name, phone, detail and coordinates are fetched into the form.
 * In either mode the location row opens LocationSourceActivity, whose result fills the
 * coordinates, area label and detail field. Save validates the form in a fixed order, then posts
 * an add or an edit request using the shared lon and lat fields. On success the screen finishes,
 * first returning the new address to its caller or posting an EventBus string, as the type extra
 * selects.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.bean.AddAddressBean;
import com.belvoro.kzks.bean.AddressDetailBean;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddAdsActivity extends BaseActivity {
    /**
     * Views are injected by ButterKnife.bind in onCreate; they are null before that and after
     * unbind.
     */
    EditText etAddAdsName;
    EditText etAddAdsPhone;
    TextView tvAddAdsChickAds;
    LinearLayout llayoutAddAdsChickCity;
    TextView tvAddAdsDetailAds;
    EditText etAddAdsDetailAds;
    TextView includeConfirm;
    /**
     * Location state shared by the map result, the edit-mode fetch and both save requests; lat
     * also serves as the "location chosen" test on save.
     */
    String lon = "", lat = "", province = "", city = "", distance = "", detail = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_add_ads;
    }

    @Override
    public String setTitleText() {
        return "新增地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow bind, since includeConfirm is null until the binding sets it.
        includeConfirm.setText("保存");
        initView();
    }

    private void initView() {
        // A missing or empty id means add mode; the same test picks addaddress or editaddress on
        // save.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            setTitle("添加店铺地址");
        } else {
            setTitle("编辑地址");
            GetAddressDetail();
        }
    }

    public void OnClick(View v) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Both views open the map with the current coordinates, which stay empty strings in
            // add mode until a location is picked.
            case R.id.llayout_addAds_chickCity:
            case R.id.tv_addAds_detailAds:
                //跳转到地图
                startActivityForResult(new Intent(mContext,
                        LocationSourceActivity.class)
                        .putExtra("lon", lon)
                        .putExtra("lat", lat), 0);
                break;
            case R.id.include_confirm:
                // Checks run in order: name, phone present, phone format, location, then detail.
                // The first failure toasts and returns, so each tap shows only one message.
                // Appending "" turns the Editable into a String.
                if (TextUtils.isEmpty(etAddAdsName.getText() + "")) {
                    ToastUtils.showToast(mContext, "请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(etAddAdsPhone.getText() + "")) {
                    ToastUtils.showToast(mContext, "请输入手机号码");
                    return;
                } else if (!UtilBox.isMobileNO(etAddAdsPhone.getText() + "")) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号码");
                    return;
                }

                // Only lat is tested, because the map result and the edit-mode fetch always set it
                // together with lon.
                if (TextUtils.isEmpty(lat)) {
                    ToastUtils.showToast(mContext, "请选择收货地址");
                    return;
                }

                if (TextUtils.isEmpty(etAddAdsDetailAds.getText() + "")) {
                    ToastUtils.showToast(mContext, "请输入详细地址");
                    return;
                }
                //添加地址
                if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                    addaddress();
                } else {
                    //编辑地址
                    editaddress();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in OnClick; a cancelled pick or
        // null data leaves every field unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            lon = data.getStringExtra("lon");
            lat = data.getStringExtra("lat");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            distance = data.getStringExtra("distance");
            detail = data.getStringExtra("detail");
            // Joined without separators: province "P", city "C" and distance "D" show as "PCD",
            // and a missing extra shows as the text "null".
            tvAddAdsChickAds.setText(province + city + distance);
            // Swaps the static detail label for the editable field, prefilled with the map's
            // detail so the user can refine it.
            tvAddAdsDetailAds.setVisibility(View.GONE);
            etAddAdsDetailAds.setVisibility(View.VISIBLE);
            etAddAdsDetailAds.setText(detail);

        }
    }

    //新增地址
    private void addaddress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("tel", etAddAdsPhone.getText().toString());
        // Only the typed detail is sent (pre-filled with the map's detail, which holds the area).
        params.put("detail", etAddAdsDetailAds.getText().toString());
        params.put("username", etAddAdsName.getText().toString());
        params.put("lng", lon);
        params.put("lat", lat);
        UtilBox.Log("新增地址" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.addaddress)
                .params(params)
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
                        UtilBox.Log("新增地址" + response);
                        Gson gson = new Gson();
                        AddAddressBean bean = gson.fromJson(response, AddAddressBean.class);
                        // The server's message is toasted whatever the result code; on a non-zero
                        // code the screen stays open.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getResultCode() == 0) {
                            // Type "1" returns the saved address, including the server's new
                            // address id, to the caller through setResult on the launching intent.
                            // Type "2" and any other value only post a refresh string for EventBus
                            // subscribers to match.
                            if ("1".equals(getIntent().getStringExtra("type"))) {
                                setResult(RESULT_OK, getIntent()
                                        .putExtra("name", etAddAdsName.getText().toString())
                                        .putExtra("phone", etAddAdsPhone.getText().toString())
                                        .putExtra("detail", etAddAdsDetailAds.getText().toString())
                                        .putExtra("id", bean.getData().getAddressId()));
                            } else if ("2".equals(getIntent().getStringExtra("type"))) {
                                EventBus.getDefault().post("refreshChoiceAddress");
                            } else {
                                EventBus.getDefault().post("refreshAddress");
                            }
                            // Reached on every successful add, after the result or event above.
                            finish();
                        }

                    }
                });
    }

    //获取编辑地址详情
    private void GetAddressDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("addressId", getIntent().getStringExtra("id"));
        UtilBox.Log("地址详情" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.GetAddressDetail)
                .params(params)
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
                        UtilBox.Log("地址详情" + response);
                        Gson gson = new Gson();
                        AddressDetailBean addressDetailBean = gson.fromJson(response, AddressDetailBean.class);
                        // Province, city and distance are not set here, so the area label keeps
                        // its current text until the map is used.
                        if (addressDetailBean.getResultCode() == 0) {
                            etAddAdsName.setText(addressDetailBean.getData().getUserName());
                            etAddAdsPhone.setText(addressDetailBean.getData().getTelphone());
                            tvAddAdsDetailAds.setVisibility(View.GONE);
                            etAddAdsDetailAds.setVisibility(View.VISIBLE);
                            etAddAdsDetailAds.setText(addressDetailBean.getData().getAddressDetail());
                            // With lon and lat set, save passes the location check without
                            // reopening the map.
                            lon = addressDetailBean.getData().getLng();
                            lat = addressDetailBean.getData().getLat();
                        }

                    }
                });
    }

    //编辑地址请求
    private void editaddress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("tel", etAddAdsPhone.getText().toString());
        // Only the typed detail, as in addaddress: the map's detail it was filled with already holds
        // the area shown in tvAddAdsChickAds.
        params.put("detail", etAddAdsDetailAds.getText().toString());
        params.put("username", etAddAdsName.getText().toString());
        // The id from the launching intent names the address to update.
        params.put("addressId", getIntent().getStringExtra("id"));
        params.put("lng", lon);
        params.put("lat", lat);
        UtilBox.Log("编辑地址" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.editaddress)
                .params(params)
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
                        UtilBox.Log("编辑地址" + response);
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(response, BaseBean.class);
                        // Unlike addaddress, there is no toast and the type extra is ignored:
                        // success always posts "refreshAddress".
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post("refreshAddress");
                            finish();
                        }

                    }
                });
    }
}
