/*
 * Robolectric tests of the order-confirmation and payment screens, run against the in-process
 * server that the base class provides as `server`. Each test builds an order from the seeded cart
 * or a group buy, drives the screens by clicks, and checks both what they show and what the
 * server's store holds afterwards. Store reads are taken under the server's monitor. Robolectric
 * does not start activities or return their results by itself, so started intents are launched by
 * hand and results are forwarded through the shadows. WeChat's answers are fed by calling
 * WXPayEntryActivity.onResp directly.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.belvoro.kzks.activity.SpellDetailActivity;
import com.belvoro.kzks.activity.car.ChoiceAddressActivity;
import com.belvoro.kzks.activity.car.PayActivity;
import com.belvoro.kzks.activity.car.SureOrderActivity;
import com.belvoro.kzks.activity.mine.AddAdsActivity;
import com.belvoro.kzks.activity.mine.OrderActivity;
import com.belvoro.kzks.activity.mine.PayPasswordActivity;
import com.belvoro.kzks.server.Store;
import com.belvoro.kzks.utils.keyboard.KeyboardDialog;
import com.belvoro.kzks.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order and payment jobs (J26-J31): the order confirmation from the cart or a group buy, its
 * address, and paying it by WeChat, Alipay or the balance, or giving up. The seed cart ordered whole:
 * goods 150.00, freight 8.00, crates 20.00, 178.00 in all; the user's balance 500.00, no pay password.
 */
public class PayTest extends AppTest {

    // J26: the order shows its address, goods, freight and crates; submitted, it is made and paid next
    @Test
    public void submittingTheCartOrderOpensPayment() {
        // The seeded cart has two lines and the seeded address, so the screen opens with the shop
        // name, phone and street filled in.
        SureOrderActivity sure = orderFromCart();
        assertEquals("店铺名称 : 张三水果店  13812345678", text(sure, R.id.tv_sureOrder_name));
        assertEquals("店铺地址 : 河北省石家庄市长安区建设北大街1号", text(sure, R.id.tv_sureOrder_address));
        RecyclerView goods = sure.findViewById(R.id.rv_sureOrder);
        assertEquals(2, goods.getChildCount());
        assertEquals("X2", text(goods.getChildAt(0), R.id.item_tv_sureOrder_num));
        assertEquals("¥ 8.00", text(sure, R.id.tv_sureOrder_freight));
        // The crate charge is 2 crates at 10.00 each, which is 20.
        assertEquals("¥20", text(sure, R.id.tv_sureOrder_overPrice));
        // The total adds goods, freight and crates: 150.00 + 8.00 + 20.00 = 178.00.
        assertEquals("¥ 178.00", text(sure, R.id.tv_sureOrder_countPrice));

        // The crate detail opens as a popup window rather than a Dialog, so popup() finds it and
        // returns null once it is closed.
        click(sure.findViewById(R.id.tv_sureOrder_overDetail));
        View crates = popup().getContentView();
        RecyclerView lines = crates.findViewById(R.id.rv_dialogOverInfo);
        assertEquals(1, lines.getChildCount());
        assertEquals("塑料框", text(lines.getChildAt(0), R.id.item_tv_overInfo_title));
        assertEquals("2个×10.00元", text(lines.getChildAt(0), R.id.item_tv_overInfo_num));
        assertEquals("¥20.00", text(crates, R.id.tv_overInfo_totalMoney));
        click(crates.findViewById(R.id.iv_dialog_overInfo_close));
        assertNull(popup());

        ((EditText) sure.findViewById(R.id.et_sureOrder)).setText("下午送");
        click(sure.findViewById(R.id.tv_sureOrder_confirm));
        // started() takes the intent that the confirm click queued; the toast and the finishing
        // check below come from the same click.
        Intent pay = started();
        assertEquals("下单成功", toast());
        assertTrue(sure.isFinishing());
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("150.00", pay.getStringExtra("price"));
        assertEquals("8.00", pay.getStringExtra("freight"));
        assertEquals("20.00", pay.getStringExtra("over"));
        assertEquals("500.00", pay.getStringExtra("balance"));
        // The store is read under the server's monitor, like every store read in this class.
        synchronized (server) {
            Store.Order o = server.store().order(pay.getStringExtra("id"));
            // State "0" is what stateOf later reads for an unpaid order, and "1" for a paid one.
            assertEquals("0", o.state);
            assertEquals("下午送", o.remark);
            assertEquals("张三水果店", o.linkMan);
            assertEquals(2, o.lines.size());
            assertEquals(178.0, o.total(), 0.001);
            // Ordering the whole cart empties it on the server.
            assertTrue(server.store().cart(USER_ID).isEmpty());
        }

        // The payment screen is launched by hand with the submitted intent, because Robolectric
        // only records the start.
        PayActivity payment = launch(PayActivity.class, pay);
        assertEquals("¥ 150.00", text(payment, R.id.tv_pay_price));
        assertEquals("¥ 8.00", text(payment, R.id.tv_pay_freight));
        assertEquals("¥20.00", text(payment, R.id.tv_pay_over));
        assertEquals("¥ 500.00", text(payment, R.id.tv_pay_balance));
        // The balance of 500.00 covers 178.00, so nothing is left to pay by other means. With a
        // balance of 100 the same field shows 178 − 100 = 78.00.
        assertEquals("¥ 0.00", text(payment, R.id.tv_pay_total));
    }

