/*
 * Robolectric tests drive the group-buy tab and an offer's detail screen against the test server's
 * seeded store. They check the counts, totals, toasts and started Intents that the screens show.
 * Each detail test first calls openDetail, which keeps the launched activity in detail and clears
 * any earlier activity starts. take, add and assertMoney then read from that activity. Tests that
 * change the seed do so under a lock on server before the screen opens, so the screen loads the
 * changed data.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.belvoro.kzks.activity.SpellDetailActivity;
import com.belvoro.kzks.activity.car.SureOrderActivity;
import com.belvoro.kzks.bean.CardBean;
import com.belvoro.kzks.bean.OverBean;
import com.belvoro.kzks.fragment.FiveFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The group-buy jobs (J23-J25): the 拼超购 tab's offers, an offer's goods with their counts and price
 * panel, and joining it. Seed offer 31 (订单需满50斤): one box of apples at 64.00 with a 10.00 crate
 * (1 to 5 boxes) to take, pears at 2.30 (from 5 斤) and oranges at 3.90 (5 to 50 斤) to add.
 */
public class SpellTest extends AppTest {

    /**
     * Set by openDetail and read by take, add and assertMoney, so every test that uses those
     * helpers must call openDetail first.
     */
    private SpellDetailActivity detail;

    // J23: the tab lists the offers with their minimum weight; a row opens its detail
    @Test
    public void theSpellTabListsTheOffers() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly5));
        View five = fragment(main, FiveFragment.class).getView();
        RecyclerView offers = five.findViewById(R.id.rv_spell);
        // The offers come from the server asynchronously, so the test waits until both seeded rows
        // are bound before it reads them.
        waitFor("the offers", () -> offers.getChildCount() == 2);
        assertEquals("水果拼框", text(offers.getChildAt(0), R.id.item_tv_spell_name));
        assertEquals("红富士苹果、香梨、赣南脐橙", text(offers.getChildAt(0), R.id.item_tv_spell_goods));
        assertEquals("订单需满50斤", text(offers.getChildAt(0), R.id.item_tv_spell_hint));
        assertEquals("蔬菜拼单", text(offers.getChildAt(1), R.id.item_tv_spell_name));
        assertEquals("订单需满60斤", text(offers.getChildAt(1), R.id.item_tv_spell_hint));
        assertEquals(View.GONE, five.findViewById(R.id.iv_spell_noData).getVisibility());

        // Tapping the second row must start the detail screen with that offer's id, 32, as the
        // "id" extra.
        click(offers.getChildAt(1).findViewById(R.id.item_llayout_spell));
        Intent open = started();
        assertEquals(SpellDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("32", open.getStringExtra("id"));
    }

    // J24: the goods start at their minimum; counts make the total with crates, the weight and the price panel
    @Test
    public void theDetailTotalsGoodsAndCrates() {
        openDetail("31");
        assertEquals("红富士苹果、香梨、赣南脐橙", text(detail, R.id.tv_spellDetail_goods));
        assertEquals("注 : 订单需满50斤", text(detail, R.id.tv_spellDetail_remarks));
        assertEquals("1", text(take(), R.id.item_tv_spellGoods_num));
        assertEquals("(1箱起售 不超过5箱)", text(take(), R.id.item_tv_spellGoods_limit));
        assertEquals("¥ 10.00/个", text(take(), R.id.item_tv_spellDetail_deposit));
        assertEquals(View.GONE, add(0).findViewById(R.id.item_tv_spellGoods_num).getVisibility());
        // The starting state is one box at 64.00 plus one crate at 10.00, which gives 74.00; one
        // box counts as 20斤.
        assertMoney("74.00", "20斤");

        // pears go from none straight to their minimum
        click(add(0).findViewById(R.id.item_iv_spellGoods_jia));
        assertEquals("5", text(add(0), R.id.item_tv_spellGoods_num));
        // Five 斤 of pears at 2.30 add 11.50 and 5斤, so 74.00 + 11.50 = 85.50 and 20 + 5 = 25斤.
        assertMoney("85.50", "25斤");

        click(detail.findViewById(R.id.tv_spellDetail_priceDetail));
        View panel = detail.findViewById(R.id.llayout_spellDetail_price);
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView prices = detail.findViewById(R.id.rv_spellPrice);
        // The panel shows one row per chosen goods (apples, pears) and then one row for the
        // crates.
        assertEquals(3, prices.getChildCount());
        assertEquals("红富士苹果", text(prices.getChildAt(0), R.id.item_tv_spellPrice_name));
        assertEquals("¥ 2.30/斤(1斤)", text(prices.getChildAt(1), R.id.item_tv_spellPrice_info));
        assertEquals("押金框", text(prices.getChildAt(2), R.id.item_tv_spellPrice_name));
        assertEquals("¥ 10.0", text(prices.getChildAt(2), R.id.item_tv_spellPrice_info));

        // the panel's buttons change the lists too
        click(prices.getChildAt(1).findViewById(R.id.item_iv_spellPrice_jia));
        assertEquals("6", text(add(0), R.id.item_tv_spellGoods_num));
        // One more 斤 of pears adds 2.30 and 1斤: 85.50 + 2.30 = 87.80 and 26斤.
        assertMoney("87.80", "26斤");
        click(prices.getChildAt(0).findViewById(R.id.item_iv_spellPrice_jian));
        // The apples stand at their minimum of one box, so minus from the panel is refused with
        // the same toast as in the list.
        assertEquals("数量不能小于1箱", toast());
        // the crate row's count is a sum: it opens no count dialog
        click(prices.getChildAt(2).findViewById(R.id.item_tv_spellPrice_num));
        PopupWindow last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No popup, or only a dismissed one, proves the crate row's count tap opened nothing.
        assertTrue(last == null || !last.isShowing());

        click(detail.findViewById(R.id.view_spellDetail_priceClose));
        assertEquals(View.GONE, panel.getVisibility());
    }

    // J24: the limits of a count: minimum, maximum, and the count dialog's checks
    @Test
    public void countsKeepTheirLimits() {
        openDetail("31");
        click(take().findViewById(R.id.item_iv_spellGoods_jian));
        assertEquals("数量不能小于1箱", toast());
        // Four taps take the box from 1 to 5, the maximum; the fifth tap is refused and leaves 5.
        for (int i = 0; i < 4; i++) click(take().findViewById(R.id.item_iv_spellGoods_jia));
        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        assertEquals("已达到最大购买量", toast());
        assertEquals("5", text(take(), R.id.item_tv_spellGoods_num));
        // Five boxes, each at 64.00 with a 10.00 crate, make 5 × 74.00 = 370.00; the weight is 5 ×
        // 20 = 100斤.
        assertMoney("370.00", "100斤");

        // a goods to add drops out at its minimum
        click(add(0).findViewById(R.id.item_iv_spellGoods_jia));
        assertMoney("381.50", "105斤");
        // Minus on pears at their minimum of 5 removes them entirely instead of going to 4, so the
        // total falls back by 11.50.
        click(add(0).findViewById(R.id.item_iv_spellGoods_jian));
        assertEquals(View.GONE, add(0).findViewById(R.id.item_tv_spellGoods_num).getVisibility());
        assertMoney("370.00", "100斤");

        click(take().findViewById(R.id.item_tv_spellGoods_num));
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText count = dialog.getContentView().findViewById(R.id.et_dialogNum);
        View ok = dialog.getContentView().findViewById(R.id.tv_dialogNum);
        // The dialog is checked in order: empty input, then above the maximum of 5, then below the
        // minimum of 1. After each refusal the dialog stays open.
        count.setText("");
        click(ok);
        assertEquals("请输入购买数量", toast());
        count.setText("6");
        click(ok);
        assertEquals("已超过最大购买量", toast());
        count.setText("0");
        click(ok);
        assertEquals("未达到起售数量", toast());
        assertTrue(dialog.isShowing());
        count.setText("2");
        click(ok);
        assertFalse(dialog.isShowing());
        assertEquals("2", text(take(), R.id.item_tv_spellGoods_num));
        // Two boxes give 2 × 74.00 = 148.00 and 40斤.
        assertMoney("148.00", "40斤");
    }

    // J24: minus lowers a row that has only a maximum, from its list or the panel, down to none
    @Test
    public void minusLowersARowWithOnlyAMaximum() {
        // The store is shared with the server's thread, so it is changed under the server's lock.
        // Zeroing the apples' minimum makes their count start at 0.
        synchronized (server) {
            server.store().groupBuy("31").bglist.get(0).lgNum = 0;
        }
        openDetail("31");
        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        click(take().findViewById(R.id.item_iv_spellGoods_jian));
        assertEquals("1", text(take(), R.id.item_tv_spellGoods_num));
        // From 0, two pluses and one minus leave 1 box, which is 64.00 + 10.00 = 74.00 and 20斤.
        assertMoney("74.00", "20斤");
        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        click(detail.findViewById(R.id.tv_spellDetail_priceDetail));
        RecyclerView prices = detail.findViewById(R.id.rv_spellPrice);
        click(prices.getChildAt(0).findViewById(R.id.item_iv_spellPrice_jian));
        // With no minimum in force, minus from the price panel also lowers 2 to 1.
        assertEquals("1", text(take(), R.id.item_tv_spellGoods_num));

        click(take().findViewById(R.id.item_iv_spellGoods_jian));
        assertEquals(View.GONE, take().findViewById(R.id.item_iv_spellGoods_jian).getVisibility());
        // At 0 the minus button hides and the total drops to 0.00 and 0斤, crates included.
        assertMoney("0.00", "0斤");
    }

    // J25: below the minimum weight it is refused; then the stock check opens the order as a group buy
    @Test
    @SuppressWarnings("unchecked")
    public void joiningChecksTheWeightThenOpensAGroupOrder() {
        openDetail("31");
        click(detail.findViewById(R.id.tv_spellDetail_confirm));
        // One box weighs 20斤, which is below the 50斤 the offer needs, so joining is refused and no
        // screen starts.
        assertEquals("订单需满50斤", toast());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        // Three boxes make 60斤, enough for the stock check, after which the order screen opens.
        click(detail.findViewById(R.id.tv_spellDetail_confirm));
        Intent order = started();
        assertEquals(SureOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("type"));
        assertEquals("31", order.getStringExtra("id"));
        // The price is 3 × 64.00 = 192 for the goods alone. The crates travel separately as
        // "over": 3 × 10.00 = 30.
        assertEquals(192.0, Double.parseDouble(order.getStringExtra("price")), 0.001);
        assertEquals("0", order.getStringExtra("freight"));
        assertEquals(30.0, Double.parseDouble(order.getStringExtra("over")), 0.001);
        // The order does not come from the cart, so no cart ids go with it.
        assertEquals("", order.getStringExtra("cartIds"));
        List<Map> json = JSON.parseArray(order.getStringExtra("json"), Map.class);
        assertEquals(1, json.size());
        assertEquals("9001", json.get(0).get("ProUnitId"));
        assertEquals("3", json.get(0).get("num"));
        // These casts of the serializable extras are why the method suppresses unchecked warnings.
        List<CardBean.DataBean.ListBean> rows = (List<CardBean.DataBean.ListBean>) order.getSerializableExtra("bean");
        assertEquals(1, rows.size());
        assertEquals("红富士苹果", rows.get(0).getTitle());
        List<OverBean> crates = (List<OverBean>) order.getSerializableExtra("listOver");
        assertEquals("3", crates.get(0).getNum());
    }

    // J25: what the server has not in stock is refused with its message
    @Test
    public void joiningStopsAtTheServersStockRefusal() {
        synchronized (server) {
            // Only 2 boxes are left in stock, so asking for 3 must bring the server's refusal.
            server.store().product("501").packs.get(0).stock = 2;
        }
        openDetail("31");
        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        click(take().findViewById(R.id.item_iv_spellGoods_jia));
        click(detail.findViewById(R.id.tv_spellDetail_confirm));
        // The refusal arrives from the server asynchronously, so the test waits for the toast
        // rather than reading it at once.
        waitFor("the refusal", () -> "红富士苹果(箱)库存不足".equals(toast()));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    // J24/J25: with nothing chosen there is no price panel and nothing to join
    @Test
    public void nothingChosenIsRefused() {
        synchronized (server) {
            server.store().groupBuy("31").bglist.get(0).lgNum = 0;
        }
        openDetail("31");
        // With the minimum zeroed, nothing is chosen at the start. The price panel then refuses to
        // open, and joining gives a different toast.
        assertEquals("0", text(take(), R.id.item_tv_spellGoods_num));
        assertEquals("0.00", text(detail, R.id.tv_spellDetail_money));
        click(detail.findViewById(R.id.tv_spellDetail_priceDetail));
        assertEquals("未添加商品", toast());
        assertEquals(View.GONE, detail.findViewById(R.id.llayout_spellDetail_price).getVisibility());
        click(detail.findViewById(R.id.tv_spellDetail_confirm));
        assertEquals("请添加商品", toast());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    // ---- helpers

    private void openDetail(String id) {
        detail = launch(SpellDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpellDetailActivity.class).putExtra("id", id));
        // The detail layout becomes visible only once the offer has loaded, so every read after
        // this point sees server data.
        waitFor("the offer", () -> detail.findViewById(R.id.rlayout_spellDetail).getVisibility() == View.VISIBLE);
        // Clearing here means later null checks on the next started activity see only starts
        // caused by the test's own steps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** the goods to take (list 1) */
    private View take() {
        // Only the first child is read, since the seeded offer has a single goods to take.
        return ((RecyclerView) detail.findViewById(R.id.rv_spellGoods1)).getChildAt(0);
    }

    /** the i-th goods to add (list 2) */
    private View add(int i) {
        return ((RecyclerView) detail.findViewById(R.id.rv_spellGoods2)).getChildAt(i);
    }

    /**
     * Checks the total and the weight together, both as displayed strings.
     */
    private void assertMoney(String money, String weight) {
        assertEquals(money, text(detail, R.id.tv_spellDetail_money));
        assertEquals(weight, text(detail, R.id.tv_spellDetail_weight));
    }
}
