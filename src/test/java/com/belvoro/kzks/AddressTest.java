/*
 * Robolectric tests of the shop-address screens: the list with its default and delete actions, the
 * add and edit form, the map picker and the place search. Screens are chained by hand. The form
 * starts the map for a result and the map starts the search for a result, and handBack gives each
 * finished screen's result to the screen that started it. Assertions check both the widgets and
 * the fake server's stored addresses, where the signed-in user starts with 801 and 802. Map tests
 * either set a device fix or rely on the point handed to the map.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.belvoro.kzks.activity.mine.AddAdsActivity;
import com.belvoro.kzks.activity.mine.AddressActivity;
import com.belvoro.kzks.activity.mine.InputTipsActivity;
import com.belvoro.kzks.activity.mine.LocationSourceActivity;
import com.belvoro.kzks.server.Store;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J39-J42: the address list, its default and deletes, adding an address on the map, editing one. */
public class AddressTest extends AppTest {

    /** J39, J40: the list, 设为默认 (one default at a time), 删除 after the dialog, and the empty picture. */
    @Test
    public void listSetDefaultAndDelete() {
        login();
        AddressActivity a = launch(AddressActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_choiceAddress);
        // The list fills after the server answers, so the test waits for two rows; the first row,
        // 801, is the default.
        waitFor("the addresses", () -> rv.getChildCount() == 2);
        assertEquals("张三水果店", text(rv.getChildAt(0), R.id.item_tv_address_name));
        assertEquals("默认地址", text(rv.getChildAt(0), R.id.item_tv_address_chick));
        assertEquals("设为默认", text(rv.getChildAt(1), R.id.item_tv_address_chick));

        // Making row 1 the default must take the mark away from row 0, and the store afterwards
        // shows only 802 as default.
        click(rv.getChildAt(1).findViewById(R.id.item_tv_address_chick));
        waitFor("802 the default", () -> "默认地址".equals(text(rv.getChildAt(1), R.id.item_tv_address_chick)));
        assertEquals("设为默认", text(rv.getChildAt(0), R.id.item_tv_address_chick));
        assertFalse(address("801").isDefault);
        assertTrue(address("802").isDefault);

        // 删除: nothing goes before the dialog is confirmed
        click(rv.getChildAt(0).findViewById(R.id.item_tv_address_del));
        View dialog = popup().getContentView();
        assertEquals("确认删除该地址?", text(dialog, R.id.tv_dialog_msg));
        click(dialog.findViewById(R.id.tv_dialog_cancel));
        // settle runs any pending work, so a delete sent on cancel would show up in the count.
        settle();
        assertEquals(2, rv.getAdapter().getItemCount());
        click(rv.getChildAt(0).findViewById(R.id.item_tv_address_del));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        // The delete is checked in the adapter and in the store, and the remaining row shifts up
        // to position 0.
        waitFor("801 gone", () -> rv.getAdapter().getItemCount() == 1);
        assertNull(address("801"));
        assertEquals("张三二店", text(rv.getChildAt(0), R.id.item_tv_address_name));
        assertEquals(View.GONE, a.findViewById(R.id.iv_choiceAddress_noData).getVisibility());

        click(rv.getChildAt(0).findViewById(R.id.item_tv_address_del));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        // The empty picture shows only after the last address has gone.
        waitFor("the empty picture", () -> a.findViewById(R.id.iv_choiceAddress_noData).getVisibility() == View.VISIBLE);
        assertTrue(server.store().addresses(USER_ID).isEmpty());
    }

