/*
 * Robolectric tests cover the order tabs, the order actions (cancel, pay later, confirm receipt,
 * delete), the order detail and the driver map against the orders held by the test server's Store.
 * Tests change Store records before launching, then check both the screen and the Store. orders
 * and detail launch the screens with the extras the app uses and wait until content shows. page,
 * list and count reach each tab's fragment view through the ViewPager's TabFragmentAdapter and are
 * null until that fragment is built. row scrolls and idles the main looper so the view holder
 * exists before it is read.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.belvoro.kzks.activity.GoodsDetailActivity;
import com.belvoro.kzks.activity.car.PayActivity;
import com.belvoro.kzks.activity.mine.OrderActivity;
import com.belvoro.kzks.activity.mine.OrderDetailActivity;
import com.belvoro.kzks.activity.mine.OrderMapActivity;
import com.belvoro.kzks.adapter.TabFragmentAdapter;
import com.belvoro.kzks.server.Store;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J32-J38: my orders by state, cancel, pay later, confirm receipt, delete, the detail, the driver's position. */
public class OrderTest extends AppTest {
    /**
     * Tab indexes in the order ViewPager, also passed as the index extra.
     */
    private static final int ALL = 0, UNPAID = 1, UNSHIPPED = 2, SHIPPED = 3, DONE = 4;

