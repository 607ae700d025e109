/*
 * Drives the cart tab through the app's screens against the backend replacement, one job per test.
 * Each test first calls openCart and keeps the returned view in the cart field. It then taps rows
 * and buttons through the AppTest helpers and checks texts, toasts, popups, started intents and
 * the server's own cart counts. Server state is changed only inside synchronized (server), the
 * monitor inCart also takes. Expected totals follow from the seed: ticked goods, plus 8.00 freight
 * below 100 斤, plus 10.00 per apple box for its crate.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.belvoro.kzks.activity.MainActivity;
import com.belvoro.kzks.activity.car.SureOrderActivity;
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.bean.OverBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The cart jobs (J19-J22) on the cart tab: its rows and totals, a row's count, deleting a row and
 * checking out, against the backend replacement (seed cart: 2 boxes of apples at 68.00 with a 10.00
 * crate, 5 斤 of tomatoes at 2.80; freight 8.00 below 100 斤).
 */
public class CartTest extends AppTest {

    /**
     * Set by openCart at the start of each test; rows, row and assertTotals all read it.
     */
    private View cart;

    // J19: ticked rows make the goods amount, weight, freight, crate deposit and total; the deposit panel
    @Test
    public void cartTotalsTheTickedRows() {
        // Nothing is ticked after opening, so every total starts at zero while the freight hint
        // already shows the shop's 8.00.
        cart = openCart();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_car_freightHint).getVisibility());
        assertEquals("订单总重量达到100斤包邮,否则需加8.00元运费", text(cart, R.id.tv_car_freightHint));
        assertEquals("红富士苹果", text(row(0), R.id.item_tv_car_name));
        assertEquals("¥ 68.00/箱(1箱20斤)", text(row(0), R.id.item_tv_car_info));
        assertEquals("¥ 10.00/个", text(row(0), R.id.item_tv_car_overPrice));
        assertEquals(View.GONE, row(1).findViewById(R.id.item_llayout_car_over).getVisibility());
        assertTotals("¥ 0.00", "¥ 0.00", "¥ 0.00", "¥ 0.00", "(0斤)");

        // no ticked row with a crate: no panel
        click(cart.findViewById(R.id.tv_car_depositDetail));
        // The deposit detail opens its panel only when a ticked row carries a crate; with none
        // ticked it shows this toast instead.
        assertEquals("无押框商品", toast());
        assertEquals(View.GONE, cart.findViewById(R.id.llayout_car_spell).getVisibility());

        click(row(0).findViewById(R.id.item_iv_car_chick));
        assertTrue(row(0).findViewById(R.id.item_iv_car_chick).isSelected());
        // Apples alone: 2 × 68.00 = 136.00 goods, 2 crates × 10.00 = 20.00 deposit, 40 斤 so
        // freight 8.00, total 136 + 8 + 20 = 164.00.
        assertTotals("¥ 136.00", "¥ 8.00", "¥ 20.00", "¥ 164.00", "(40斤)");
        // One of two rows ticked leaves the select-all control off.
        assertTrue(!cart.findViewById(R.id.tv_car_all).isSelected());

        click(cart.findViewById(R.id.tv_car_depositDetail));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.llayout_car_spell).getVisibility());
        RecyclerView crates = cart.findViewById(R.id.rv_car_spell_price);
        // The panel groups crates by kind, so the two apple boxes make a single line.
        assertEquals(1, crates.getAdapter().getItemCount());
        assertEquals("2个X10.00元", text(crates.getChildAt(0), R.id.item_tv_spell_info));
        assertEquals("¥ 20.00", text(cart, R.id.tv_carSpell_deposit));
        click(cart.findViewById(R.id.iv_car_spell_close));
        assertEquals(View.GONE, cart.findViewById(R.id.llayout_car_spell).getVisibility());

        // Select-all adds the tomatoes, 5 × 2.80 = 14.00, giving 150.00 and 45 斤; a second tap
        // unticks both rows.
        click(cart.findViewById(R.id.tv_car_all));
        assertTrue(row(1).findViewById(R.id.item_iv_car_chick).isSelected());
        assertTotals("¥ 150.00", "¥ 8.00", "¥ 20.00", "¥ 178.00", "(45斤)");
        click(cart.findViewById(R.id.tv_car_all));
        assertTotals("¥ 0.00", "¥ 0.00", "¥ 0.00", "¥ 0.00", "(0斤)");

        // a tomato row alone has no crate
        click(row(1).findViewById(R.id.item_iv_car_chick));
        // 14.00 goods plus 8.00 freight make 22.00, and the deposit stays 0.00.
        assertTotals("¥ 14.00", "¥ 8.00", "¥ 0.00", "¥ 22.00", "(5斤)");
        click(cart.findViewById(R.id.tv_car_depositDetail));
        assertEquals("无押框商品", toast());
    }

    // the freight goes at QsWeight 斤, and there is none when the shop sends no SendMoney
    @Test
    public void freightIsWaivedFromTheFreeShippingWeight() {
        cart = openCart();
        click(cart.findViewById(R.id.tv_car_all));
        // Each + adds one 20 斤 box, so two taps turn 2 boxes into 4.
        for (int i = 0; i < 2; i++) click(row(0).findViewById(R.id.item_tv_car_jia));
        // 4 boxes and 5 斤: 85 斤
        assertTotals("¥ 286.00", "¥ 8.00", "¥ 40.00", "¥ 334.00", "(85斤)");
        // Reaching 100 斤 turns the freight into 包邮 and drops it from the total: 354 + 50 = 404.00.
        click(row(0).findViewById(R.id.item_tv_car_jia));
        // 5 boxes: 105 斤
        assertTotals("¥ 354.00", "包邮", "¥ 50.00", "¥ 404.00", "(105斤)");

        synchronized (server) {
            server.store().shop.sendMoney = 0;
        }
        // The refreshThree event makes the cart tab load again from the server; waitFor spins the
        // main looper until the reloaded hint is gone.
        EventBus.getDefault().post("refreshThree");
        waitFor("the shop without freight", () -> cart.findViewById(R.id.tv_car_freightHint).getVisibility() == View.GONE);
        // The test expects the reload to leave no row ticked, so this tap ticks the tomatoes
        // alone: 14.00 with no freight.
        click(row(1).findViewById(R.id.item_iv_car_chick));
        assertTotals("¥ 14.00", "包邮", "¥ 0.00", "¥ 14.00", "(5斤)");
    }

    // J20: + and − change the count at the server; not below the unit's minimum
    @Test
    public void plusAndMinusChangeARowsCount() {
        cart = openCart();
        click(row(0).findViewById(R.id.item_iv_car_chick));
        // One more box on the ticked apples: 3 × 68 = 204.00, 30.00 deposit, 60 斤, total 242.00.
        // The server's count follows on another thread, hence the waitFor below.
        click(row(0).findViewById(R.id.item_tv_car_jia));
        assertEquals("3", text(row(0), R.id.item_tv_car_num));
        assertTotals("¥ 204.00", "¥ 8.00", "¥ 30.00", "¥ 242.00", "(60斤)");
        waitFor("3 boxes at the server", () -> inCart("9001") == 3);

        click(row(0).findViewById(R.id.item_tv_car_jian));
        click(row(0).findViewById(R.id.item_tv_car_jian));
        assertEquals("1", text(row(0), R.id.item_tv_car_num));
        waitFor("1 box at the server", () -> inCart("9001") == 1);
        // At 1 box the minimum is reached: the tap is refused with a toast, and the count and
        // totals stay at 68 + 8 + 10 = 86.00.
        click(row(0).findViewById(R.id.item_tv_car_jian));
        assertEquals("不能再减啦", toast());
        assertEquals("1", text(row(0), R.id.item_tv_car_num));
        assertTotals("¥ 68.00", "¥ 8.00", "¥ 10.00", "¥ 86.00", "(20斤)");

        // tomatoes are sold from 5 斤
        click(row(1).findViewById(R.id.item_tv_car_jian));
        assertEquals("不能再减啦", toast());
        assertEquals("5", text(row(1), R.id.item_tv_car_num));
        // Lets any request from the refused taps arrive before the server's counts are read; both
        // must be unchanged.
        settle();
        assertEquals(1, inCart("9001"));
        assertEquals(5, inCart("9070"));
    }

    // J20 by the count dialog: an empty count or one below the minimum is refused
    @Test
    public void theCountDialogKeepsTheMinimum() {
        cart = openCart();
        // Tapping the count opens a popup whose field starts at the row's current 5.
        click(row(1).findViewById(R.id.item_tv_car_num));
        PopupWindow dialog = popup();
        EditText count = dialog.getContentView().findViewById(R.id.et_dialogNum);
        assertEquals("5", count.getText().toString());
        count.setText("");
        click(dialog.getContentView().findViewById(R.id.tv_dialogNum));
        assertEquals("请输入购买数量", toast());
        count.setText("3");
        click(dialog.getContentView().findViewById(R.id.tv_dialogNum));
        // 3 is below the tomatoes' minimum of 5, so the dialog stays open; 12 is accepted, closes
        // it and reaches the server.
        assertEquals("数量不能小于起购数量", toast());
        assertTrue(dialog.isShowing());

        count.setText("12");
        click(dialog.getContentView().findViewById(R.id.tv_dialogNum));
        assertTrue(!dialog.isShowing());
        assertEquals("12", text(row(1), R.id.item_tv_car_num));
        waitFor("12 斤 at the server", () -> inCart("9070") == 12);
    }

    // J21: the bin asks first; confirmed, the row leaves the cart and the totals
    @Test
    public void deletingARowAsksFirst() {
        cart = openCart();
        click(cart.findViewById(R.id.tv_car_all));
        // Both rows are ticked first, so the totals after the delete show what remains ticked.
        click(row(0).findViewById(R.id.item_iv_car_del));
        PopupWindow dialog = popup();
        assertEquals("确定删除此商品?", text(dialog.getContentView(), R.id.tv_dialog_msg));
        // Cancel must neither drop the row nor send a delete: after settle the server still holds
        // 2 boxes.
        click(dialog.getContentView().findViewById(R.id.tv_dialog_cancel));
        settle();
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals(2, inCart("9001"));

        click(row(0).findViewById(R.id.item_iv_car_del));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("the row gone", () -> rows().getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        assertEquals("西红柿", text(row(0), R.id.item_tv_car_name));
        // Only the ticked tomato row remains: 14.00 + 8.00 = 22.00.
        assertTotals("¥ 14.00", "¥ 8.00", "¥ 0.00", "¥ 22.00", "(5斤)");
        assertEquals(0, inCart("9001"));

        click(row(0).findViewById(R.id.item_iv_car_del));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("the empty cart", () -> rows().getAdapter().getItemCount() == 0);
        // With no rows left the empty-cart image shows and the totals go back to zero.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.iv_car_noData).getVisibility());
        assertTotals("¥ 0.00", "¥ 0.00", "¥ 0.00", "¥ 0.00", "(0斤)");
    }

    // J21: a second 删除 confirmed before the first one's answer shows removes the row it was for
    @Test
    public void twoQuickDeletes() throws InterruptedException {
        cart = openCart();
        click(row(0).findViewById(R.id.item_iv_car_del));
        // performClick is called directly instead of click, so the main looper is not idled and
        // the first delete's answer is not handled before the second delete is confirmed.
        popup().getContentView().findViewById(R.id.tv_dialog_confirm).performClick();
        while (inCart("9001") != 0) Thread.sleep(5);
        // The loop above waits until the server has dropped the apples; this pause lets that
        // answer be posted, while row(1) is still the tomato row on screen.
        Thread.sleep(200);
        row(1).findViewById(R.id.item_iv_car_del).performClick();
        popup().getContentView().findViewById(R.id.tv_dialog_confirm).performClick();
        // The cart must end empty, which means the second delete removed the tomatoes and not a
        // row that moved into its place.
        waitFor("the empty cart", () -> cart.findViewById(R.id.iv_car_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    // J19: a pull down that fails stops, and the next one loads the cart again
    @Test
    public void aFailedReloadLetsTheNextPullReload() {
        cart = openCart();
        synchronized (server) {
            // Dropping the tomatoes at the server means a count of 1 can only come from a reload
            // after the failed pull.
            server.store().cart.remove(server.store().cart(USER_ID).get(1));
        }
        // false pulls down to reload from the top while ShopCartList fails, then pulls again once
        // it answers.
        pullPastAFailure(cart.findViewById(R.id.refresh_car), rows(), "ShopCartList", false);
        waitFor("the cart again", () -> rows().getAdapter().getItemCount() == 1);
    }

    // J19: the cart's answer that comes after the main screen has gone is dropped
    @Test
    public void anAnswerAfterTheScreenHasGoneIsDropped() {
        login();
        synchronized (server) {
            // The screen is built and torn down inside the server's monitor, the one the tests
            // hold to touch its store. Settle then lets any answer in flight land after destroy.
            // There is no assertion: the test fails only if that late answer throws.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }

    // J22: nothing ticked is refused; else the stock check, then the order screen with the ticked rows
    @Test
    @SuppressWarnings("unchecked")
    public void checkoutOpensTheOrderWithTheTickedRows() {
        cart = openCart();
        click(cart.findViewById(R.id.llayout_car_confirm));
        assertEquals("请选择要购买的物品", toast());
        settle();
        // The refusal must open nothing; settle first lets any late start show up.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        click(cart.findViewById(R.id.tv_car_all));
        click(cart.findViewById(R.id.llayout_car_confirm));
        // started waits for the stock check's answer, since the order screen opens only after it.
        Intent order = started();
        assertEquals(SureOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("0", order.getStringExtra("type"));
        assertEquals("150.00", order.getStringExtra("price"));
        assertEquals("8.00", order.getStringExtra("freight"));
        assertEquals("20.00", order.getStringExtra("over"));
        // Each cart id is followed by a comma, in row order.
        assertEquals("7001,7002,", order.getStringExtra("cartIds"));
        List<Map> json = JSON.parseArray(order.getStringExtra("json"), Map.class);
        assertEquals(2, json.size());
        assertEquals("9001", json.get(0).get("ProUnitId"));
        assertEquals("2", json.get(0).get("num"));
        assertEquals("501", json.get(0).get("goodsid"));
        List<CardBean.DataBean.ListBean> rows = (List<CardBean.DataBean.ListBean>) order.getSerializableExtra("bean");
        assertEquals(2, rows.size());
        assertEquals("西红柿", rows.get(1).getTitle());
        // Crates arrive grouped: one 塑料框 entry counting both apple boxes.
        List<OverBean> crates = (List<OverBean>) order.getSerializableExtra("listOver");
        assertEquals(1, crates.size());
        assertEquals("塑料框", crates.get(0).getTitle());
        assertEquals("2", crates.get(0).getNum());

        // the rows ordered are the ones ticked now
        click(row(0).findViewById(R.id.item_iv_car_chick));
        // With only the tomatoes ticked, the order carries just 7002 and no crate deposit.
        click(cart.findViewById(R.id.llayout_car_confirm));
        order = started();
        assertEquals("7002,", order.getStringExtra("cartIds"));
        assertEquals("14.00", order.getStringExtra("price"));
        assertEquals("0.00", order.getStringExtra("over"));
    }

    // J22: the server refuses what it has not in stock, with its message, and no order screen opens
    @Test
    public void checkoutStopsAtTheServersStockRefusal() {
        synchronized (server) {
            // A stock of 3 for the tomato unit, below the 5 斤 in the seed cart, makes the server
            // refuse the checkout.
            server.store().product("508").packs.get(0).stock = 3;
        }
        cart = openCart();
        click(cart.findViewById(R.id.tv_car_all));
        click(cart.findViewById(R.id.llayout_car_confirm));
        waitFor("the refusal", () -> "西红柿(斤)库存不足".equals(toast()));
        settle();
        // After the refusal no activity may have been started, even once late answers have landed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    // ---- helpers

    private RecyclerView rows() {
        // Reads the cart field, so it works only after openCart in the same test.
        return cart.findViewById(R.id.rv_car);
    }

    /**
     * The child at i is the i-th row shown, not an adapter position; openCart has waited until
     * both seed rows are laid out.
     */
    private View row(int i) {
        return rows().getChildAt(i);
    }

    /**
     * Checks the five footer texts in this order: goods, freight, deposit, total, weight.
     */
    private void assertTotals(String goods, String freight, String deposit, String total, String weight) {
        assertEquals(goods, text(cart, R.id.tv_car_goodsPrice));
        assertEquals(freight, text(cart, R.id.tv_car_freight));
        assertEquals(deposit, text(cart, R.id.tv_car_deposit));
        assertEquals(total, text(cart, R.id.tv_car_countPrice));
        assertEquals(weight, text(cart, R.id.tv_car_weight));
    }
}
