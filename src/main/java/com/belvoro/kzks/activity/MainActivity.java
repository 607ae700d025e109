/*
 * Hosts a five-tab bottom bar, keeps a cart-count badge in step with the server, and checks for
 * app updates. Taps on the tab containers arrive at OnClick, and EventBus strings arrive at
 * refreshEventBus; both reset every tab with setView, highlight one, and call changeFragment.
 * changeFragment hides the previous fragment and shows or adds the next one in main_layout,
 * tracking the visible index in prePosition. ShopCartList fills list and tvMainNum from a POST
 * response, and getVersion stores the server's isQz flag in isVersionQz, which onResume reads to
 * decide whether to ask again.
 */
package com.belvoro.kzks.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.bean.VersionBean;
import com.belvoro.kzks.dialog.Dialog;
import com.belvoro.kzks.dialog.DialogBack;
import com.belvoro.kzks.dialog.DialogVersion;
import com.belvoro.kzks.fragment.FiveFragment;
import com.belvoro.kzks.fragment.FourFragment;
import com.belvoro.kzks.fragment.OneFragment;
import com.belvoro.kzks.fragment.ThreeFragment;
import com.belvoro.kzks.fragment.TwoFragment;
import com.belvoro.kzks.utils.ImmersionBarUtils;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnDialogClickListener;
import com.belvoro.kzks.utils.OnPermissionCallBack;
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

/**
 * Layout ids used here (main_layout, tv_main_num, img1..img5, tv1..tv5, ly1..ly5) must exist in
 * activity_main, since the binding and findViewById look them up.
 */
