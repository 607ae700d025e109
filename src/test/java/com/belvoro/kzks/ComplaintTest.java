/*
 * Robolectric tests drive the complaint screen, the complaint history, the return-order list and
 * the coupon tabs against the test server, then read the server's Store to check what the app
 * sent. Tests change Store records before or between taps to set up each case. The photo path runs
 * through four helpers in order. openPicker taps the add tile and captures the UpLoadPicActivity
 * request. pick launches that picker with the request, answers its ACTION_GET_CONTENT call, and
 * returns the picker's result or null. handBack delivers that result to ComplaintActivity as OK or
 * CANCELED. image writes generated PNGs for the picker to hand back.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kzks.activity.UpLoadPicActivity;
import com.belvoro.kzks.activity.mine.ComplaintActivity;
import com.belvoro.kzks.activity.mine.HistoryComplaintActivity;
import com.belvoro.kzks.activity.mine.MyDiscountActivity;
import com.belvoro.kzks.activity.mine.ReturnOrderActivity;
import com.belvoro.kzks.adapter.TabFragmentAdapter;
import com.belvoro.kzks.server.Store;
import com.belvoro.kzks.utils.CustomProgress;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J54-J57: complaints with photos, their history, return orders, my coupons. */
public class ComplaintTest extends AppTest {

    // ---- J54 file a complaint

    @Test
    public void complaintWithPhotosIsUploadedAndSubmitted() throws Exception {
        login();
        ComplaintActivity a = launch(ComplaintActivity.class);
        // pickType waits for the four types to load, then taps the popup row whose text equals the
        // given name.
        pickType(a, "商品质量");
        assertEquals("商品质量", text(a, R.id.tv_complaint_type));
        ((EditText) a.findViewById(R.id.et_complaint_content)).setText("苹果有磕伤");

        RecyclerView pics = a.findViewById(R.id.rv_complaint_pic);
        // Both files arrive in one pick, so the grid holds two photos plus the add tile.
        addPhotos(a, image("a.png", 1600, 1200), image("b.png", 200, 100));
        assertEquals(3, pics.getAdapter().getItemCount());
        // The first child is a photo and the last child, index 2, is the add tile.
        assertEquals(View.VISIBLE, pics.getChildAt(0).findViewById(R.id.itemPic).getVisibility());
        assertEquals(View.VISIBLE, pics.getChildAt(2).findViewById(R.id.defaultPic).getVisibility());
        // new photos go in front: the small one is taken away again
        click(pics.getChildAt(0).findViewById(R.id.deletePic));
        // One photo plus the add tile remain.
        assertEquals(2, pics.getAdapter().getItemCount());

        // The confirm button submits the form; on success the activity finishes, which the wait
        // below relies on.
        click(a.findViewById(R.id.include_confirm));
        waitFor("the complaint to be filed", a::isFinishing);
        assertEquals("提交成功", toast());
        Store s = server.store();
        // The complaint just filed is the last one in the store.
        Store.Complaint c = s.complaints.get(s.complaints.size() - 1);
        // The type chosen by name is sent as its id.
        assertEquals("2", c.typeId);
        assertEquals("苹果有磕伤", c.content);
        // one uploaded picture, compressed to a JPEG of at most 1280 px
        assertTrue(c.images, c.images.startsWith(server.baseUrl() + "/upload/") && !c.images.contains(","));
        // The server keeps uploaded bytes keyed by the last path segment of the returned URL.
        byte[] stored = s.files.get(c.images.substring(c.images.lastIndexOf('/') + 1));
        assertNotNull(stored);
        BufferedImage up = ImageIO.read(new java.io.ByteArrayInputStream(stored));
        // Only the 1600x1200 photo remains, because the small one sat in front and was deleted.
        // Its width 1600 comes down to 1280.
        assertEquals(1280, up.getWidth());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored upload is JPEG and not the
        // source PNG.
        assertEquals(0xFF, stored[0] & 0xFF);
        assertEquals(0xD8, stored[1] & 0xFF);
    }

