/*
 * Robolectric tests cover the balance screen and its paged records, the recharge and withdraw
 * screens, and the frozen crate deposits, all against the test server's store. The balance and
 * deposit tests first pay order 60001 from the balance through a direct HTTP call to the server.
 * That adds a payment record and a crate deposit, which the screens then show. The recharge and
 * withdraw tests also check that the stored balance stays at 500.00, because those screens only
 * toast or open the pay password screen.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belvoro.kzks.activity.mine.BalanceActivity;
import com.belvoro.kzks.activity.mine.FrozenMoneyActivity;
import com.belvoro.kzks.activity.mine.PayPasswordActivity;
import com.belvoro.kzks.activity.mine.RechargeActivity;
import com.belvoro.kzks.activity.mine.WithdrawalActivity;
import com.belvoro.kzks.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.time.Duration;

import org.junit.Test;

/** J43-J46: the balance and its records, recharge, withdraw, frozen deposits. */
public class WalletTest extends AppTest {

    /** order 60001: 2 箱 apples (68.00, a 塑料框 of 10.00 each) and 5 斤 tomatoes (2.80), freight 8.00 */
    private static final String ORDER_NUM = "DD202405060912000001";

    // ---- J43 the balance and its records

    @Test
    public void balanceShowsTheRecordOfABalancePayment() throws Exception {
        login();
        payOrder60001FromBalance();
        BalanceActivity a = launch(BalanceActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_balance);
        waitFor("the records", () -> rv.getChildCount() > 2);
        // The order costs 2 × 68.00 + 2 × 10.00 crates + 5 × 2.80 + 8.00 freight = 178.00, and
        // 500.00 − 178.00 = 322.00.
        assertEquals("322.00", text(a, R.id.tv_balance_money));
        View paid = rv.getChildAt(0);
        assertEquals("余额支付", text(paid, R.id.item_tv_balance_payTypeName));
        assertEquals("-178.00", text(paid, R.id.item_tv_balance_payType));
        assertEquals(ORDER_NUM, text(paid, R.id.item_tv_balance_orderNum));
        assertEquals("322.00", text(paid, R.id.item_tv_balance_money));
        assertEquals(View.GONE, paid.findViewById(R.id.item_llayout_balance_remark).getVisibility());
        // income carries a "+", and its reason shows
        View income = rv.getChildAt(2);
        assertEquals("退货退款", text(income, R.id.item_tv_balance_payTypeName));
        assertEquals("+6.00", text(income, R.id.item_tv_balance_payType));
        assertEquals(View.VISIBLE, income.findViewById(R.id.item_llayout_balance_remark).getVisibility());
        assertEquals("葡萄坏果", text(income, R.id.item_tv_balance_remark));
    }

