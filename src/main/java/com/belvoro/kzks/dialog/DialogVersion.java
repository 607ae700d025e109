/*
 * Downloads an APK from apkUrl into the app's "apk" directory under the project name while a
 * dialog shows the progress, then opens the package installer. Construction starts the whole flow.
 * The download callbacks only post message codes to a Handler, which reads the shared progress
 * field and updates the views. Once the dialog is dismissed, the isDownloading flag makes the
 * handler ignore every later message.
 */
package com.belvoro.kzks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvoro.kzks.R;
import com.belvoro.kzks.utils.DownloadUtil;
import com.belvoro.kzks.utils.ToastUtils;
import com.belvoro.kzks.utils.UtilBox;

import java.io.File;
import java.util.List;

public class DialogVersion {
    Context mContext;

    Dialog mDialog;
    String apkUrl;
    ProgressBar progressBar;
    int progress;
    TextView tvProgress;
    /**
     * Decides whether the back key may cancel the dialog; outside touches never cancel it.
     */
    boolean isCancelable;
    /**
     * Stays true until the dialog is dismissed for any reason, including the handler's own
     * dismissals on success or failure.
     */
    boolean isDownloading = true;


    /**
     * isUpverrsion only decides whether the dialog is shown; the download starts either way.
     */
    public DialogVersion(Context mContext, boolean isUpverrsion, boolean isCancelable, String apkUrl) {
        this.mContext = mContext;
        this.apkUrl = apkUrl;
        this.isCancelable = isCancelable;
        showDownLoadDialog(isUpverrsion);
    }

    protected void showDownLoadDialog(boolean isUpverrsion) {
        mDialog = new Dialog(mContext, R.style.custom_progress);
        mDialog.setTitle("");
        mDialog.setContentView(R.layout.dialog_version);
        mDialog.setCancelable(false);
        progressBar = (ProgressBar) mDialog.findViewById(R.id.progress_version);
        tvProgress = (TextView) mDialog.findViewById(R.id.tv_version_progress);

        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams wl = mDialog.getWindow().getAttributes();
        wl.dimAmount = 0.5f;    // [0...1]0表示不变暗,1表示全暗
        mDialog.getWindow().setAttributes(wl);
        if (isUpverrsion) {
            if (!mDialog.isShowing())
                mDialog.show();
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDownloading = false;
            }
        });
        downLoadAPK();
    }

    private void downLoadAPK() {
        // installAPK rebuilds this same directory and file name, so the two must stay in step.
        DownloadUtil.get().download(apkUrl, UtilBox.getPath(mContext, "apk"), UtilBox.getProjectName() + ".apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                UtilBox.Log("下载成功");
                // Message codes are 0 for success, 1 for progress and 2 for failure; view updates
                // happen only in the handler.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onDownloading(int progress) {
                UtilBox.Log("正在下载" + progress);
                // The value is stored before the message is sent, and the handler reads the field
                // when it runs, so several quick updates may display only the latest value.
                DialogVersion.this.progress = progress;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                UtilBox.Log("下载失败");
                handler.sendEmptyMessage(2);
            }
        });
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs DialogVersion, so
     * that thread needs one, such as the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once the dialog is cancelled the download is neither shown nor installed.
            if (!isDownloading) {
                return;
            }
            switch (msg.what) {
                case 0:
                    mDialog.dismiss();
                    installAPK();
                    break;
                case 1:
                    progressBar.setProgress(progress);
                    // A progress of 42, for example, shows "下载进度 :42%".
                    tvProgress.setText("下载进度 :" + progress + "%");
                    break;
                case 2:
                    mDialog.dismiss();
                    ToastUtils.showToast(mContext, "下载失败,请通过其他方式升级版本");
                    break;
            }
        }
    };


    /**
     * Rebuilds the download location and returns quietly if the file is not there.
     */
    private void installAPK() {
        File file = new File(UtilBox.getPath(mContext, "apk"), UtilBox.getProjectName() + ".apk");
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is required when the context used to start the activity is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);//在AndroidManifest中的android:authorities值
            // From Android N on, the installer receives a FileProvider content URI instead of a
            // file URI, and this grant lets it read that URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * Opens the installer for a given path. A null path does nothing. On Android O and later
     * without install permission, it opens the settings screen instead and returns without
     * installing. Any Throwable is printed, not thrown.
     */
    public void openAPKFile(String filePath) {
        if (null != filePath) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(filePath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // setFlags replaces all existing flags, leaving only the read grant on this
                    // branch.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0以上版本，注意和目标版本一致
                        boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            startInstallPermissionSettingActivity();
                            return;
                        }
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Starting only when at least one activity resolves the intent avoids an
                // ActivityNotFoundException.
                List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
                if (resInfoList.size() > 0) {
                    mContext.startActivity(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {

        // Opens the system screen where the user allows this app to install unknown apps; the
        // install itself is not retried afterwards.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