    /**
     * Checks happen in order: the type first, then the content. Neither refusal reaches the
     * server.
     */
    @Test
    public void complaintIsCheckedAndGoesWithoutPhotos() {
        login();
        ComplaintActivity a = launch(ComplaintActivity.class);
        int before = server.store().complaints.size();
        click(a.findViewById(R.id.include_confirm));
        assertEquals("请选择投诉类别", toast());
        pickType(a, "配送问题");
        click(a.findViewById(R.id.include_confirm));
        assertEquals("请输入投诉内容", toast());
        // settle lets pending work run, so a stray request would show up in the count below.
        settle();
        assertEquals(before, server.store().complaints.size());

        ((EditText) a.findViewById(R.id.et_complaint_content)).setText("送货太晚");
        // the server refuses a type it has dropped meanwhile: its word shows, the screen stays
        server.store().complaintType("1").isDel = "1";
        // The server marks type 1 deleted, so it refuses the submission and its message is shown
        // as a toast.
        click(a.findViewById(R.id.include_confirm));
        waitFor("the refusal", () -> "请选择投诉类别".equals(toast()));
        settle();
        assertFalse(a.isFinishing());
        assertEquals(before, server.store().complaints.size());

        // Restoring the type lets the same form go through unchanged.
        server.store().complaintType("1").isDel = "0";
        click(a.findViewById(R.id.include_confirm));
        waitFor("the complaint to be filed", a::isFinishing);
        // Nothing was added in between, so index before is the first new complaint.
        Store.Complaint c = server.store().complaints.get(before);
        assertEquals("1", c.typeId);
        // With no photos the images field is the empty string.
        assertEquals("", c.images);
    }

    @Test
    public void sixPhotosAtMostAndAFailedPickLeavesNoLoading() throws Exception {
        login();
        ComplaintActivity a = launch(ComplaintActivity.class);
        RecyclerView pics = a.findViewById(R.id.rv_complaint_pic);
        // Two photos are in, so the grid shows them plus the add tile.
        addPhotos(a, image("1.png", 60, 40), image("2.png", 60, 40));
        // 4 more may come: the picker takes the first 4 of 5
        File[] five = {image("3.png", 60, 40), image("4.png", 60, 40), image("5.png", 60, 40),
                image("6.png", 60, 40), image("7.png", 60, 40)};
        Intent request = openPicker(a);
        // The request carries these two extras when two photos are already present.
        assertEquals(7, request.getIntExtra("total", 0));
        assertEquals(3, request.getIntExtra("size", 0));
        handBack(a, request, pick(request, five));
        // CustomProgress.dialog is the static loading dialog. The wait also needs it cleared, so
        // compression has finished.
        waitFor("six photos", () -> pics.getAdapter().getItemCount() == 6 && CustomProgress.dialog == null);
        waitFor("the grid", () -> pics.getChildCount() == 6);
        for (int i = 0; i < 6; i++) {
            // At six photos no tile shows the add picture.
            assertEquals(View.GONE, pics.getChildAt(i).findViewById(R.id.defaultPic).getVisibility());
        }
        // a removal brings the add tile back
        click(pics.getChildAt(0).findViewById(R.id.deletePic));
        // Deleting one of six leaves five photos plus the add tile, six items again.
        assertEquals(6, pics.getAdapter().getItemCount());
        waitFor("the add tile", () -> pics.getChildCount() == 6
                && pics.getChildAt(5).findViewById(R.id.defaultPic).getVisibility() == View.VISIBLE);

        // a picture that can't be read: nothing comes back and no loading dialog stays
        Intent again = openPicker(a);
        // A file URI that cannot be read; pick returns null if the picker does not report OK, and
        // handBack then sends RESULT_CANCELED.
        Intent unreadable = new Intent().setData(Uri.fromFile(new File("/nonexistent/x.png")));
        handBack(a, again, pick(again, unreadable));
        settle();
        // Even with nothing returned, the loading dialog must not be left behind.
        assertNull(CustomProgress.dialog);
        assertEquals(6, pics.getAdapter().getItemCount());
    }