    // J26 for a group buy: ConfimOrder1 makes a group-buy order, and the cart stays as it was
    @Test
    public void submittingAGroupBuyMakesAGroupOrder() {
        // Group buys need a logged-in user, and detail id "31" is the seeded offer.
        login();
        SpellDetailActivity detail = launch(SpellDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpellDetailActivity.class).putExtra("id", "31"));
        waitFor("the offer", () -> detail.findViewById(R.id.rlayout_spellDetail).getVisibility() == View.VISIBLE);
        View apples = ((RecyclerView) detail.findViewById(R.id.rv_spellGoods1)).getChildAt(0);
        // Two taps on the plus icon of the first offer line give a quantity of 2.
        click(apples.findViewById(R.id.item_iv_spellGoods_jia));
        click(apples.findViewById(R.id.item_iv_spellGoods_jia));
        click(detail.findViewById(R.id.tv_spellDetail_confirm));
        SureOrderActivity sure = next(SureOrderActivity.class);
        waitForAddress(sure);
        // A free-freight offer means the order's sendMoney is 0 and the total is the goods alone.
        assertEquals("包邮", text(sure, R.id.tv_sureOrder_freight));
        assertEquals("¥ 222.00", text(sure, R.id.tv_sureOrder_countPrice));

        click(sure.findViewById(R.id.tv_sureOrder_confirm));
        Intent pay = started();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        synchronized (server) {
            Store.Order o = server.store().order(pay.getStringExtra("id"));
            assertEquals("1", o.orderWay);
            assertEquals("31", o.ptId);
            assertEquals(0.0, o.sendMoney, 0.001);
            assertEquals(222.0, o.total(), 0.001);
            // A group-buy order leaves the two seeded cart rows untouched, unlike the cart order
            // in the test above.
            assertEquals(2, server.store().cart(USER_ID).size());
        }
    }

    // J26: without an address nothing is ordered
    @Test
    public void anOrderNeedsAnAddress() {
        // The store's order count is noted before any UI runs, so a stray order made by the
        // confirm would show as a difference.
        int orders;
        synchronized (server) {
            server.store().addresses.clear();
            orders = server.store().orders.size();
        }
        SureOrderActivity sure = orderFromCart();
        // With no address, the screen shows the add-address prompt and hides the address block.
        waitFor("the add-address prompt", () -> sure.findViewById(R.id.tv_sureOrder_addAddress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sure.findViewById(R.id.llayout_sureOrder_address).getVisibility());
        click(sure.findViewById(R.id.tv_sureOrder_confirm));
        assertEquals("请选择收货地址", toast());
        // settle() lets any queued request finish before the test checks that no order appeared.
        settle();
        assertFalse(sure.isFinishing());
        synchronized (server) {
            assertEquals(orders, server.store().orders.size());
        }
    }

    // J27: another address is chosen, or a new one added there and chosen; the order goes to it
    @Test
    public void choosingOrAddingTheAddress() {
        SureOrderActivity sure = orderFromCart();
        click(sure.findViewById(R.id.llayout_sureOrder_address));
        // The request is captured with its intent, so the chosen address can be sent back to this
        // same screen at the end.
        ShadowActivity.IntentForResult choose = shadowOf(sure).getNextStartedActivityForResult();
        assertEquals(ChoiceAddressActivity.class.getName(), choose.intent.getComponent().getClassName());
        ChoiceAddressActivity choice = launch(ChoiceAddressActivity.class, choose.intent);
        RecyclerView rows = choice.findViewById(R.id.rv_choiceAddress);
        // The seed holds two addresses, the default one first.
        waitFor("the addresses", () -> rows.getChildCount() == 2);
        assertEquals("[默认]河北省石家庄市长安区建设北大街1号", text(rows.getChildAt(0), R.id.item_tv_choiceAddress_ads));

        click(choice.findViewById(R.id.tv_choiceAddress_confirm));
        AddAdsActivity add = next(AddAdsActivity.class);
        ((EditText) add.findViewById(R.id.et_addAds_name)).setText("张三三店");
        ((EditText) add.findViewById(R.id.et_addAds_phone)).setText("13900001111");
        click(add.findViewById(R.id.llayout_addAds_chickCity));
        ShadowActivity.IntentForResult map = shadowOf(add).getNextStartedActivityForResult();
        // The map picker's answer is fed straight back as RESULT_OK with coordinates and address
        // parts, without running the picker.
        shadowOf(add).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("lon", "114.51").putExtra("lat", "38.04")
                .putExtra("province", "河北省").putExtra("city", "石家庄市").putExtra("distance", "新华区")
                .putExtra("detail", "中华北大街20号"));
        click(add.findViewById(R.id.include_confirm));
        // Saving finishes the add screen, and the list reloads to three rows, the new one last.
        waitFor("the new address", () -> rows.getChildCount() == 3);
        assertTrue(add.isFinishing());
        assertEquals("张三三店  13900001111", text(rows.getChildAt(2), R.id.item_tv_choiceAddress_name));

        click(rows.getChildAt(2).findViewById(R.id.item_llayout_choiceAddress));
        assertTrue(choice.isFinishing());
        // The chooser's result code and intent are forwarded by hand, because Robolectric does not
        // deliver results between activities.
        shadowOf(sure).receiveResult(choose.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("店铺名称 : 张三三店  13900001111", text(sure, R.id.tv_sureOrder_name));
        // The address line shows only the detail part of the new address.
        assertEquals("店铺地址 : 中华北大街20号", text(sure, R.id.tv_sureOrder_address));

        // Drops the starts queued by the address screens, so started() returns the payment intent
        // made by this confirm.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(sure.findViewById(R.id.tv_sureOrder_confirm));
        Intent pay = started();
        synchronized (server) {
            assertEquals("张三三店", server.store().order(pay.getStringExtra("id")).linkMan);
        }
    }

    // J28: the rest beyond the balance goes to WeChat, which pays nothing here; its paid answer closes the payment
    @Test
    public void weChatPayIsClosedByWeChatsAnswer() {
        synchronized (server) {
            // With a balance of 100 against 178.00, the balance option is hidden and the rest,
            // 78.00, goes to WeChat, which is preselected.
            server.store().user(USER_ID).balance = 100;
        }
        PayActivity pay = pay(orderFromCart());
        assertEquals("¥ 78.00", text(pay, R.id.tv_pay_total));
        assertEquals(View.GONE, pay.findViewById(R.id.llayout_pay_balancePay).getVisibility());
        assertTrue(pay.findViewById(R.id.tv_pay_weChat).isSelected());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_pay_alipay).getVisibility());

        click(pay.findViewById(R.id.include_confirm));
        settle();
        // the server's pay parameters went to the SDK: no refusal shown, nothing paid
        assertNull(toast());
        assertFalse(pay.isFinishing());
        assertEquals("0", stateOf(pay));

        // A bare WXPayEntryActivity stands in for WeChat's callback screen, and its onResp is
        // called directly.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp cancelled = new PayResp();
        // -2 is the SDK's user-cancel code. It toasts and leaves the payment open; errCode 0 below
        // is success and closes it.
        cancelled.errCode = -2;
        wx.onResp(cancelled);
        // Idling the main looper runs whatever onResp posted, before the toast and finishing
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("取消支付", toast());
        assertFalse(pay.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        wx.onResp(paid);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
    }

    // J29: Alipay answers unpaid here: the failure shows and the order stays unpaid
    @Test
    public void alipayUnpaidShowsTheFailure() {
        synchronized (server) {
            server.store().user(USER_ID).balance = 100;
        }
        PayActivity pay = pay(orderFromCart());
        // Choosing Alipay deselects WeChat, so only one pay way is selected at a time.
        click(pay.findViewById(R.id.tv_pay_alipay));
        assertTrue(pay.findViewById(R.id.tv_pay_alipay).isSelected());
        assertFalse(pay.findViewById(R.id.tv_pay_weChat).isSelected());
        click(pay.findViewById(R.id.include_confirm));
        // Alipay answers asynchronously, so the test polls for its failure toast.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals("0", stateOf(pay));
    }

    // J30: no pay password leads to setting one; then the keypad pays from the balance
    @Test
    public void balancePaysWithThePayPassword() {
        // At the full 500.00 balance, balance pay is shown and selected and WeChat is hidden.
        PayActivity pay = pay(orderFromCart());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.llayout_pay_balancePay).getVisibility());
        assertTrue(pay.findViewById(R.id.iv_pay_balance).isSelected());
        assertEquals(View.GONE, pay.findViewById(R.id.tv_pay_weChat).getVisibility());
        // Waits until the screen has read "0" into IsSetPayPass from the user centre; a click
        // before then would race that request.
        waitFor("the user centre", () -> "0".equals(payPassSet(pay)));

        click(pay.findViewById(R.id.include_confirm));
        View ask = popup().getContentView();
        assertEquals("您还未设置支付密码", text(ask, R.id.tv_dialog_msg));
        click(ask.findViewById(R.id.tv_dialog_confirm));
        PayPasswordActivity set = next(PayPasswordActivity.class);
        click(set.findViewById(R.id.tv_changePassword_getCode));
        // The code is read from what the server recorded for the phone number, not from a message.
        waitFor("the SMS code", () -> server.lastCode(PHONE) != null);
        ((EditText) set.findViewById(R.id.et_changePassword_code)).setText(server.lastCode(PHONE));
        ((EditText) set.findViewById(R.id.et_changePassword_password)).setText("654321");
        ((EditText) set.findViewById(R.id.et_changePassword_again)).setText("654321");
        click(set.findViewById(R.id.include_confirm));
        // Returning to the payment screen refetches the flag, which turns "1" once the password is
        // saved.
        waitFor("the pay password", () -> "1".equals(payPassSet(pay)));

        click(pay.findViewById(R.id.include_confirm));
        // The keypad is a Dialog, not a popup, so it is found through ShadowDialog.
        Dialog keypad = ShadowDialog.getLatestDialog();
        assertTrue(keypad instanceof KeyboardDialog);
        assertTrue(keypad.isShowing());
        // A wrong six-digit password is refused, and the keypad stays open for another try.
        pressKeys(keypad, "111111");
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        assertTrue(keypad.isShowing());
        assertEquals("0", stateOf(pay));

        pressKeys(keypad, "654321");
        waitFor("the payment", () -> "支付成功".equals(toast()));
        assertFalse(keypad.isShowing());
        assertTrue(pay.isFinishing());
        String id = pay.getIntent().getStringExtra("id");
        synchronized (server) {
            Store.Order o = server.store().order(id);
            assertEquals("1", o.state);
            assertEquals("3", o.payType);
            // Paying from the balance leaves 500 − 178 = 322.
            assertEquals(322.0, server.store().user(USER_ID).balance, 0.001);
            // The newest balance record is the last one in the list. It carries the order number,
            // −178 and the new balance 322.
            Store.Water w = server.store().waters.get(server.store().waters.size() - 1);
            assertEquals(o.orderNum, w.orderNum);
            assertEquals(-178.0, w.money, 0.001);
            assertEquals(322.0, w.currentMoney, 0.001);
        }
        OrderActivity orders = next(OrderActivity.class);
        // After paying, the orders screen opens on page 2, whose selected tab is checked by its
        // label.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        TabLayout tabs = orders.findViewById(R.id.tab_order);
        assertEquals("待发货", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    // J30: too small a balance at the server is refused, and nothing is paid
    @Test
    public void balancePaymentNeedsTheBalance() {
        synchronized (server) {
            // A pay password is stored directly, so the screen loads with the flag "1" and skips
            // setup.
            server.store().user(USER_ID).payPwd = "123123";
        }
        PayActivity pay = pay(orderFromCart());
        waitFor("the pay password", () -> "1".equals(payPassSet(pay)));
        // The balance drops only after the screen has loaded it at 500. The screen still offers
        // balance pay, and the server, seeing 100 < 178, refuses.
        synchronized (server) {
            server.store().user(USER_ID).balance = 100;
        }
        click(pay.findViewById(R.id.include_confirm));
        Dialog keypad = ShadowDialog.getLatestDialog();
        pressKeys(keypad, "123123");
        waitFor("the refusal", () -> "余额不足".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals("0", stateOf(pay));
        synchronized (server) {
            assertEquals(100.0, server.store().user(USER_ID).balance, 0.001);
        }
        // Cancel closes the keypad without paying.
        click(keypad.findViewById(R.id.keyboard_cancel));
        assertFalse(keypad.isShowing());
    }

    // J31: the title's back or Back asks first; given up, the unpaid orders show
    @Test
    public void abandoningAPaymentShowsTheUnpaidOrders() {
        PayActivity pay = pay(orderFromCart());
        // Clears earlier starts, so the null peek below proves that cancelling the dialog starts
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(pay.findViewById(R.id.iv_base_back));
        View ask = popup().getContentView();
        assertEquals("确认要放弃付款?", text(ask, R.id.tv_dialog_msg));
        click(ask.findViewById(R.id.tv_dialog_cancel));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Back is sent as a key down and then a key up, the pair a real key press makes.
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ask = popup().getContentView();
        assertEquals("确认要放弃付款?", text(ask, R.id.tv_dialog_msg));
        assertFalse(pay.isFinishing());
        click(ask.findViewById(R.id.tv_dialog_confirm));
        assertTrue(pay.isFinishing());
        assertEquals("0", stateOf(pay));
        OrderActivity orders = next(OrderActivity.class);
        // Giving up opens the orders screen on page 1 and leaves the order in state "0".
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
    }

    // ---- helpers

    /** The order submitted: its payment screen. */
    private static PayActivity pay(SureOrderActivity sure) {
        // Submits the order and returns the payment screen that the submit started.
        click(sure.findViewById(R.id.tv_sureOrder_confirm));
        PayActivity pay = next(PayActivity.class);
        // Clears the submit toast, so later toast() checks see only the payment's own toasts.
        org.robolectric.shadows.ShadowToast.reset();
        return pay;
    }

    /** What PayActivity learnt from the user centre: "1" when a pay password is set. */
    private static String payPassSet(PayActivity pay) {
        try {
            // Reads the private IsSetPayPass field by reflection. A missing field becomes an
            // AssertionError, which fails the test.
            Field f = PayActivity.class.getDeclaredField("IsSetPayPass");
            f.setAccessible(true);
            return (String) f.get(pay);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the order's state from the store by the id in the payment intent, under the server's
     * monitor.
     */
    private static String stateOf(PayActivity pay) {
        synchronized (server) {
            return server.store().order(pay.getIntent().getStringExtra("id")).state;
        }
    }

    private static void pressKeys(Dialog keypad, String digits) {
        // Key ids are indexed by digit, so c - '0' maps '6' to keyboard_key6. Any non-digit
        // character falls outside the array and throws.
        int[] keys = {R.id.keyboard_key0, R.id.keyboard_key1, R.id.keyboard_key2, R.id.keyboard_key3, R.id.keyboard_key4,
                R.id.keyboard_key5, R.id.keyboard_key6, R.id.keyboard_key7, R.id.keyboard_key8, R.id.keyboard_key9};
        for (char c : digits.toCharArray()) click(keypad.findViewById(keys[c - '0']));
    }
}