    /** J32: the five tabs list the server's orders of their state, with each state's buttons. */
    @Test
    public void myOrdersByStatus() {
        login();
        // The activity opens on the SHIPPED tab, which the pager check below confirms.
        OrderActivity a = orders(SHIPPED);
        TabLayout tabs = a.findViewById(R.id.tab_order);
        String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        assertEquals(SHIPPED, ((ViewPager) a.findViewById(R.id.vp_order)).getCurrentItem());

        RecyclerView all = list(a, ALL);
        // Each tab loads on its own, so the wait covers all five lists: the full list holds five
        // orders and each state tab holds one.
        waitFor("every list", () -> all.getAdapter().getItemCount() == 5 && count(a, UNPAID) == 1
                && count(a, UNSHIPPED) == 1 && count(a, SHIPPED) == 1 && count(a, DONE) == 1);
        // newest first: 60001 待付款, 60005 已取消, 60002 待发货, 60003 待收货, 60004 已完成
        View unpaid = row(all, 0);
        assertEquals("订单编号 : DD202405060912000001", text(unpaid, R.id.item_tv_order_num));
        assertEquals("待付款", text(unpaid, R.id.item_tv_order_state));
        // The info line joins the goods count, estimated weight, freight and order amount.
        assertEquals("共7件商品 估算重量45斤 运费:¥8.00 订单金额:¥150.00", text(unpaid, R.id.item_tv_order_info));
        assertEquals("¥20.00", text(unpaid, R.id.item_tv_sureOrder_deposit));
        assertEquals("红富士苹果", text(((RecyclerView) unpaid.findViewById(R.id.item_rv_order)).getChildAt(0), R.id.item_tv_sureOrder_name));
        assertButtons(unpaid, "取消订单", "去付款");
        assertEquals("已取消", text(row(all, 1), R.id.item_tv_order_state));
        // A cancelled row has no left button and offers only delete.
        assertButtons(row(all, 1), null, "删除");
        assertEquals("待发货", text(row(all, 2), R.id.item_tv_order_state));
        // An order waiting for shipment has its whole button bar hidden.
        assertEquals(View.GONE, row(all, 2).findViewById(R.id.item_llayout_order_button).getVisibility());
        assertEquals("待收货", text(row(all, 3), R.id.item_tv_order_state));
        assertButtons(row(all, 3), null, "确认收货");
        assertEquals("已完成", text(row(all, 4), R.id.item_tv_order_state));
        assertButtons(row(all, 4), null, "删除");
        assertEquals("订单编号 : DD202405041100000003", text(row(list(a, SHIPPED), 0), R.id.item_tv_order_num));

        // a row, or one of its goods, opens the order's detail
        click(row(list(a, SHIPPED), 0));
        // The started intent carries the order's id.
        assertEquals("60003", started().getStringExtra("id"));
        // A goods row inside an order also opens the detail.
        click(((RecyclerView) row(all, 0).findViewById(R.id.item_rv_order)).getChildAt(1));
        assertEquals(OrderDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    /** J32 rules: ten a page; a pull up loads the next page, a pull down the first again. */
    @Test
    public void orderListPagesAndRefresh() {
        login();
        Store.Order done = server.store().order("60004");
        // Twelve finished orders with older down times share 60004's goods lines.
        for (int i = 1; i <= 12; i++) {
            Store.Order o = new Store.Order();
            o.id = "" + (61000 + i);
            o.orderNum = "DD" + o.id;
            o.userId = USER_ID;
            o.state = "4";
            // The day is zero-padded, e.g. i = 3 gives 03, so the strings sort by day.
            o.downTime = "2024-04-" + (i < 10 ? "0" + i : i) + " 09:00:00";
            o.lines = done.lines;
            server.store().orders.add(o);
        }
        OrderActivity a = orders(DONE);
        RecyclerView rv = list(a, DONE);
        waitFor("a page", () -> rv.getAdapter().getItemCount() == 10);
        // Page 1 is 60004, the newest, followed by nine of the added orders.
        assertEquals("订单编号 : DD202405020930000004", text(row(rv, 0), R.id.item_tv_order_num));
        // the first pull fails; the next asks for page 2 again
        pullPastAFailure((View) rv.getParent(), rv, "MyOrderList", true);
        // 13 = 60004 + 12 added; row 12 is the oldest, 61001.
        waitFor("the next page", () -> rv.getAdapter().getItemCount() == 13);
        assertEquals("订单编号 : DD61001", text(row(rv, 12), R.id.item_tv_order_num));

        // Hiding 60004 on the server shows that the pull down really reloads page 1.
        done.deleted = true;
        // row scrolls the list back to the top so the drag reads as a pull down.
        row(rv, 0);
        drag((View) rv.getParent(), 300);
        waitFor("the first page again", () -> rv.getAdapter().getItemCount() == 10);
        // Without 60004 the newest is 61012, and one page is again ten rows.
        assertEquals("订单编号 : DD61012", text(row(rv, 0), R.id.item_tv_order_num));
    }

    /** J33: 取消订单 after its dialog, from the list and from the detail; the lists follow. */
    @Test
    public void cancelUnpaidOrder() {
        login();
        // Setting 60002 to state 0 makes two unpaid orders.
        server.store().order("60002").state = "0";
        OrderActivity a = orders(UNPAID);
        RecyclerView unpaid = list(a, UNPAID);
        waitFor("the unpaid orders", () -> unpaid.getAdapter().getItemCount() == 2);

        click(row(unpaid, 0).findViewById(R.id.item_tv_order_left));
        assertEquals("确定取消订单?", text(popup().getContentView(), R.id.tv_dialog_msg));
        // Dismissing the dialog leaves the order's state unchanged.
        click(popup().getContentView().findViewById(R.id.tv_dialog_cancel));
        settle();
        assertEquals("0", server.store().order("60001").state);
        click(row(unpaid, 0).findViewById(R.id.item_tv_order_left));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("the list follows", () -> unpaid.getAdapter().getItemCount() == 1);
        // State 5 is the one the list shows as cancelled.
        assertEquals("5", server.store().order("60001").state);
        // 60001 is the newest, so row 0 of the full list reflects the cancel.
        waitFor("the 全部 list follows", () -> "已取消".equals(text(row(list(a, ALL), 0), R.id.item_tv_order_state)));

        // The remaining unpaid row is 60002, cancelled this time from its detail.
        click(row(unpaid, 0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("the detail", () -> "待付款".equals(text(detail, R.id.tv_orderDetail_state)));
        click(detail.findViewById(R.id.tv_orderDetail_left));
        assertEquals("确定取消订单?", text(popup().getContentView(), R.id.tv_dialog_msg));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("cancelled", detail::isFinishing);
        assertEquals("订单已取消", toast());
        assertEquals("5", server.store().order("60002").state);
        waitFor("the empty picture", () -> page(a, UNPAID).findViewById(R.id.iv_order_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, count(a, UNPAID));
    }

    /** J34: 去付款 from the list and from the detail opens PayActivity with the order's amounts. */
    @Test
    public void payLater() {
        login();
        OrderActivity a = orders(UNPAID);
        RecyclerView unpaid = list(a, UNPAID);
        waitFor("the unpaid order", () -> unpaid.getAdapter().getItemCount() == 1);
        click(row(unpaid, 0).findViewById(R.id.item_tv_order_right));
        PayActivity pay = next(PayActivity.class);
        assertEquals("60001", pay.getIntent().getStringExtra("id"));
        // 150 + 8 freight + 20 deposit = 178, all covered by the 500 balance, so 0.00 is left to
        // pay.
        assertEquals("¥ 150.00", text(pay, R.id.tv_pay_price));
        assertEquals("¥ 8.00", text(pay, R.id.tv_pay_freight));
        assertEquals("¥20.00", text(pay, R.id.tv_pay_over));
        assertEquals("¥ 500.00", text(pay, R.id.tv_pay_balance));
        assertEquals("¥ 0.00", text(pay, R.id.tv_pay_total));

        server.store().user(USER_ID).balance = 100;
        OrderDetailActivity detail = detail("60001");
        click(detail.findViewById(R.id.tv_orderDetail_right));
        pay = next(PayActivity.class);
        assertEquals("60001", pay.getIntent().getStringExtra("id"));
        assertEquals("¥ 150.00", text(pay, R.id.tv_pay_price));
        assertEquals("¥ 100.00", text(pay, R.id.tv_pay_balance));
        // With balance 100: 178 - 100 = 78.
        assertEquals("¥ 78.00", text(pay, R.id.tv_pay_total));
    }

    /** J35: 确认收货 after its dialog, from the list and from the detail (which then shows 已完成). */
    @Test
    public void confirmReceipt() {
        login();
        // State 2 moves 60002 into the shipped tab, giving two rows; row 1 is the older 60003.
        server.store().order("60002").state = "2";
        OrderActivity a = orders(SHIPPED);
        RecyclerView shipped = list(a, SHIPPED);
        waitFor("the shipped orders", () -> shipped.getAdapter().getItemCount() == 2);
        assertEquals("订单编号 : DD202405041100000003", text(row(shipped, 1), R.id.item_tv_order_num));
        click(row(shipped, 1).findViewById(R.id.item_tv_order_right));
        assertEquals("是否确认收货?", text(popup().getContentView(), R.id.tv_dialog_msg));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        // 60003 leaves the shipped tab, and the done tab holds 60004 and 60003.
        waitFor("the lists follow", () -> shipped.getAdapter().getItemCount() == 1 && count(a, DONE) == 2);
        assertEquals("4", server.store().order("60003").state);

        // The remaining shipped row is 60002.
        click(row(shipped, 0));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("the detail", () -> "待收货".equals(text(detail, R.id.tv_orderDetail_state)));
        click(detail.findViewById(R.id.tv_orderDetail_right));
        assertEquals("是否确认收货?", text(popup().getContentView(), R.id.tv_dialog_msg));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("已完成", () -> "已完成".equals(text(detail, R.id.tv_orderDetail_state)));
        assertEquals("确认收货成功", toast());
        // After receipt the detail's right button becomes delete.
        assertEquals("删除", text(detail, R.id.tv_orderDetail_right));
        assertTrue(text(detail, R.id.tv_orderDetail_getTime).startsWith("收货时间 : 20"));
        assertEquals("4", server.store().order("60002").state);
        // All three finished orders are now in the done tab.
        waitFor("the lists follow", () -> count(a, SHIPPED) == 0 && count(a, DONE) == 3);
    }

    /** J36: 删除 of a finished order from the list, and of a cancelled one from the detail, after its dialog. */
    @Test
    public void deleteFinishedOrder() {
        login();
        // 60002 is set cancelled so it can be deleted from its detail below.
        server.store().order("60002").state = "5";
        OrderActivity a = orders(DONE);
        RecyclerView done = list(a, DONE);
        RecyclerView all = list(a, ALL);
        waitFor("the orders", () -> done.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 5);
        click(row(done, 0).findViewById(R.id.item_tv_order_right));
        assertEquals("确认要删除该订单?", text(popup().getContentView(), R.id.tv_dialog_msg));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("the lists follow", () -> done.getAdapter().getItemCount() == 0 && all.getAdapter().getItemCount() == 4);
        // A deleted order no longer exists in the store.
        assertNull(server.store().order("60004"));

        // 已取消 (60002) from the detail
        OrderDetailActivity detail = detail("60002");
        assertEquals("已取消", text(detail, R.id.tv_orderDetail_state));
        click(detail.findViewById(R.id.tv_orderDetail_right));
        assertEquals("确认要删除该订单?", text(popup().getContentView(), R.id.tv_dialog_msg));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        waitFor("deleted", detail::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(server.store().order("60002"));
        // Five minus the two deletions leaves three.
        waitFor("the list follows", () -> all.getAdapter().getItemCount() == 3);
    }

    /** J37: a finished order's detail, its deposit breakdown, and a goods row opening the goods. */
    @Test
    public void orderDetail() {
        login();
        OrderDetailActivity d = detail("60004");
        assertEquals("店铺名称 : 张三水果店  13812345678", text(d, R.id.tv_orderDetail_name));
        assertEquals("店铺地址 : 河北省石家庄市长安区建设北大街1号", text(d, R.id.tv_orderDetail_ads));
        RecyclerView goods = d.findViewById(R.id.rv_orderDetail_goods);
        assertEquals("巨峰葡萄", text(goods.getChildAt(0), R.id.item_tv_sureOrder_name));
        assertEquals("实际5.8斤", text(goods.getChildAt(0), R.id.item_tv_sureOrder_grealNum));
        assertEquals("X6斤", text(goods.getChildAt(0), R.id.item_tv_sureOrder_num));
        assertEquals("实际25斤", text(goods.getChildAt(1), R.id.item_tv_sureOrder_grealNum));
        assertEquals("估算重量 : 31斤", text(d, R.id.tv_orderDetail_weight1));
        assertEquals("实际重量 : 30.8斤", text(d, R.id.tv_orderDetail_weight2));
        assertEquals("¥ 106.00", text(d, R.id.tv_orderDetail_totalPrice));
        assertEquals("¥ 8.00", text(d, R.id.tv_orderDetail_realTotalPrice));
        assertEquals("¥ 5.00", text(d, R.id.tv_orderDetail_overPrice2));
        // 119.00 = 106.00 goods + 8.00 freight + 5.00 deposit.
        assertEquals("¥ 119.00", text(d, R.id.tv_orderDetail_disparityPrice));
        assertEquals("- ¥ 1.20", text(d, R.id.tv_orderDetail_priceDifference));
        assertEquals("订单编号 : DD202405020930000004", text(d, R.id.tv_orderDetail_num));
        assertEquals("下单时间 : 2024-05-02 09:30:00", text(d, R.id.tv_orderDetail_createTime));
        assertEquals("付款时间 : 2024-05-02 09:30:40", text(d, R.id.tv_orderDetail_payTime));
        assertEquals("发货时间 : 2024-05-03 06:00:00", text(d, R.id.tv_orderDetail_sendTime));
        assertEquals("收货时间 : 2024-05-03 17:20:00", text(d, R.id.tv_orderDetail_getTime));
        assertEquals("付款方式 : 余额支付", text(d, R.id.tv_orderDetail_payTpyp));
        assertEquals("订单备注 : 无", text(d, R.id.tv_orderDetail_remarks));

        click(d.findViewById(R.id.tv_orderDetail_overDetail));
        View over = popup().getContentView();
        RecyclerView overs = over.findViewById(R.id.rv_dialogOverInfo);
        // The deposit breakdown has one item: one box at 5.00, totalling 5.00.
        assertEquals(1, overs.getAdapter().getItemCount());
        assertEquals("泡沫箱", text(overs.getChildAt(0), R.id.item_tv_overInfo_title));
        assertEquals("1个×5.00元", text(overs.getChildAt(0), R.id.item_tv_overInfo_num));
        assertEquals("¥5.00", text(over, R.id.tv_overInfo_totalMoney));
        click(over.findViewById(R.id.iv_dialog_overInfo_close));
        // The close icon dismisses the breakdown popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        click(goods.getChildAt(0));
        Intent goodsDetail = started();
        assertEquals(GoodsDetailActivity.class.getName(), goodsDetail.getComponent().getClassName());
        // The first goods row opens goods 505.
        assertEquals("505", goodsDetail.getStringExtra("id"));

        OrderDetailActivity unpaid = detail("60001");
        assertEquals("订单备注 : 早上八点前送到", text(unpaid, R.id.tv_orderDetail_remarks));
        // An unpaid order's detail hides the payment method.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_orderDetail_payTpyp).getVisibility());
    }

    /**
     * J38: 司机位置 of a 待收货 order: the map polls the driver's position and shows its distance and
     * time to the shop; without the order's coordinates a toast.
     */
    @Test
    public void driverPosition() {
        login();
        OrderDetailActivity d = detail("60003");
        View driver = d.findViewById(R.id.tv_orderDetail_driver);
        assertEquals(View.VISIBLE, driver.getVisibility());
        click(driver);
        Intent intent = started();
        assertEquals("38.043027", intent.getStringExtra("latitude"));
        // The map is built from the started intent with a controller, so its lifecycle is driven
        // here. The finally block destroys it even when an assertion fails.
        ActivityController<OrderMapActivity> c = Robolectric.buildActivity(OrderMapActivity.class, intent).setup();
        try {
            OrderMapActivity map = c.get();
            TextView time = map.findViewById(R.id.tv_orderMap_time);
            waitFor("the driver's time", () -> time.length() > 0);
            List<Marker> markers = ((MapView) map.findViewById(R.id.id_orderMap)).getMap().getMapScreenMarkers();
            // Two markers; index 1 is the driver's car at the polled position.
            assertEquals(2, markers.size());
            Marker car = markers.get(1);
            assertEquals(38.050120, car.getPosition().latitude, 1e-9);
            assertEquals(114.602310, car.getPosition().longitude, 1e-9);
            // The car's info window shows its distance to the shop.
            assertEquals("距离商家1.38km", text(car.getInfoWindow(), R.id.map_tv_infoWindow));
            assertEquals("02:45", time.getText().toString());
        } finally {
            c.pause().stop().destroy();
        }

        // An empty latitude makes the driver button toast instead of starting the map.
        server.store().order("60003").lat = "";
        OrderDetailActivity none = detail("60003");
        click(none.findViewById(R.id.tv_orderDetail_driver));
        assertEquals("未获取到司机位置", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- helpers

    /** OrderActivity at a tab, as 我的 opens it, once its lists have been built. */
    private static OrderActivity orders(int index) {
        OrderActivity a = launch(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", index));
        // The wait covers the first and last tabs, so the pager has built the ALL and DONE
        // fragments.
        waitFor("the tabs", () -> list(a, ALL) != null && list(a, DONE) != null);
        return a;
    }

    private static OrderDetailActivity detail(String id) {
        OrderDetailActivity d = launch(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id));
        // A filled order number means the detail has loaded.
        waitFor("the detail", () -> ((TextView) d.findViewById(R.id.tv_orderDetail_num)).length() > 0);
        return d;
    }

    /** One tab's page (its OrderFragment's view), null until built. */
    private static View page(OrderActivity a, int tab) {
        // getView is null until the fragment's view exists, and callers rely on that.
        return ((TabFragmentAdapter) ((ViewPager) a.findViewById(R.id.vp_order)).getAdapter()).getItem(tab).getView();
    }

    private static RecyclerView list(OrderActivity a, int tab) {
        View page = page(a, tab);
        return page == null ? null : (RecyclerView) page.findViewById(R.id.rv_order);
    }

    private static int count(OrderActivity a, int tab) {
        // This assumes the tab's list is built; otherwise list returns null and this throws.
        return list(a, tab).getAdapter().getItemCount();
    }

    /** A list's row, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Without the scroll and idle above, an offscreen position would have no view holder.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A null left means the left button must be hidden; the button bar itself must be visible.
     */
    private static void assertButtons(View row, String left, String right) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_llayout_order_button).getVisibility());
        View l = row.findViewById(R.id.item_tv_order_left);
        assertEquals(left == null ? View.GONE : View.VISIBLE, l.getVisibility());
        if (left != null) assertEquals(left, text(row, R.id.item_tv_order_left));
        assertEquals(right, text(row, R.id.item_tv_order_right));
    }
}
