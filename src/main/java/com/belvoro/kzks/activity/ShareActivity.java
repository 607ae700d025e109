/*
 * Builds a share poster from values passed in the starting Intent, then, on confirm, saves the
 * poster view as an image and shares it to WeChat or WeChat Moments. The confirm click goes
 * through a fast-click check, then a storage permission request, then saving the view to a file,
 * then a choice dialog whose buttons pass that file to initShare. Results come back through
 * shareListener, and onActivityResult forwards activity results to the share SDK.
 */
package com.belvoro.kzks.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.dialog.DialogShare;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnPermissionCallBack;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareActivity extends BaseActivity {
    @Override
    public int setBaseView() {
        return R.layout.activity_share;
    }

    @Override
    public String setTitleText() {
        return "分享海报";
    }

    @BindView(R.id.iv_share_pic)
    ImageView ivSharePic;
    @BindView(R.id.tv_share_price)
    TextView tvSharePrice;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_share_type)
    TextView tvShareType;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.llayout_share)
    LinearLayout llayoutShare;
    @BindView(R.id.llayout_share_confirm)
    LinearLayout llayoutShareConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Reads the extras "pic", "code", "price", "unit", "title" and "type"; the two images load
        // from the "pic" and "code" values.
        GlideUtil.ShowImage(getIntent().getStringExtra("pic"), ivSharePic);
        GlideUtil.ShowImage(getIntent().getStringExtra("code"), ivShareCode);
        // Joins price and unit with a slash, so "99" and "night" show "99/night"; a missing extra
        // appears as the text "null".
        tvSharePrice.setText(getIntent().getStringExtra("price") + "/" + getIntent().getStringExtra("unit"));
        tvShareName.setText(getIntent().getStringExtra("title"));
        tvShareType.setText(getIntent().getStringExtra("type"));
    }


    public void OnClick(View v) {
        // A click that isFastClick rejects is ignored before any permission request.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.llayout_share_confirm://确认分享
                //申请权限
                getPermission(new OnPermissionCallBack() {
                    @Override
                    public void permissionPass(String[] permissionArrays) {
                        //保存截屏图
                        final File file = UtilBox.saveViewToImage(mContext, llayoutShare);
                        //分享
                        new DialogShare(mContext, new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                // Only the two WeChat targets are handled; any other id from the
                                // dialog does nothing.
                                switch (view.getId()) {
                                    case R.id.tv_dialogShare_weChat:
                                        initShare(SHARE_MEDIA.WEIXIN, file);
                                        break;
                                    case R.id.tv_dialogShare_wxCircle:
                                        initShare(SHARE_MEDIA.WEIXIN_CIRCLE, file);
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void permissionRefuse(String[] permissionArrays) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Wraps the saved file as the share image and starts the share for the chosen platform, with
     * results reported to shareListener.
     */
    private void initShare(SHARE_MEDIA platForm, File file) {
        UMImage umImage = new UMImage(mContext, file);
        //初始化分享
        new ShareAction(this)
                .setPlatform(platForm)
                .withMedia(umImage)
                .setCallback(shareListener)
                .share();
    }

    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        // Nothing happens at start; only success, error and cancel show a toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(mContext, "分享失败");
            // The error message goes to the log as well as the toast.
            UtilBox.Log("分享失败:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(mContext, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results back to UMShareAPI so the share SDK can finish its flow after returning
        // from the target app.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
}
