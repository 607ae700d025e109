/*
 * Robolectric tests of the account screens: each test types and taps through a screen, then checks
 * the toasts, the next started intent, the stored preferences and the fake server's store. All
 * tests share the AppTest base's server and helpers. Tests that need a signed-in user call login()
 * first, and those that need WeChat call installWeChat. Many checks poll with waitFor because the
 * screens answer only after a server round trip. Fields are filled one at a time, so each
 * validation rule gets its own tap and toast in a fixed order.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvoro.kzks.activity.MainActivity;
import com.belvoro.kzks.activity.WebHtmlActivity;
import com.belvoro.kzks.activity.login.BindPhoneActivity;
import com.belvoro.kzks.activity.login.LoginActivity;
import com.belvoro.kzks.activity.mine.AboutActivity;
import com.belvoro.kzks.activity.mine.AddressActivity;
import com.belvoro.kzks.activity.mine.BalanceActivity;
import com.belvoro.kzks.activity.mine.ChangePasswordActivity;
import com.belvoro.kzks.activity.mine.ComplaintActivity;
import com.belvoro.kzks.activity.mine.FrozenMoneyActivity;
import com.belvoro.kzks.activity.mine.MyDiscountActivity;
import com.belvoro.kzks.activity.mine.OrderActivity;
import com.belvoro.kzks.activity.mine.OrderDetailActivity;
import com.belvoro.kzks.activity.mine.PayPasswordActivity;
import com.belvoro.kzks.activity.mine.ReturnOrderActivity;
import com.belvoro.kzks.activity.mine.SettingActivity;
import com.belvoro.kzks.server.Store;
import com.belvoro.kzks.utils.SharedPreferenceUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5-J8, J47-J53: log in (phone, WeChat, binding a phone), agreements, passwords, settings, 我的, log out, about. */
public class AccountTest extends AppTest {

    /** a number no account has yet */
    private static final String NEW_PHONE = "13900001111";

    // ---- J5 log in with phone and password