    // ---- J55 the complaint history

    @Test
    public void historyShowsComplaintsAndZoomsAPhoto() {
        login();
        Store.Complaint c = new Store.Complaint();
        c.id = "42";
        c.userId = USER_ID;
        c.typeId = "2";
        c.content = "西瓜不甜";
        c.createTime = "2024-05-06 10:00:00";
        // Three URLs joined by commas, the same format the filing test checks for one image.
        c.images = server.baseUrl() + "/img/p1.png," + server.baseUrl() + "/img/p2.png," + server.baseUrl() + "/img/p3.png";
        server.store().complaints.add(c);

        ComplaintActivity start = launch(ComplaintActivity.class);
        click(start.findViewById(R.id.tv_base_more));
        HistoryComplaintActivity h = next(HistoryComplaintActivity.class);
        RecyclerView rv = h.findViewById(R.id.rv_historyComplaint);
        // Two rows: this complaint first, then one the store already held.
        waitFor("the complaints", () -> rv.getChildCount() == 2);
        View first = rv.getChildAt(0);
        assertEquals("商品质量", text(first, R.id.item_tv_historyComplaint_type));
        assertEquals("西瓜不甜", text(first, R.id.item_tv_historyComplaint_content));
        assertEquals("2024-05-06 10:00:00", text(first, R.id.item_tv_historyComplaint_time));
        assertEquals("送货比约定时间晚了一个小时", text(rv.getChildAt(1), R.id.item_tv_historyComplaint_content));
        // The second complaint has no images, so its photo grid is hidden.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.item_rv_historyComplaint).getVisibility());

        RecyclerView grid = first.findViewById(R.id.item_rv_historyComplaint);
        waitFor("the photos", () -> grid.getChildCount() == 3);
        // Tapping the second photo opens the zoom dialog on index 1 of all three.
        click(grid.getChildAt(1).findViewById(R.id.item_iv_shopPic));
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertNotNull(zoom);
        assertTrue(zoom.isShowing());
        // find walks the dialog's decor view depth-first to reach its ViewPager.
        ViewPager pager = find(zoom.getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    // ---- J56 return orders

    @Test
    public void returnOrdersShowTheirGoods() {
        login();
        Store s = server.store();
        Store.ReturnOrder t = new Store.ReturnOrder();
        t.id = "90002";
        t.userId = USER_ID;
        t.orderNum = "TH202405070001";
        t.saleNum = "DD202405041100000003";
        t.state = "1";
        // 12.5 is shown with two decimals as ¥12.50.
        t.realMoney = 12.5;
        t.downTime = "2024-05-07 09:00:00";
        Store.ReturnLine l1 = new Store.ReturnLine();
        l1.goodsId = "503";
        // This line is 2 units at 4.5 each.
        l1.realNum = 2;
        l1.price = 4.5;
        Store.ReturnLine l2 = new Store.ReturnLine();
        l2.goodsId = "508";
        l2.realNum = 1;
        l2.price = 3.5;
        t.lines.add(l1);
        t.lines.add(l2);
        s.returns.add(t);

        ReturnOrderActivity a = launch(ReturnOrderActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_returnOrder);
        // Two rows: this order and one the store already held.
        waitFor("the return orders", () -> rv.getAdapter().getItemCount() == 2);
        View row = rv.getChildAt(0);
        assertEquals("原订单编号 : DD202405041100000003", text(row, R.id.item_tv_retrunOrder_oldOrderNum));
        assertEquals("退货编号 : TH202405070001", text(row, R.id.item_tv_retrunOrder_orderNum));
        // No remark was set, so the row shows the placeholder remark.
        assertEquals("备注 : 暂无备注", text(row, R.id.item_tv_retrunOrder_remark));
        assertEquals("合计金额 : ¥12.50", text(row, R.id.item_tv_retrunOrder_totalPrice));
        assertEquals("退货时间 : 2024-05-07 09:00:00", text(row, R.id.item_tv_retrunOrder_time));
        RecyclerView goods = row.findViewById(R.id.item_rv_retrunOrder);
        assertEquals(2, goods.getChildCount());
        assertEquals(s.product("503").title, text(goods.getChildAt(0), R.id.item_tv_retrunOrderGoods_title));
        // The unit price is formatted to two decimals and followed by the product's unit from the
        // store.
        assertEquals("4.50/" + s.product("503").unit, text(goods.getChildAt(0), R.id.item_tv_retrunOrderGoods_price));
        assertEquals("2", text(goods.getChildAt(0), R.id.item_tv_retrunOrderGoods_num));
        assertEquals("西红柿", text(goods.getChildAt(1), R.id.item_tv_retrunOrderGoods_title));
        assertEquals("备注 : 葡萄坏果", text(rv.getChildAt(1), R.id.item_tv_retrunOrder_remark));
        // The no-data picture stays hidden while the list has rows.
        assertEquals(View.GONE, a.findViewById(R.id.iv_returnOrder_noData).getVisibility());
    }

    // J56: a page that failed to load is asked for again by the next pull
    @Test
    public void returnOrdersRetryAFailedPage() {
        login();
        // Ten extra returns fill the first page, pushing the store's existing return onto page 2.
        for (int i = 0; i < 10; i++) {
            Store.ReturnOrder t = new Store.ReturnOrder();
            t.id = "9100" + i;
            t.userId = USER_ID;
            t.orderNum = "TH2024050800" + i;
            t.state = "1";
            t.downTime = "2024-05-08 09:00:0" + i;
            server.store().returns.add(t);
        }
        ReturnOrderActivity a = launch(ReturnOrderActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_returnOrder);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        // As the OrderTest comment says, the first pull fails and the next one asks for page 2
        // again.
        pullPastAFailure(a.findViewById(R.id.refresh_returnOrder), rv, "MyThOrderList", true);
        // 11 is the ten added plus the one held before.
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 11);
    }

    // ---- J57 my coupons

    @Test
    public void couponTabsAreFilled() {
        login();
        MyDiscountActivity a = launch(MyDiscountActivity.class);
        TabLayout tabs = a.findViewById(R.id.tab_recharge);
        assertEquals(3, tabs.getTabCount());
        assertArrayEquals(new String[]{"待使用", "已使用", "已过期"}, new String[]{tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()});
        ViewPager vp = a.findViewById(R.id.vp_recharge);
        // The TabLayout's first child is its tab strip; child 2 of the strip is the third tab.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        // Idling the main looper for two seconds lets the page switch and the lists load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, vp.getCurrentItem());
        TabFragmentAdapter pages = (TabFragmentAdapter) vp.getAdapter();
        // Pages 1 and 2 each show ten coupons. Tapping a row's 使用 button must not finish the
        // activity.
        for (int i = 1; i < 3; i++) {
            RecyclerView rv = pages.getItem(i).getView().findViewById(R.id.rv_myRecharge);
            assertEquals(10, rv.getAdapter().getItemCount());
            assertEquals("使用", text(rv.getChildAt(0), R.id.item_tv_homeDiscountAll_confirm));
            click(rv.getChildAt(0).findViewById(R.id.item_tv_homeDiscountAll_confirm));
        }
        assertFalse(a.isFinishing());

        // a pull up adds ten more; a pull down shows the first ten again
        View page = pages.getItem(1).getView();
        RecyclerView rv = page.findViewById(R.id.rv_myRecharge);
        // The list is scrolled to its last row so the upward drag reads as a pull for more.
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(page.findViewById(R.id.refresh_myRecharge), -300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Ten more are appended: 10 + 10 = 20.
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // At the top, a downward drag reloads page 1, which replaces the twenty with ten.
        drag(page.findViewById(R.id.refresh_myRecharge), 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    // ---- helpers

    private void pickType(ComplaintActivity a, String name) {
        // get reads the activity's private listType field, so the popup is opened only after the
        // types are loaded.
        waitFor("the complaint types", () -> ((List<?>) get(a, "listType")).size() == 4);
        click(a.findViewById(R.id.tv_complaint_type));
        // The popup is the latest PopupWindow the application's shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rv = popup.getContentView().findViewById(R.id.rv_dialogListBottom);
        waitFor("the type rows", () -> rv.getChildCount() == 4);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView row = rv.getChildAt(i).findViewById(R.id.item_tv_dialogListBottom);
            // contentEquals compares the row's CharSequence text without converting it first.
            if (name.contentEquals(row.getText())) {
                click(row);
                assertFalse(popup.isShowing());
                return;
            }
        }
        // This is reached only when no row matches the name.
        throw new AssertionError("no type " + name);
    }

    /** Taps the add tile and answers the picker with these files, as the system picker would. */
    private void addPhotos(ComplaintActivity a, File... files) {
        RecyclerView pics = a.findViewById(R.id.rv_complaint_pic);
        // The count before adding lets the waits expect count + files.length.
        int count = pics.getAdapter().getItemCount();
        Intent request = openPicker(a);
        handBack(a, request, pick(request, files));
        waitFor("the photos", () -> pics.getAdapter().getItemCount() == count + files.length);
        waitFor("the grid", () -> pics.getChildCount() == count + files.length);
        // the loading dialog that LuBan's work showed is gone
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgress);
        assertNull(CustomProgress.dialog);
    }

    private Intent openPicker(ComplaintActivity a) {
        RecyclerView pics = a.findViewById(R.id.rv_complaint_pic);
        // The last grid child is the add tile; clicking its defaultPic starts the picker for a
        // result.
        click(pics.getChildAt(pics.getChildCount() - 1).findViewById(R.id.defaultPic));
        // The captured request is later replayed into the picker and used as the key for handBack.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpLoadPicActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    private static Intent pick(Intent request, File... files) {
        // The first file creates the ClipData and the rest are added as items. files must not be
        // empty, or files[0] throws.
        ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        return pick(request, data);
    }

    /** UpLoadPicActivity opens the system picker, which answers with data; returns the picker's own result. */
    private static Intent pick(Intent request, Intent data) {
        // The picker is launched with the screen's own request, so it sees the same extras.
        UpLoadPicActivity picker = launch(UpLoadPicActivity.class, request);
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        // The system picker's answer is delivered as RESULT_OK carrying the given data.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, data);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // null stands for a picker that finished without RESULT_OK.
        return shadowOf(picker).getResultCode() == Activity.RESULT_OK ? result : null;
    }

    private static void handBack(ComplaintActivity a, Intent request, Intent result) {
        // A null result is handed back as RESULT_CANCELED.
        shadowOf(a).receiveResult(request, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
    }

    private static File image(String name, int w, int h) throws Exception {
        // Files go in a camera folder under the app's files dir. mkdirs does nothing when the
        // folder exists.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera");
        dir.mkdirs();
        File f = new File(dir, name);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Shifts bind looser than arithmetic, so red rises with x and green with y. For example,
        // in a 60x40 image, pixel (30, 20) gets red 30*255/60 = 127 and green 20*255/40 = 127,
        // giving 0x7F7F00.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, x * 255 / w << 16 | y * 255 / h << 8);
        ImageIO.write(img, "png", f);
        return f;
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // Depth-first search: the view itself, then children in order; the first match wins and
        // null means none.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static Object get(Object o, String name) {
        try {
            // getDeclaredField searches only the object's own class, not superclasses. Any
            // reflective failure becomes an AssertionError.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