    /** J40: a second 删除 confirmed before the first one's answer shows removes the address it was for. */
    @Test
    public void twoQuickDeletes() throws InterruptedException {
        login();
        AddressActivity a = launch(AddressActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_choiceAddress);
        waitFor("the addresses", () -> rv.getChildCount() == 2);
        click(rv.getChildAt(0).findViewById(R.id.item_tv_address_del));
        // performClick and polling the store rather than the list aim to confirm the second delete
        // before the first delete's answer is shown.
        popup().getContentView().findViewById(R.id.tv_dialog_confirm).performClick();
        while (address("801") != null) Thread.sleep(5);
        Thread.sleep(200);
        // In the list not yet updated, row 1 is still 802. The empty picture appears only if that
        // delete removed 802 and not whatever now sits at position 1.
        rv.getChildAt(1).findViewById(R.id.item_tv_address_del).performClick();
        popup().getContentView().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor("the empty picture", () -> a.findViewById(R.id.iv_choiceAddress_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** J41: leaving the map before any location came ends its poll. */
    @Test
    public void leavingTheMapEndsItsPoll() throws InterruptedException {
        // The whole lifecycle runs with no location ever delivered. After destroy and 700 ms, an
        // idle main looper shows that nothing keeps rescheduling itself.
        Robolectric.buildActivity(LocationSourceActivity.class).create().start().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(700);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * J41: 新增地址, the map centred on the device's fix and its address, the place search of that city
     * (保定易县 is searched as 易县), a place picked, the area and detail back on the form, 保存.
     */
    @Test
    public void addAddressOnTheMap() {
        login();
        // The map must centre on this fix, which camera() prints as 39.353000,115.497000.
        deviceFix(39.3530, 115.4970);
        AddressActivity list = launch(AddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_choiceAddress);
        waitFor("the addresses", () -> rv.getChildCount() == 2);
        click(list.findViewById(R.id.tv_choiceAddress_confirm));
        AddAdsActivity form = next(AddAdsActivity.class);
        assertEquals("添加店铺地址", text(form.getWindow().getDecorView(), R.id.tv_base_title));
        type(form, R.id.et_addAds_name, "李四超市");
        type(form, R.id.et_addAds_phone, "13900001111");

        click(form.findViewById(R.id.llayout_addAds_chickCity));
        // The form starts the map for a result; the test launches that intent itself and hands the
        // result back later.
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        LocationSourceActivity map = launch(LocationSourceActivity.class, toMap.intent);
        TextView address = map.findViewById(R.id.tv_locationSource_address);
        waitFor("the fix's address", () -> address.length() > 0);
        assertEquals("河北省保定市易县易州镇燕都路88号易县农贸市场附近", address.getText().toString());
        assertEquals("39.353000,115.497000", camera(map));

        click(map.findViewById(R.id.tv_locationSource));
        ShadowActivity.IntentForResult toSearch = shadowOf(map).getNextStartedActivityForResult();
        // The search is limited to the city taken from the fix's address.
        assertEquals("保定市", toSearch.intent.getStringExtra("city"));
        InputTipsActivity search = launch(InputTipsActivity.class, toSearch.intent);
        RecyclerView places = search.findViewById(R.id.rv_inputTips);
        searchFor(search, "保定易县");
        // A first page holds ten places.
        waitFor("a page of places", () -> places.getAdapter().getItemCount() == 10);
        assertEquals("易县人民政府", text(places.getChildAt(0), R.id.item_tv_inputTips_name));
        assertEquals("易州镇朝阳路1号", text(places.getChildAt(0), R.id.item_tv_inputTips_ads));
        // Tapping row 3 picks that place and finishes the search screen.
        click(places.getChildAt(3));
        assertEquals("易县中学", text(places.getChildAt(3), R.id.item_tv_inputTips_name));
        assertTrue(search.isFinishing());
        handBack(map, toSearch, search);
        waitFor("the place's address", () -> address.getText().toString().endsWith("易县中学"));
        // After the result comes back, the map moves to the picked place's point.
        assertEquals("39.355614,115.492842", camera(map));

        click(map.findViewById(R.id.tv_locationSource_confirm));
        handBack(form, toMap, map);
        // The form's area shows province, city and district only, while the detail field gets the
        // full address ending in the place name; the user then edits the detail.
        assertEquals("河北省保定市易县", text(form.getWindow().getDecorView(), R.id.tv_addAds_chickAds));
        EditText detail = form.findViewById(R.id.et_addAds_detailAds);
        assertEquals("河北省保定市易县易州镇易水路36号易县中学", detail.getText().toString());
        type(form, R.id.et_addAds_detailAds, "易县易州镇易水路36号东门");

        click(form.findViewById(R.id.include_confirm));
        waitFor("saved", form::isFinishing);
        assertEquals("添加成功", toast());
        // The new address is the last in the store, and its lat and lng are the picked point's,
        // kept as six-decimal strings.
        List<Store.Address> mine = server.store().addresses(USER_ID);
        Store.Address added = mine.get(mine.size() - 1);
        assertEquals("李四超市", added.userName);
        assertEquals("13900001111", added.telphone);
        assertEquals("易县易州镇易水路36号东门", added.detail);
        assertEquals("39.355614", added.lat);
        assertEquals("115.492842", added.lng);
        // The list reloads to three rows, and settle lays out the new row before it is read.
        waitFor("the list follows", () -> rv.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("李四超市", text(rv.getChildAt(2), R.id.item_tv_address_name));
        assertEquals("易县易州镇易水路36号东门", text(rv.getChildAt(2), R.id.item_tv_address_ads));
    }

    /** J41 rules: the checks in order, each with its toast, and nothing sent while one fails. */
    @Test
    public void addAddressChecksInOrder() {
        login();
        AddAdsActivity form = launch(AddAdsActivity.class);
        View save = form.findViewById(R.id.include_confirm);
        // Each save shows the toast of the first failing rule. Fields are filled in order so that
        // each rule fires once, and 12345678901 is refused despite having eleven digits.
        click(save);
        assertEquals("请输入店铺名称", toast());
        type(form, R.id.et_addAds_name, "李四超市");
        click(save);
        assertEquals("请输入手机号码", toast());
        type(form, R.id.et_addAds_phone, "12345678901");
        click(save);
        assertEquals("请输入正确的手机号码", toast());
        type(form, R.id.et_addAds_phone, "13900001111");
        click(save);
        assertEquals("请选择收货地址", toast());

        // a point from the map; then the detail emptied
        click(form.findViewById(R.id.tv_addAds_detailAds));
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(LocationSourceActivity.class.getName(), toMap.intent.getComponent().getClassName());
        // receiveResult fakes the map's answer with the extras it returns (lon, lat, province,
        // city, distance, detail), so no map runs.
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK, new Intent().putExtra("lon", "115.492842")
                .putExtra("lat", "39.355614").putExtra("province", "河北省").putExtra("city", "保定市")
                .putExtra("distance", "易县").putExtra("detail", "易州镇易水路36号"));
        // Emptying the detail the map filled triggers the last rule.
        type(form, R.id.et_addAds_detailAds, "");
        click(save);
        assertEquals("请输入详细地址", toast());
        settle();
        // The store still holds only the user's two addresses, so no failed save reached the
        // server.
        assertEquals(2, server.store().addresses(USER_ID).size());
        assertFalse(form.isFinishing());
    }

    /**
     * J42 with the map: without a device fix the map opens on the address's own point; a new point's
     * area and detail are saved once, not the area twice.
     */
    @Test
    public void editOnTheMapWithoutFix() {
        login();
        // Location is granted but no fix is set, so the map must fall back to the address's own
        // point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AddAdsActivity form = launch(AddAdsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAdsActivity.class).putExtra("id", "802"));
        EditText name = form.findViewById(R.id.et_addAds_name);
        waitFor("the address", () -> name.length() > 0);
        click(form.findViewById(R.id.llayout_addAds_chickCity));
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        // The form passes the loaded address's longitude to the map as a six-decimal string.
        assertEquals("114.490200", toMap.intent.getStringExtra("lon"));
        LocationSourceActivity map = launch(LocationSourceActivity.class, toMap.intent);
        TextView address = map.findViewById(R.id.tv_locationSource_address);
        waitFor("the given point's address", () -> address.length() > 0);
        assertEquals("38.042100,114.490200", camera(map));
        assertEquals("河北省石家庄市新华区和平西路215号河北医科大学第二医院附近", address.getText().toString());

        click(map.findViewById(R.id.tv_locationSource_confirm));
        handBack(form, toMap, map);
        assertEquals("河北省石家庄市新华区", text(form.getWindow().getDecorView(), R.id.tv_addAds_chickAds));
        click(form.findViewById(R.id.include_confirm));
        waitFor("saved", form::isFinishing);
        // Confirming without moving the map still saves the map's full address as the detail, and
        // lat is stored as 38.0421.
        assertEquals("河北省石家庄市新华区和平西路215号河北医科大学第二医院附近", address("802").detail);
        assertEquals("38.0421", address("802").lat);
    }

    /** J42: 编辑 loads the address, a change is saved, the list follows. */
    @Test
    public void editAddress() {
        login();
        AddressActivity list = launch(AddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_choiceAddress);
        waitFor("the addresses", () -> rv.getChildCount() == 2);
        // Row 0 is 801, so its edit button opens the form titled 编辑地址, filled from the server.
        click(rv.getChildAt(0).findViewById(R.id.item_tv_address_edit));
        AddAdsActivity form = next(AddAdsActivity.class);
        assertEquals("编辑地址", text(form.getWindow().getDecorView(), R.id.tv_base_title));
        EditText name = form.findViewById(R.id.et_addAds_name);
        waitFor("the address", () -> name.length() > 0);
        assertEquals("张三水果店", name.getText().toString());
        assertEquals("13812345678", text(form.getWindow().getDecorView(), R.id.et_addAds_phone));
        assertEquals("河北省石家庄市长安区建设北大街1号", text(form.getWindow().getDecorView(), R.id.et_addAds_detailAds));

        type(form, R.id.et_addAds_name, "张三水果总店");
        type(form, R.id.et_addAds_detailAds, "河北省石家庄市长安区建设北大街3号");
        click(form.findViewById(R.id.include_confirm));
        waitFor("saved", form::isFinishing);
        Store.Address edited = address("801");
        assertEquals("张三水果总店", edited.userName);
        assertEquals("河北省石家庄市长安区建设北大街3号", edited.detail);
        // The latitude is kept, since the edit never went through the map.
        assertEquals("38.043027", edited.lat);
        // The list shows the change on return without any manual refresh.
        waitFor("the list follows", () -> "张三水果总店".equals(text(rv.getChildAt(0), R.id.item_tv_address_name)));
        assertEquals("河北省石家庄市长安区建设北大街3号", text(rv.getChildAt(0), R.id.item_tv_address_ads));
    }

    /** J41 place search: pull up for the next page, pull down for the first again; a new keyword starts at page 1. */
    @Test
    public void placeSearchPages() {
        InputTipsActivity search = launch(InputTipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputTipsActivity.class).putExtra("city", "保定市"));
        RecyclerView places = search.findViewById(R.id.rv_inputTips);
        View refresh = search.findViewById(R.id.refresh_inputTips);
        searchFor(search, "易县");
        waitFor("a page of places", () -> places.getAdapter().getItemCount() == 10);
        // At the last row, dragging the refresh view up (a negative distance) loads one more
        // place, making 11. At the top, a downward drag reloads page 1, back to 10.
        places.scrollToPosition(9);
        settle();
        drag(refresh, -300);
        waitFor("the next page", () -> places.getAdapter().getItemCount() == 11);
        places.scrollToPosition(0);
        settle();
        drag(refresh, 300);
        waitFor("the first page again", () -> places.getAdapter().getItemCount() == 10);

        places.scrollToPosition(9);
        settle();
        drag(refresh, -300);
        waitFor("the next page", () -> places.getAdapter().getItemCount() == 11);
        // A new keyword after paging replaces the list with that search's first page, two places,
        // instead of adding to the 11.
        searchFor(search, "竞秀");
        waitFor("the new search", () -> places.getAdapter().getItemCount() == 2);
        places.scrollToPosition(0);
        settle();
        assertEquals("保定站", text(places.getChildAt(0), R.id.item_tv_inputTips_name));

        // The clean icon empties both the list and the search box.
        click(search.findViewById(R.id.iv_inputTips_clean));
        assertEquals(0, places.getAdapter().getItemCount());
        assertEquals("", text(search.getWindow().getDecorView(), R.id.et_inputTips_search));
    }

    // ---- helpers

    private static Store.Address address(String id) {
        return server.store().address(id);
    }

    /** The map's centre, "lat,lng" to six places. */
    private static String camera(LocationSourceActivity map) {
        // Reads the 2D map's camera target; Locale.ROOT keeps a dot as the decimal mark under any
        // default locale.
        LatLng t = ((MapView) map.findViewById(R.id.mv_location_source)).getMap().getCameraPosition().target;
        return String.format(Locale.ROOT, "%.6f,%.6f", t.latitude, t.longitude);
    }

    /** The keyword typed and the keyboard's search key pressed. */
    private static void searchFor(InputTipsActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_inputTips_search);
        box.setText(keyword);
        // Sending IME_ACTION_SEARCH starts the search just as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The finished activity's result, handed to the one that started it for a result. */
    private static void handBack(Activity below, ShadowActivity.IntentForResult started, Activity done) {
        assertTrue(done.isFinishing());
        // The finished screen's result code and intent go to its starter under the original
        // request, and settle then runs the starter's handling of them.
        shadowOf(below).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }
}