    @Test
    public void logInWithPhoneAndPassword() {
        // With no userId stored, tapping ly4 (the tab whose views the 我的 tests use) leads to the
        // login screen, which next() picks up.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly4));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, "123456");
        click(login.findViewById(R.id.include_confirm));
        // The login answers asynchronously, so the test waits for the screen to finish instead of
        // asserting at once.
        waitFor("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Later screens read the stored userId and phone; the empty password preference shows that
        // the typed password is not written here.
        assertEquals(USER_ID, pref("userId"));
        assertEquals(PHONE, pref("phone"));
        assertEquals("the password is not kept", "", pref("password"));

        // while a userId is stored the login screen passes straight on
        LoginActivity again = launch(LoginActivity.class);
        // Finishing right after creation means the screen redirected from the stored userId
        // without showing its form.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void logInChecksAndWrongPassword() {
        LoginActivity login = launch(LoginActivity.class);
        View confirm = login.findViewById(R.id.include_confirm);
        // Confirm checks one rule per tap in this order: empty account, phone format, empty
        // password, length 6 to 20. Only when all pass is the server asked.
        expectToast(confirm, "请输入账号");
        // This number has ten digits, one short, so the format rule refuses it.
        type(login, R.id.et_login_phone, "1381234567");
        expectToast(confirm, "请输入正确的手机号");
        type(login, R.id.et_login_phone, PHONE);
        expectToast(confirm, "请输入密码");
        type(login, R.id.et_login_password, "12345");
        expectToast(confirm, "请输入6-20位密码");
        // the server refuses, and says why
        type(login, R.id.et_login_password, "654321");
        expectToast(confirm, "密码错误");
        assertFalse(login.isFinishing());
        // A refused login stores no userId and starts no activity.
        assertEquals("", pref("userId"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- J6 log in with WeChat

    @Test
    public void logInWithWeChat() {
        LoginActivity login = launch(LoginActivity.class);
        View weChat = login.findViewById(R.id.iv_login_weChat);
        // Without the WeChat package installed, the button only toasts and starts nothing.
        expectToast(weChat, "请安装微信客户端");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        installWeChat();
        // a new WeChat account has no phone yet: it goes to bind one
        click(weChat);
        // The fake server makes an account for the WeChat sign-in, and its id travels to the bind
        // screen as the userId extra.
        Intent bind = started();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        Store.User user = server.store().user(bind.getStringExtra("userId"));
        assertEquals("", user.telphone);
        // Nothing is stored until a phone is bound, so the login screen stays open behind the bind
        // screen.
        assertEquals("", pref("userId"));
        assertFalse(login.isFinishing());

        // an account with a phone logs straight in
        user.telphone = NEW_PHONE;
        click(weChat);
        waitFor("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(user.id, pref("userId"));
        assertEquals(NEW_PHONE, pref("phone"));
    }

    // ---- J7 bind a phone after WeChat log in

    @Test
    public void bindPhoneAfterWeChatLogIn() {
        installWeChat();
        LoginActivity login = launch(LoginActivity.class);
        BindPhoneActivity bind = bindScreen(login);
        String userId = bind.getIntent().getStringExtra("userId");
        TextView getCode = bind.findViewById(R.id.tv_bindPhone_getCode);
        type(bind, R.id.et_bindPhone_phone, NEW_PHONE);
        click(getCode);
        // The count-down makes getCode unclickable and starts at 60s. Advancing the main looper by
        // 61 seconds runs it out, so the label and clickability come back.
        waitFor("the count-down", () -> !getCode.isClickable());
        assertEquals("60s", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // server.lastCode is the code the fake server issued for this number, so this bind
        // succeeds.
        type(bind, R.id.et_bindPhone_code, server.lastCode(NEW_PHONE));
        type(bind, R.id.et_bindPhone_password, "246810");
        type(bind, R.id.et_bindPhone_again, "246810");
        click(bind.findViewById(R.id.include_confirm));
        waitFor("the bind", bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // "finishLogin" closes the login screen too
        assertTrue(login.isFinishing());
        // The bound account's id and new phone become the signed-in user's.
        assertEquals(userId, pref("userId"));
        assertEquals(NEW_PHONE, pref("phone"));
        Store.User user = server.store().user(userId);
        // The server record holds both the bound phone and the login password chosen during the
        // bind.
        assertEquals(NEW_PHONE, user.telphone);
        assertEquals("246810", user.loginPwd);
    }

    @Test
    public void bindPhoneChecksAndRefusals() {
        installWeChat();
        BindPhoneActivity bind = bindScreen(launch(LoginActivity.class));
        View getCode = bind.findViewById(R.id.tv_bindPhone_getCode);
        View confirm = bind.findViewById(R.id.include_confirm);
        // Both buttons check the phone first and show the same toasts.
        expectToast(confirm, "请输入手机号");
        expectToast(getCode, "请输入手机号");
        type(bind, R.id.et_bindPhone_phone, "1390000111");
        expectToast(confirm, "请输入正确的手机号");
        expectToast(getCode, "请输入正确的手机号");
        type(bind, R.id.et_bindPhone_phone, NEW_PHONE);
        // With a valid phone but no code requested yet, confirm asks for the code before checking
        // anything else.
        expectToast(confirm, "请获取验证码");
        // another account's phone: the server refuses the code, no count-down
        type(bind, R.id.et_bindPhone_phone, PHONE);
        expectToast(getCode, "该手机号已绑定其他账号");
        // A refused code request starts no count-down, so getCode stays clickable.
        assertTrue(getCode.isClickable());

        type(bind, R.id.et_bindPhone_phone, NEW_PHONE);
        click(getCode);
        waitFor("the count-down", () -> !getCode.isClickable());
        // From here confirm checks code, password, length, confirmation and match in turn. Only
        // then does the server see the wrong code and reject it.
        expectToast(confirm, "请输入验证码");
        type(bind, R.id.et_bindPhone_code, wrong(server.lastCode(NEW_PHONE)));
        expectToast(confirm, "请输入密码");
        type(bind, R.id.et_bindPhone_password, "12345");
        expectToast(confirm, "请输入6-20位密码");
        type(bind, R.id.et_bindPhone_password, "123456");
        expectToast(confirm, "请确认密码");
        type(bind, R.id.et_bindPhone_again, "123465");
        expectToast(confirm, "两次密码不一致,请重新输入");
        type(bind, R.id.et_bindPhone_again, "123456");
        expectToast(confirm, "验证码错误");
        assertFalse(bind.isFinishing());
        assertEquals("", pref("userId"));
        // The failed bind leaves both the preference and the server's phone untouched.
        assertEquals("", server.store().user(bind.getIntent().getStringExtra("userId")).telphone);
    }

    // ---- J8 the agreements

    @Test
    public void agreementsFromTheLogInScreen() {
        LoginActivity login = launch(LoginActivity.class);
        Store.Shop shop = server.store().shop;
        // The texts come from the fake server's shop record, and the web screen must show each one
        // exactly.
        openAgreement(login, R.id.tv_login_agreement1, "快摘快送使用协议", shop.userXieyi);
        openAgreement(login, R.id.tv_login_agreement2, "隐私权政策", shop.yinsiZhengce);
    }

    // ---- J47 the pay password, J48 the login password

    @Test
    public void setPayPassword() {
        login();
        // A collector on the default EventBus captures every String the app posts. The expected
        // list shows that the save posts exactly refreshPay.
        Events events = new Events();
        EventBus.getDefault().register(events);
        PayPasswordActivity pay = launch(PayPasswordActivity.class);
        assertEquals(PHONE, text(pay, R.id.tv_changePassword_phone));
        click(pay.findViewById(R.id.tv_changePassword_getCode));
        // The code is sent asynchronously, so waiting for a non-null lastCode makes sure the real
        // code is typed.
        waitFor("the code", () -> server.lastCode(PHONE) != null);
        type(pay, R.id.et_changePassword_code, server.lastCode(PHONE));
        type(pay, R.id.et_changePassword_password, "112233");
        type(pay, R.id.et_changePassword_again, "112233");
        click(pay.findViewById(R.id.include_confirm));
        waitFor("the save", pay::isFinishing);
        assertEquals("支付密码设置成功", toast());
        // The server record holds the new pay password.
        assertEquals("112233", server.store().user(USER_ID).payPwd);
        assertEquals(Arrays.asList("refreshPay"), events.got);
    }

    @Test
    public void changeLoginPassword() {
        login();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        assertEquals(PHONE, text(change, R.id.tv_changePassword_phone));
        click(change.findViewById(R.id.tv_changePassword_getCode));
        waitFor("the code", () -> server.lastCode(PHONE) != null);
        type(change, R.id.et_changePassword_code, server.lastCode(PHONE));
        type(change, R.id.et_changePassword_password, "654321");
        type(change, R.id.et_changePassword_again, "654321");
        click(change.findViewById(R.id.include_confirm));
        waitFor("the save", change::isFinishing);
        assertEquals("密码修改成功", toast());

        // the old password no longer logs in, the new one does
        SharedPreferenceUtil.SaveData("userId", "");
        LoginActivity login = launch(LoginActivity.class);
        View confirm = login.findViewById(R.id.include_confirm);
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, "123456");
        expectToast(confirm, "密码错误");
        type(login, R.id.et_login_password, "654321");
        click(confirm);
        waitFor("the main screen", login::isFinishing);
        assertEquals(USER_ID, pref("userId"));
    }

    /** Both password screens make the same checks before the server sees the code. */
    @Test
    public void passwordScreensChecksAndWrongCode() {
        login();
        // The same sequence runs on both screens. Since the code is always wrong, the asserts
        // after the loop find the pay password still empty and the login password still 123456.
        for (Class<? extends Activity> cls : Arrays.asList(PayPasswordActivity.class, ChangePasswordActivity.class)) {
            Activity a = launch(cls);
            View confirm = a.findViewById(R.id.include_confirm);
            View getCode = a.findViewById(R.id.tv_changePassword_getCode);
            click(getCode);
            waitFor("the count-down", () -> !getCode.isClickable());
            expectToast(confirm, "请输入验证码");
            type(a, R.id.et_changePassword_code, wrong(server.lastCode(PHONE)));
            expectToast(confirm, "请输入密码");
            type(a, R.id.et_changePassword_password, "11223");
            expectToast(confirm, "请输入6-20位密码");
            type(a, R.id.et_changePassword_password, "112233");
            // These screens prompt 请再次输入密码 here, unlike the bind screen's 请确认密码.
            expectToast(confirm, "请再次输入密码");
            type(a, R.id.et_changePassword_again, "112234");
            expectToast(confirm, "两次密码不一致,请重新输入");
            type(a, R.id.et_changePassword_again, "112233");
            expectToast(confirm, "验证码错误");
            assertFalse(a.isFinishing());
        }
        Store.User user = server.store().user(USER_ID);
        assertEquals("", user.payPwd);
        assertEquals("123456", user.loginPwd);
    }

    // ---- J49 settings, J50-J52 the 我的 tab

    @Test
    public void settingsShowThePhoneAndLeadToThePayPassword() {
        login();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly4));
        click(main.findViewById(R.id.tv_mine_setting));
        SettingActivity setting = next(SettingActivity.class);
        // Settings shows the signed-in phone, and its pay-password row opens PayPasswordActivity
        // with that same phone.
        assertEquals(PHONE, text(setting, R.id.tv_setting_bindPhone));
        click(setting.findViewById(R.id.tv_setting_payPassword));
        assertEquals(PHONE, text(next(PayPasswordActivity.class), R.id.tv_changePassword_phone));
    }

    /** The fourteen entries besides 退出登录 (logOut). */
    @Test
    public void mineEntriesOpenTheirScreens() {
        login();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly4));
        // Each row holds the entry's view id, the activity it must start and, for order entries,
        // the expected index extra: 0 for tv_mine_order and 1 to 4 for the dfk, dfh, dsh and ywc
        // rows.
        Object[][] entries = {
                {R.id.tv_mine_order, OrderActivity.class, 0}, {R.id.rlayout_mine_dfk, OrderActivity.class, 1},
                {R.id.rlayout_mine_dfh, OrderActivity.class, 2}, {R.id.rlayout_mine_dsh, OrderActivity.class, 3},
                {R.id.rlayout_mine_ywc, OrderActivity.class, 4}, {R.id.tv_mine_address, AddressActivity.class},
                {R.id.tv_mine_password, ChangePasswordActivity.class}, {R.id.tv_mine_balance, BalanceActivity.class},
                {R.id.tv_mine_FrozenMoney, FrozenMoneyActivity.class},
                {R.id.tv_mine_returnOrder, ReturnOrderActivity.class},
                {R.id.tv_mine_discount, MyDiscountActivity.class}, {R.id.tv_mine_complaint, ComplaintActivity.class},
                {R.id.tv_mine_setting, SettingActivity.class}, {R.id.tv_mine_about, AboutActivity.class}};
        for (Object[] e : entries) {
            // started() is read after every click, so each entry's intent is checked on its own;
            // two-element rows skip the index check.
            click(main.findViewById((Integer) e[0]));
            Intent intent = started();
            assertEquals(((Class<?>) e[1]).getName(), intent.getComponent().getClassName());
            // getIntExtra falls back to -1, so an intent with no index fails the comparison.
            if (e.length > 2) assertEquals(e[2], intent.getIntExtra("index", -1));
        }
    }

    @Test
    public void profileAndOrderCountsFollowTheServer() {
        login();
        MainActivity main = launch(MainActivity.class);
        // The profile name comes from the server's user record and loads before the tab is opened.
        waitFor("the profile", () -> "张三".equals(text(main, R.id.tv_mine_name)));
        // order 60002 goes back to waiting for payment: two 待付款, no 待发货
        for (Store.Order o : server.store().orders) if ("60002".equals(o.id)) o.state = "0";
        // Opening the tab fetches fresh counts, so the state change just made in the store shows:
        // two 待付款, and the dfh badge hidden at zero.
        click(main.findViewById(R.id.ly4));
        waitFor("the counts", () -> "2".equals(text(main, R.id.tv_mine_dfkNum)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_dfkNum).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_mine_dfhNum).getVisibility());
        assertEquals("1", text(main, R.id.tv_mine_dshNum));
        assertEquals("1", text(main, R.id.tv_mine_ywcNum));
        // The balance is shown with a currency sign and two decimals, 500 becoming ¥ 500.00.
        assertEquals("余额  ¥ 500.00", text(main, R.id.tv_mine_balance));

        // an order cancelled from its detail shows here without tapping 我的 again
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new Intent(main, OrderDetailActivity.class).putExtra("id", "60002"));
        waitFor("the detail", () -> "待付款".equals(text(detail, R.id.tv_orderDetail_state)));
        // Cancelling through the left button and the confirm dialog must reach the still-open main
        // screen and drop the count to 1 without another tap.
        click(detail.findViewById(R.id.tv_orderDetail_left));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("the count follows", () -> "1".equals(text(main, R.id.tv_mine_dfkNum)));
    }

