/*
 * Shows the about screen: on creation it binds the clickable views and posts a request for the
 * user agreement and privacy policy texts, storing them in two fields when the server's result
 * code is 0. OnClick then either dials a fixed phone number or opens WebHtmlActivity with a title
 * and one of those stored texts as its html extra. The request is asynchronous, so a tap that
 * comes before the response passes whatever the fields hold at that moment, which starts as their
 * initial values.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.activity.WebHtmlActivity;
import com.belvoro.kzks.bean.UserXyBean;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class AboutActivity extends BaseActivity{
    /**
     * Written only by a successful GetUserXy response and read by OnClick when it builds the
     * WebHtmlActivity intent.
     */
    String userXieyi = "", yinsiZhengce = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches OnClick to the three clickable views, found through AboutActivity_ViewBinding
        // in the window's decor view.
        ButterKnife.bind(this);
        GetUserXy();

    }

    public void OnClick(View v) {
        // Drops a tap that UtilBox.isFastClick flags, on top of the debouncing the binding's
        // listeners already apply.
        if (UtilBox.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.llayout_about_phone:
                UtilBox.callPhone(mContext, "13800000000");
                break;
            //跳转到使用协议
            case R.id.tv_about_agreement1:
                startActivity(new Intent(mContext, WebHtmlActivity.class)
                        .putExtra("title", "快摘快送使用协议")
                        .putExtra("html", userXieyi));
                break;
            //跳转到隐私政策
            case R.id.tv_about_agreement2:
                startActivity(new Intent(mContext, WebHtmlActivity.class)
                        .putExtra("title", "隐私权政策")
                        .putExtra("html", yinsiZhengce));
                break;
        }
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_about;
    }

    @Override
    public String setTitleText() {
        return "关于快摘快送";
    }


    //用户协议
    private void GetUserXy() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        UtilBox.Log("用户协议" + params);
        // Tagged with the activity context, which OkHttpUtils can use to cancel the call by tag.
        OkHttpUtils
                .post()
                .url(MyUrl.GetUserXy)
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
                        UtilBox.Log("用户协议" + response);
                        Gson gson = new Gson();
                        UserXyBean userXyBean = gson.fromJson(response, UserXyBean.class);
                        // On a non-zero result code both texts keep their current values; on a
                        // network error only a log line and UtilBox.TER run.
                        if (userXyBean.getResultCode() == 0) {
                            userXieyi = userXyBean.getData().getUserXieyi();
                            yinsiZhengce = userXyBean.getData().getYinsiZhengce();
                        }
                    }
                });
    }
}