    /**
     * Pages hold 10 records each. The seed plus the five added records gives 13 in total, so page
     * 2 carries 3.
     */
    @Test
    public void balanceRecordsPageAndRefresh() {
        login();
        Store s = server.store();
        // Adds five extra type "0" records of 1.00 each, ids 31001 to 31005.
        for (int i = 1; i <= 5; i++) s.waters.add(water("3100" + i, "0", 1.00, "2024-04-0" + i + " 08:00:00"));
        BalanceActivity a = launch(BalanceActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_balance);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_balance);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);

        // the first pull fails; the next asks for page 2 again
        pullPastAFailure(refresh, rv, "MyWaterList", true);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 13);
        settle();
        // After a short wait the count is still 13, which shows the failed pull did not leave a
        // duplicate page behind.
        assertEquals(13, rv.getAdapter().getItemCount());

        // a new record and a new balance; a pull down loads page 1 again in place of all
        s.waters.add(water("31010", "0", 20.00, "2024-06-01 08:00:00"));
        s.user(USER_ID).balance = 520.00;
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pull down reloads page 1 and replaces the list, so 14 records on the server show as 10
        // rows. The newest type "0" record comes first with a "+".
        drag(refresh, 300);
        waitFor("page 1 again", () -> "520.00".equals(text(a, R.id.tv_balance_money)));
        assertEquals(10, rv.getAdapter().getItemCount());
        waitFor("the rows", () -> rv.getChildCount() > 0 && "+20.00".equals(text(rv.getChildAt(0), R.id.item_tv_balance_payType)));
    }

    // ---- J44 recharge

    @Test
    public void rechargeByWeChatOnlyToasts() {
        login();
        BalanceActivity b = launch(BalanceActivity.class);
        click(b.findViewById(R.id.tv_balance_recharge));
        RechargeActivity a = next(RechargeActivity.class);
        int records = server.store().waters.size();
        assertEquals("立即充值", text(a, R.id.include_confirm));
        ((EditText) a.findViewById(R.id.et_recharge_money)).setText("50.5");
        click(a.findViewById(R.id.tv_recharge_weChat));
        click(a.findViewById(R.id.include_confirm));
        assertEquals("充值", toast());
        settle();
        // WeChat recharge only toasts. Neither the balance nor the record count on the server
        // changes.
        assertEquals(500.00, server.store().user(USER_ID).balance, 0.001);
        assertEquals(records, server.store().waters.size());
    }

    @Test
    public void rechargeAmountIsCheckedAndHeldToTwoDecimals() {
        login();
        RechargeActivity a = launch(RechargeActivity.class);
        EditText money = a.findViewById(R.id.et_recharge_money);
        View confirm = a.findViewById(R.id.include_confirm);
        click(confirm);
        assertEquals("请输入充值金额", toast());
        money.setText("0.00");
        click(confirm);
        assertEquals("充值金额必须大于0元", toast());

        // typed key by key: two decimals, nine digits before the point
        money.setText("");
        // typeKeys enters one key at a time, so the input filter sees each key. The third decimal
        // is refused, giving 12.34, and a tenth digit before the point is refused, giving
        // 123456789.5.
        typeKeys(money, "12.345");
        assertEquals("12.34", money.getText().toString());
        money.setText("");
        typeKeys(money, "1234567890.5");
        assertEquals("123456789.5", money.getText().toString());
        // a point needs a digit before it (the amount is read as a number)
        money.setText("");
        typeKeys(money, ".5");
        // A leading point is refused, so ".5" ends up as "5".
        assertEquals("5", money.getText().toString());

        click(confirm);
        assertEquals("请选择充值方式", toast());
        // a second tap on WeChat takes the choice back
        View weChat = a.findViewById(R.id.tv_recharge_weChat);
        click(weChat);
        assertTrue(weChat.isSelected());
        click(weChat);
        assertFalse(weChat.isSelected());
        click(confirm);
        assertEquals("请选择充值方式", toast());
    }

    // ---- J45 withdraw

    @Test
    public void withdrawOpensThePayPassword() {
        login();
        BalanceActivity b = launch(BalanceActivity.class);
        click(b.findViewById(R.id.tv_balance_withdrawal));
        WithdrawalActivity a = next(WithdrawalActivity.class);
        // WeChat is preselected on the withdraw screen, so only an amount is needed before
        // submitting.
        assertTrue(a.findViewById(R.id.tv_withdrawal_weChat).isSelected());
        assertEquals("提交", text(a, R.id.include_confirm));
        ((EditText) a.findViewById(R.id.et_withdrawal_money)).setText("20");
        click(a.findViewById(R.id.include_confirm));
        PayPasswordActivity p = next(PayPasswordActivity.class);
        assertEquals(PHONE, text(p, R.id.tv_changePassword_phone));
        settle();
        // Submitting only opens the pay password screen, which shows the user's phone; the balance
        // stays at 500.00.
        assertEquals(500.00, server.store().user(USER_ID).balance, 0.001);
    }

    // ---- J46 frozen money

    @Test
    public void frozenMoneyShowsTheCrateDeposits() throws Exception {
        login();
        payOrder60001FromBalance();
        FrozenMoneyActivity a = launch(FrozenMoneyActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_frozenMoney);
        waitFor("the deposits", () -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() >= 3);
        // 10.00 + 5.00 - 5.00 before, 2 塑料框 of 10.00 now
        assertEquals("30.00", text(a, R.id.tv_frozenMoney_price));
        assertEquals("含3个押框的押金", text(a, R.id.tv_frozenMoney_info));
        View row = rv.getChildAt(0);
        assertEquals("塑料框", text(row, R.id.item_tv_frozenMoney_title));
        assertEquals("2个", text(row, R.id.item_tv_frozenMoney_num));
        assertEquals(ORDER_NUM, text(row, R.id.item_tv_frozenMoney_orderNum));
        assertEquals("+20.00", text(row, R.id.item_tv_frozenMoney_money));
        // a released deposit
        assertEquals("-5.00", text(rv.getChildAt(2), R.id.item_tv_frozenMoney_money));
    }

    // ---- helpers

    /** Pays order 60001 from the balance as PayActivity does (UpdateState 2 with the pay password). */
    private static void payOrder60001FromBalance() throws Exception {
        // The server checks the given pay password against the user's stored one, so the test sets
        // that first. The call is synchronous, so the payment is stored before any screen loads.
        server.store().user(USER_ID).payPwd = "123456";
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/WebApi/UpdateState")
                .post(new FormEncodingBuilder().add("orderid", "60001").add("state", "2").add("paypass", "123456").build())
                .build()).execute().body().string();
        // A ResultCode of 0 in the JSON answer means success; on failure the answer text becomes
        // the assertion message.
        assertTrue(answer, answer.contains("\"ResultCode\":0"));
    }

    /**
     * Builds a record with a fixed reason and a fixed running balance of 500.00; the caller
     * chooses its id, type, amount and time.
     */
    private static Store.Water water(String id, String type, double money, String time) {
        Store.Water w = new Store.Water();
        w.id = id;
        w.userId = USER_ID;
        w.type = type;
        w.money = money;
        w.remark = "充值";
        w.createTime = time;
        w.currentMoney = 500.00;
        return w;
    }

    private static void typeKeys(EditText et, String keys) {
        // Each character is inserted at the cursor as its own edit, so a filter that refuses one
        // key does not block the keys after it.
        for (char c : keys.toCharArray()) et.getText().insert(et.getSelectionEnd(), String.valueOf(c));
    }
}