    @Test
    public void logOut() {
        login();
        // A password saved in preferences before logging out is what the login screen fills in
        // again.
        SharedPreferenceUtil.SaveData("password", "123456");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly4));
        click(main.findViewById(R.id.tv_mine_exit));
        Intent intent = started();
        // a new task: the screens that showed the user close, and Back from the login leaves the app
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LoginActivity login = launch(LoginActivity.class, intent);
        // Logging out clears userId, so the login screen stays open instead of passing on.
        assertEquals("", pref("userId"));
        assertFalse(login.isFinishing());
        // the login screen is filled in again
        assertEquals(PHONE, text(login, R.id.et_login_phone));
        assertEquals("123456", text(login, R.id.et_login_password));
    }

    // ---- J53 about

    @Test
    public void aboutDialsCustomerServiceAndOpensTheAgreements() {
        AboutActivity about = launch(AboutActivity.class);
        click(about.findViewById(R.id.llayout_about_phone));
        Intent dial = started();
        // The about row opens the dialer with the number filled in, rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        Store.Shop shop = server.store().shop;
        openAgreement(about, R.id.tv_about_agreement1, "快摘快送使用协议", shop.userXieyi);
        openAgreement(about, R.id.tv_about_agreement2, "隐私权政策", shop.yinsiZhengce);
    }

    // ---- helpers

    /** Collects the app's EventBus strings. */
    public static class Events {
        /**
         * Only String events are collected; posts of any other type do not reach on.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String tag) {
            got.add(tag);
        }
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        // Registering a package named com.tencent.mm in the shadow package manager makes the app
        // treat WeChat as installed.
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat sign-in with a new account, which has no phone: the bind screen. */
    private static BindPhoneActivity bindScreen(LoginActivity login) {
        // A fresh WeChat account has no phone, so the tap starts BindPhoneActivity. Launching that
        // intent gives the screen its userId extra.
        click(login.findViewById(R.id.iv_login_weChat));
        Intent intent = started();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        return launch(BindPhoneActivity.class, intent);
    }

    /** Taps a link once GetUserXy has answered, and checks the text the web screen shows. */
    private static void openAgreement(Activity from, int link, String title, String html) {
        // The one-element array lets the lambda hand the intent out. The link is tapped again on
        // each poll until an intent carries a non-empty html extra, which happens once GetUserXy
        // has answered.
        Intent[] intent = new Intent[1];
        waitFor("the agreement texts", () -> {
            click(from.findViewById(link));
            intent[0] = started();
            return !TextUtils.isEmpty(intent[0].getStringExtra("html"));
        });
        WebHtmlActivity web = launch(WebHtmlActivity.class, intent[0]);
        assertEquals(title, text(web, R.id.tv_base_title));
        WebView view = web.findViewById(R.id.webView_webHtml);
        assertEquals(html, shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

    /** A tap and the toast it brings, at once or when the server has answered. */
    private static void expectToast(View v, String msg) {
        // Clearing the shadow toasts first keeps toast() null until this tap raises one, so an
        // earlier identical toast cannot pass the check.
        ShadowToast.reset();
        click(v);
        waitFor(msg, () -> toast() != null);
        assertEquals(msg, toast());
    }

    private static String pref(String key) {
        return SharedPreferenceUtil.getStringData(key);
    }

    /** a six-digit code that is not this one */
    private static String wrong(String code) {
        // Gives 000000 unless the code is itself 000000, then 111111; for example, wrong("482913")
        // gives 000000.
        return code.equals("000000") ? "111111" : "000000";
    }
}