public class MainActivity extends BaseActivity {
    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_main_num)
    TextView tvMainNum;
    OneFragment fragment1;
    TwoFragment fragment2;
    ThreeFragment fragment3;
    FourFragment fragment4;
    FiveFragment fragment5;
    /**
     * Index i holds the fragment for tab i+1, and the same index is passed to changeFragment and
     * stored in prePosition.
     */
    private Fragment[] fragment;
    /**
     * -1 means no fragment has been shown yet, which tells changeFragment there is nothing to
     * hide.
     */
    private int prePosition = -1;
    private ImageView img1, img2, img3, img4, img5;
    private TextView tv1, tv2, tv3, tv4, tv5;

    /**
     * Runs on the main thread for every String posted on the default bus; strings other than the
     * three matched here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String msg) {
        if ("refreshCarNum".equals(msg)) {
            ShopCartList();
        } else if ("goToCard".equals(msg)) {//切换至购物车
            // When the user is not logged in, the event is dropped and the current tab stays as it
            // is.
            if (!UtilBox.isLogin(mContext)) {
                return;
            }
            setView();
            img3.setImageResource(R.mipmap.icon_gwc_pre);
            tv3.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
            changeFragment(2);
        } else if ("goToPCG".equals(msg))//切换至拼超购
        {
            // Unlike the cart switch, this one has no login check, the same as tapping ly5.
            setView();
            img5.setImageResource(R.mipmap.icon_pin_pre);
            tv5.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
            changeFragment(4);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        ImmersionBarUtils.transparentBar(this);
        //解决键盘遮挡问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // EventBus注册
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // After recreation the system restores the old fragments into main_layout, while initView
        // creates new instances; removing the old ones first keeps both sets from stacking in the
        // same container.
        if (savedInstanceState != null) {
            // 重建时移除系统恢复的Fragment，由initView重新添加
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.main_layout) ft.remove(f);
            }
            // commitNow finishes the removal synchronously, so it is done before initView adds the
            // new fragments.
            ft.commitNow();
        }
        initView();
        ShopCartList();
        // Posting defers the version request to a later main-thread pass, after onCreate has
        // returned.
        tvMainNum.post(new Runnable() {
            @Override
            public void run() {
                getVersion();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isVersionQz is null until the first successful version response, so this only repeats
        // the check after a response flagged "1", and then on every resume.
        if ("1".equals(isVersionQz)) {
            tvMainNum.post(new Runnable() {
                @Override
                public void run() {
                    getVersion();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus反注册
        EventBus.getDefault().unregister(this);
        // 关闭强制更新框，下次启动重新显示
        DialogBack.Hide();
    }

    /**
     * The isQz value from the latest successful version response, or null before one arrives.
     */
    String isVersionQz;
    /**
     * Cart entries from the latest successful cart response; only its size is used here.
     */
    List<CardBean.DataBean.ListBean> list;

    private void initView() {
        list = new ArrayList<>();
        fragment = new Fragment[5];
        fragment1 = new OneFragment();
        fragment2 = new TwoFragment();
        fragment3 = new ThreeFragment();
        fragment4 = new FourFragment();
        fragment5 = new FiveFragment();
        fragment[0] = fragment1;
        fragment[1] = fragment2;
        fragment[2] = fragment3;
        fragment[3] = fragment4;
        fragment[4] = fragment5;
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        // 预先添加前四个Fragment
        changeFragment(3);
        changeFragment(2);
        changeFragment(1);
        changeFragment(0);
        // Clears every tab's highlight, then marks the home tab.
        setView();
        img1.setImageResource(R.mipmap.icon_shouye_pre1);
        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        changeFragment(0);
    }

    /**
     * Reached through the click listeners set on ly1..ly5; for ly2, ly3 and ly4 a failed login
     * check returns before any highlight or fragment changes.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly1://首页
                setView();
                img1.setImageResource(R.mipmap.icon_shouye_pre1);
                tv1.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                changeFragment(0);
                break;
            case R.id.ly2://畅游清单
                if (!UtilBox.isLogin(mContext)) {
                    return;
                }
                setView();
                img2.setImageResource(R.mipmap.icon_cyqd_pre);
                tv2.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                changeFragment(1);
                break;
            case R.id.ly3://购物车
                if (!UtilBox.isLogin(mContext)) {
                    return;
                }
                setView();
                img3.setImageResource(R.mipmap.icon_gwc_pre);
                tv3.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                changeFragment(2);
                // The badge is refreshed on each tap of the cart tab, not only at start-up.
                ShopCartList();
                break;
            case R.id.ly4://我的
                if (!UtilBox.isLogin(mContext)) {
                    return;
                }
                setView();
                img4.setImageResource(R.mipmap.icon_wode_pre);
                tv4.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                changeFragment(3);
                // This activity's own subscriber also receives this string, but none of its
                // branches match it.
                EventBus.getDefault().post("refreshUserCenter");
                break;
            case R.id.ly5://拼超购
                setView();
                img5.setImageResource(R.mipmap.icon_pin_pre);
                tv5.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                changeFragment(4);

        }
    }

    /**
     * Resets all five labels and icons to the normal state; callers must call it first and then
     * highlight the selected tab.
     */
    private void setView() {
        tv5.setTextColor(ContextCompat.getColor(mContext, R.color.text_navigation));
        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.text_navigation));
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.text_navigation));
        tv3.setTextColor(ContextCompat.getColor(mContext, R.color.text_navigation));
        tv4.setTextColor(ContextCompat.getColor(mContext, R.color.text_navigation));
        img5.setImageResource(R.mipmap.icon_pin_nor);
        img1.setImageResource(R.mipmap.icon_shouye_nor1);
        img2.setImageResource(R.mipmap.icon_cyqd_nor);
        img3.setImageResource(R.mipmap.icon_gwc_nor);
        img4.setImageResource(R.mipmap.icon_wode_nor);
    }

    /**
     * Switches the visible tab; selecting the already visible index returns with no transaction.
     */
    private void changeFragment(int position) {
        if (position == prePosition)
            return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (prePosition != -1)
            ft.hide(fragment[prePosition]);
        // An added fragment is only shown again, so each fragment is added at most once.
        if (fragment[position].isAdded())
            ft.show(fragment[position]);
        else
            ft.add(R.id.main_layout, fragment[position]).show(fragment[position]);
        // Unlike commit, this does not throw when it runs after the activity state has been saved,
        // such as on a late bus event; the change may then be lost if the activity is restored.
        ft.commitAllowingStateLoss();// 提交事务
        prePosition = position;
    }

    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * it.
     */
    private long mExitTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at time T shows the hint and stores T; a second press at T+1500 is
        // within 2000 ms and exits, while one at T+2500 shows the hint again and stores the new
        // time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process rather than finishing only this activity.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default finish never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 购物车列表
     */
    private void ShopCartList() {
        // With no stored userId no request is sent, and the badge keeps whatever it last showed.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // Asks for one page of up to 1000 rows, so the badge counts at most 1000 entries.
        map.put("page", "1");
        map.put("rows", "1000");
        UtilBox.Log("购物车列表" + map);
        OkHttpUtils.post().url(MyUrl.ShopCartList)
                .params(map).tag(mContext).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("购物车列表" + response);
                        CardBean cardBean = new Gson().fromJson(response, CardBean.class);
                        // Any resultCode other than 0 leaves list and the badge unchanged.
                        if (cardBean.getResultCode() == 0) {
                            // Clearing first replaces the old entries instead of adding to them.
                            list.clear();
                            list.addAll(cardBean.getData().getList());
                            //设置购物车数字
                            int size = list.size();
                            tvMainNum.setText(size + "");
                            if (size == 0)
                                tvMainNum.setVisibility(View.INVISIBLE);
                            else
                                tvMainNum.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * 版本更新
     */
    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        UtilBox.Log("版本更新" + map);
        OkHttpUtils.post().url(MyUrl.getVersion)
                .params(map).tag(mContext).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("版本更新" + response);
                        VersionBean versionBean = new Gson().fromJson(response, VersionBean.class);
                        if (versionBean.getResultCode() == 0) {
                            // The flag is stored before the version comparison, so it is kept even
                            // when no prompt follows, and onResume will check again.
                            isVersionQz = versionBean.getData().getIsQz();
                            String versionNum = versionBean.getData().getVersionNum();
                            if (!TextUtils.isEmpty(versionNum)) {
                                // Any difference between the two strings triggers a prompt, not
                                // only a higher server version; for example, local "1.0.2" against
                                // server "1.0.1" still prompts.
                                if (!UtilBox.getVersion(mContext).equals(versionNum)) {
                                    final String versionUrl = versionBean.getData().getVersionUrl();
                                    // With an empty download URL no prompt is shown at all.
                                    if (!TextUtils.isEmpty(versionUrl)) {
                                        // A flag of "1" uses DialogBack, which onDestroy hides;
                                        // any other value uses the plain Dialog below.
                                        if ("1".equals(versionBean.getData().getIsQz())) {
                                            DialogBack.Show(mContext, false, "更新", "发现新版本,请更新", new OnDialogClickListener() {
                                                @Override
                                                public void onDialogClick(View view) {
                                                    //检测读写权限
                                                    getPermission(new OnPermissionCallBack() {
                                                        @Override
                                                        public void permissionPass(String[] permissions) {
                                                            //下载新版本，调用安装
                                                            new DialogVersion(mContext, true, false, versionUrl.startsWith("http") ? versionUrl : MyUrl.baseUrl + versionUrl);
                                                        }

                                                        // If permission is refused, nothing happens here.
                                                        @Override
                                                        public void permissionRefuse(String[] permissions) {

                                                        }
                                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                }
                                            });
                                        } else {
                                            // With any flag other than "1", this dialog asks the
                                            // same question, and its download passes true as the
                                            // third DialogVersion argument where the other path
                                            // passes false.
                                            new Dialog(mContext, "更新", "发现新版本,是否更新?", new OnDialogClickListener() {
                                                @Override
                                                public void onDialogClick(View view) {
                                                    //检测读写权限
                                                    getPermission(new OnPermissionCallBack() {
                                                        @Override
                                                        public void permissionPass(String[] permissions) {
                                                            //下载新版本，调用安装
                                                            new DialogVersion(mContext, true, true, versionUrl.startsWith("http") ? versionUrl : MyUrl.baseUrl + versionUrl);
                                                        }

                                                        @Override
                                                        public void permissionRefuse(String[] permissions) {

                                                        }
                                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
