/*
 * Lets the user file a complaint: choose a category loaded from the server, write some text,
 * attach up to six pictures, and submit. Categories are fetched at start into listType and shown
 * in a bottom list dialog, and the chosen id is stored in typeId. Picture paths live in list,
 * which ends with the literal "add" placeholder that the grid shows as a pick tile while there is
 * room. On submit, local files are uploaded first, and the complaint is then sent with any http
 * paths followed by the upload's src. With no pictures, the complaint is sent at once with an
 * empty images value.
 */
package com.belvoro.kzks.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.activity.UpLoadPicActivity;
import com.belvoro.kzks.adapter.PicEditAdapter;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.bean.ComPlainBean;
import com.belvoro.kzks.bean.CommonBean;
import com.belvoro.kzks.bean.UploadImgBean;
import com.belvoro.kzks.dialog.DialogListBottom;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnIntClickListener;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.OnStringClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintActivity extends BaseActivity {

    PicEditAdapter picAdapter;
    /**
     * Picture paths with the newest first; the last entry is the "add" placeholder unless six
     * pictures have filled the list.
     */
    List<String> list;
    /**
     * Picture limit; the placeholder makes the full list picSize + 1 entries long for as long as
     * it is present.
     */
    int picSize = 6;//最多添加图片
    /**
     * Empty until a category is picked, and submit stops while it is still empty.
     */
    String typeId = "";
    @BindView(R.id.tv_complaint_type)
    TextView tvComplaintType;
    @BindView(R.id.et_complaint_content)
    EditText etComplaintContent;
    @BindView(R.id.rv_complaint_pic)
    RecyclerView rvComplaintPic;
    @BindView(R.id.include_confirm)
    TextView includeConfirm;
    /**
     * Filled by GetComPlain; it stays empty if that request fails or returns a nonzero result
     * code.
     */
    List<CommonBean> listType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that listType already exists when the response arrives.
        GetComPlain();
    }

    @Override
    public void moretextListener() {
        super.moretextListener();
        //跳转到历史投诉页面
        startActivity(new Intent(mContext, HistoryComplaintActivity.class));
    }

    @OnClick({R.id.tv_complaint_type, R.id.include_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complaint_type:
                //投诉类型
                new DialogListBottom(mContext, "投诉类别", listType, new OnIntClickListener() {
                    @Override
                    public void onIntClick(int i) {
                        typeId = listType.get(i).getId();
                        tvComplaintType.setText(listType.get(i).getName());
                    }
                });
                break;
            case R.id.include_confirm:
                //提交
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtils.showToast(mContext, "请选择投诉类别");
                    return;
                }
                if (TextUtils.isEmpty(etComplaintContent.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入投诉内容");
                    return;
                }
                // A size of one means only the placeholder is left, so nothing needs uploading; a
                // full list of six pictures without the placeholder also goes to upLoadPic.
                if (list.size() == 1)
                    SubmitComPlain("");
                else
                    upLoadPic(list);
                break;
        }
    }

    private void initView() {
        setMoreText("历史投诉");
        includeConfirm.setText("提交");

        listType = new ArrayList<>();

        // Starts with only the placeholder, so the grid first shows a single add tile.
        list = new ArrayList<>();
        list.clear();
        list.add("add");
        picAdapter = new PicEditAdapter(mContext, list, 4);
        rvComplaintPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvComplaintPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                switch (view.getId()) {
                    case R.id.defaultPic:
                        // Sends picSize + 1 and the current size including the placeholder; with
                        // two pictures this is total 7 and size 3.
                        startActivityForResult(
                                new Intent(mContext, UpLoadPicActivity.class)
                                        .putExtra("total", picSize + 1)
                                        .putExtra("size", list.size()), 102);
                        break;
                    case R.id.deletePic:
                        // Deleting always frees a slot, so a placeholder that was dropped when six
                        // pictures filled the list is added back.
                        list.remove(i);
                        if (!list.get(list.size() - 1).equals("add"))
                            list.add("add");
                        picAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from request 102 that return OK with data are handled.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && null != data) {
            List<String> resultList = (List<String>) data.getSerializableExtra("resultList");
            // A one-element array so that the anonymous callback can update a count captured from
            // this method.
            final int[] compressedCount = {0};
            UtilBox.showDialog(mContext, "loading");
            // The callback gets one path per call; the loading dialog closes and the grid
            // refreshes once the number of calls equals the number of selected paths.
            UtilBox.LuBan(mContext, resultList, new OnStringClickListener() {
                @Override
                public void onStringClick(String path) {
                    compressedCount[0]++;
                    // New paths go to the front so the placeholder stays last; five pictures plus
                    // the placeholder plus one new path gives seven entries, so the trailing
                    // placeholder is removed and six pictures remain.
                    list.add(0, path);
                    if (list.size() == picSize + 1)
                        list.remove(list.size() - 1);
                    if (resultList.size() == compressedCount[0]) {
                        UtilBox.dismissDialog();
                        picAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_complaint;
    }

    @Override
    public String setTitleText() {
        return "投诉";
    }

    /**
     * Posts the user id held in StaticVariables; on result code 0 it replaces listType with name
     * and id pairs, each unselected, and errors are passed to UtilBox.TER.
     */
    private void GetComPlain() {
        Map<String, String> map = new HashMap<>();
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        UtilBox.Log("投诉分类" + map);
        OkHttpUtils.post()
                .url(MyUrl.GetComPlain)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("投诉分类" + response);
                        ComPlainBean bean = new Gson().fromJson(response, ComPlainBean.class);
                        if (bean.getResultCode() == 0) {
                            listType.clear();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                listType.add(new CommonBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(), false));
                            }
                        }
                    }
                });

    }

    /**
     * Builds a single multipart post: entries starting with "http" are already remote and are
     * joined into a comma-terminated prefix, and each local path becomes a file part named "file".
     * The placeholder is skipped.
     */
    private void upLoadPic(List<String> paths) {
        UtilBox.showDialog(mContext, "");
        PostFormBuilder builder = OkHttpUtils.post();
        String editPic = "";
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals("add"))
                continue;
            if (paths.get(i).startsWith("http"))
                editPic += paths.get(i) + ",";
            else {
                File file = new File(paths.get(i));
                // The uploaded name is "file." plus the text after the last dot, so /sd/a.jpg
                // becomes file.jpg; a name with no dot gives -1 + 1 = 0, so photo becomes
                // file.photo.
                builder.addFile("file", "file." + file.getName().substring(file.getName().lastIndexOf(".") + 1),
                        new File(paths.get(i)));
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", SharedPreferenceUtil.getStringData("userId"));
        // Copied into an effectively final local so that the anonymous callback can read it.
        String finalEditPic = editPic;
        builder
                .params(map)
                .url(MyUrl.Upload)
                .build()
                .connTimeOut(60000)
                .readTimeOut(60000)
                .writeTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("上传图片" + response);
                        UploadImgBean bean = new Gson().fromJson(response, UploadImgBean.class);
                        if (bean.getCode() == 0) {
                            // The images value is the remote prefix followed by the src from the
                            // response; remote paths p and q with src s give "p,q,s".
                            String url = finalEditPic + bean.getData().getSrc();
                            SubmitComPlain(url);
                        } else {
                            // On a nonzero code the complaint is not sent, and the form stays
                            // filled so submit can be tried again.
                            ToastUtils.showToast(mContext, "上传失败");
                        }
                    }
                });
    }

    /**
     * Sends the user id, category id, text and images, which may be empty. The server's message is
     * shown on any response, and the screen closes only on result code 0.
     */
    private void SubmitComPlain(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPreferenceUtil.getStringData("userId"));
        map.put("compid", typeId);
        map.put("content", etComplaintContent.getText().toString());
        map.put("images", url);
        UtilBox.Log("添加投诉" + map);
        OkHttpUtils.post()
                .url(MyUrl.SubmitComPlain)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("添加投诉" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getResultCode() == 0)
                            finish();
                    }
                });

    }
}
