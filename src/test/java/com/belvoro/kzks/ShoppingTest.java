/*
 * Drives the shopping screens end to end under Robolectric: each test launches the home activity,
 * a goods detail or a share screen, taps real views, and checks both the rows on screen and the
 * server's store. The helpers below find goods lists by resource id and goods rows by title
 * prefix, while launching, clicking, waiting, login and the server itself come from AppTest.
 * Direct reads and edits of the store are mostly made while holding the server object's lock. The
 * tests that change cart counts log in first, and the logged-out tests check that login is asked
 * for and that the store keeps its seeded cart and favourites.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kzks.activity.GoodsDetailActivity;
import com.belvoro.kzks.activity.GoodsSpecsActivity;
import com.belvoro.kzks.activity.MainActivity;
import com.belvoro.kzks.activity.ShareActivity;
import com.belvoro.kzks.activity.car.SureOrderActivity;
import com.belvoro.kzks.activity.login.LoginActivity;
import com.belvoro.kzks.fragment.FiveFragment;
import com.belvoro.kzks.fragment.OneFragment;
import com.belvoro.kzks.fragment.ThreeFragment;
import com.belvoro.kzks.fragment.TwoFragment;
import com.belvoro.kzks.server.Store;
import com.belvoro.kzks.utils.UtilBox;
import com.bigkoo.convenientbanner.ConvenientBanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The shopping jobs (J9-J18, J58): the home and 常用 lists, a goods unit's count in the cart, the goods
 * detail with its spec sheet and share poster, and the order confirmation's coupon pop-up.
 */
public class ShoppingTest extends AppTest {

    // ---- J9 the home list

    @Test
    public void homeShowsCategoriesAndFiltersByCategoryAndKeyword() {
        // openHome returns only after the home goods list has bound rows, so the child views read
        // below already exist.
        MainActivity main = openHome();
        Fragment home = fragment(main, OneFragment.class);
        RecyclerView classes = home.getView().findViewById(R.id.rv_home_one);
        RecyclerView goods = goods(home);
        // Index 0, 全部, is the category chosen at start, so only its marker view is checked as
        // visible.
        assertEquals(Arrays.asList("全部", "水果", "蔬菜", "粮油"), texts(classes, R.id.item_tv_homeClass_name));
        assertEquals(View.VISIBLE, classes.getChildAt(0).findViewById(R.id.item_tv_homeClass).getVisibility());
        // The first page holds 10 goods, and the paging test shows the second page bringing it to
        // 14.
        assertEquals(10, goods.getAdapter().getItemCount());
        View first = goods.getChildAt(0);
        // Under 全部 the first row carries the header picture with the opening hours, and a later
        // check shows it gone in another category.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_llayout_homeGoods_banner).getVisibility());
        assertEquals("营业时间  08:00-20:00", text(first, R.id.item_tv_homeGoods_banner));
        assertEquals("红富士苹果(新鲜)", text(first, R.id.item_tv_homeGoods_name));

        // Index 3 is 粮油 in the strip order checked above, and the list reloads after the tap, so
        // the test waits rather than asserting at once.
        clickCategory(home, 3);
        waitFor("粮油's goods", () -> titles(goods).equals(Arrays.asList("东北大米", "花生油", "高筋面粉")));
        // The marker moves: it is INVISIBLE rather than GONE on 全部 and visible on the tapped 粮油.
        assertEquals(View.INVISIBLE, classes.getChildAt(0).findViewById(R.id.item_tv_homeClass).getVisibility());
        assertEquals(View.VISIBLE, classes.getChildAt(3).findViewById(R.id.item_tv_homeClass).getVisibility());
        // no header picture outside 全部
        assertEquals(View.GONE, goods.getChildAt(0).findViewById(R.id.item_llayout_homeGoods_banner).getVisibility());

        // the keyword searches within the chosen category
        search(home, "油");
        // Searching 油 inside 粮油 leaves only 花生油, so the keyword and the category filter apply
        // together.
        waitFor("the search", () -> titles(goods).equals(Arrays.asList("花生油")));
        View noData = home.getView().findViewById(R.id.iv_home_noData);
        assertEquals(View.GONE, noData.getVisibility());
        // 苹果 is a 水果 goods, not a 粮油 one, so the combined filter gives an empty list and the
        // no-data picture appears.
        search(home, "苹果");
        waitFor("the empty list", () -> goods.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void homeLoadsTheNextPageAndRefreshesFromTheFirst() {
        MainActivity main = openHome();
        Fragment home = fragment(main, OneFragment.class);
        RecyclerView goods = goods(home);
        View refresh = home.getView().findViewById(R.id.refresh_home);
        assertEquals(10, goods.getAdapter().getItemCount());

        // the first pull fails; the next asks for page 2 again
        pullPastAFailure(refresh, goods, "GetShop", true);
        // After the failed pull and its retry the adapter grows from 10 to 14, so page 2 adds four
        // goods and the failure neither repeats nor skips a page.
        waitFor("the second page", () -> goods.getAdapter().getItemCount() == 14);
        // Scrolling to position 13, the last of 14, binds the final row so its title can be read,
        // and 高筋面粉 is the last goods of the second page.
        scrollTo(goods, 13);
        assertEquals("高筋面粉", text(goods.getChildAt(goods.getChildCount() - 1), R.id.item_tv_homeGoods_name));

        // what the server holds now shows after a pull down, from the first page again
        synchronized (server) {
            // Renaming the first product on the server makes a reload visible, because the row can
            // only show 富士苹果 if the list is fetched again.
            server.store().products.get(0).title = "富士苹果";
        }
        // The refresh is made to get past a failed GetShopClass call first, whereas the next-page
        // pull got past a failed GetShop call.
        pullPastAFailure(refresh, goods, "GetShopClass", false);
        // A count of 10 again means the refresh dropped page 2 and restarted from page 1, and the
        // shown name adds (新鲜) to the new server title.
        waitFor("the first page again", () -> goods.getAdapter().getItemCount() == 10
                && "富士苹果(新鲜)".equals(text(goods.getChildAt(0), R.id.item_tv_homeGoods_name)));
        // A zero translation shows that the pulled-down list has sprung back into place.
        assertEquals(0f, goods.getTranslationY(), 0f);
    }

    // ---- J10 a unit's count from the lists

    @Test
    public void homeUnitCountReachesTheCartTheBadgeAndTheUsualList() {
        login();
        MainActivity main = openHome();
        Fragment home = fragment(main, OneFragment.class);
        RecyclerView goods = goods(home);
        TextView badge = main.findViewById(R.id.tv_main_num);
        // Logged in, the badge starts at 2, matching the two rows of the seeded cart.
        waitFor("the badge", () -> "2".equals(badge.getText().toString()));
        // The show button expands the row into its unit rows, and unit 1 of the apple is the one
        // the server cart records under 9002.
        click(row(goods, "红富士苹果").findViewById(R.id.item_tv_homeGoods_show));
        View jin = unit(goods, "红富士苹果", 1);
        // That unit sells from 5, so while its count is 0 the hint reads 5份起售.
        assertEquals("5份起售", text(jin, R.id.item_tv_homeGoods_hint));

        // + from 0 goes to the minimum 5
        click(jin.findViewById(R.id.item_iv_homeGoods_jia));
        assertEquals("5", text(unit(goods, "红富士苹果", 1), R.id.item_tv_homeGoods_num));
        waitFor("the server's cart", () -> inCart("9002") == 5);
        // The badge goes from 2 to 3 because the apple unit is a new cart row rather than extra
        // quantity on an old one, and the cart tab shows 3 rows for the same reason.
        waitFor("the badge", () -> "3".equals(badge.getText().toString()));
        RecyclerView cart = fragment(main, ThreeFragment.class).getView().findViewById(R.id.rv_car);
        waitFor("the cart tab's rows", () -> cart.getAdapter().getItemCount() == 3);

        // the 常用 list (the apple is on it) follows
        click(main.findViewById(R.id.ly2));
        // ly2 switches to the 常用 tab, and the apple is one of the seeded favourites, so its
        // expanded unit shows the same count of 5 as on home.
        RecyclerView usual = goods(fragment(main, TwoFragment.class));
        waitFor("the 常用 list", () -> row(usual, "红富士苹果") != null);
        click(row(usual, "红富士苹果").findViewById(R.id.item_tv_homeGoods_show));
        assertEquals("5", text(unit(usual, "红富士苹果", 1), R.id.item_tv_homeGoods_num));

        // back home: + once more, then − twice: 6, 5, and at the minimum straight to 0
        click(main.findViewById(R.id.ly1));
        // Starting from 5, one + gives 6, one − gives 5, and a second − at the minimum removes the
        // unit outright instead of going to 4.
        click(unit(goods, "红富士苹果", 1).findViewById(R.id.item_iv_homeGoods_jia));
        waitFor("6 in the cart", () -> inCart("9002") == 6);
        click(unit(goods, "红富士苹果", 1).findViewById(R.id.item_iv_homeGoods_jian));
        waitFor("5 in the cart", () -> inCart("9002") == 5);
        click(unit(goods, "红富士苹果", 1).findViewById(R.id.item_iv_homeGoods_jian));
        // At 0 the hint comes back in place of the count.
        assertEquals(View.VISIBLE, unit(goods, "红富士苹果", 1).findViewById(R.id.item_tv_homeGoods_hint).getVisibility());
        waitFor("the row out of the cart", () -> inCart("9002") == 0);
        // Once the apple row has left the cart, the badge falls back from 3 to 2.
        waitFor("the badge", () -> "2".equals(badge.getText().toString()));
    }

    @Test
    public void typedCountReachesTheCart() {
        login();
        MainActivity main = openHome();
        RecyclerView goods = goods(fragment(main, OneFragment.class));
        click(row(goods, "红富士苹果").findViewById(R.id.item_tv_homeGoods_show));
        // + from 0 first puts the minimum of 5 in the cart, so the dialog opens prefilled with 5.
        click(unit(goods, "红富士苹果", 1).findViewById(R.id.item_iv_homeGoods_jia));
        waitFor("5 in the cart", () -> inCart("9002") == 5);

        // Tapping the number opens the count dialog as a popup window.
        click(unit(goods, "红富士苹果", 1).findViewById(R.id.item_tv_homeGoods_num));
        PopupWindow dialog = popup();
        EditText count = dialog.getContentView().findViewById(R.id.et_dialogNum);
        assertEquals("5", count.getText().toString());
        // (the dialog's refusals: CartTest.theCountDialogKeepsTheMinimum)
        count.setText("12");
        // The confirm button closes the dialog, and the typed 12 reaches both the unit row and the
        // server cart.
        click(dialog.getContentView().findViewById(R.id.tv_dialogNum));
        assertFalse(dialog.isShowing());
        assertEquals("12", text(unit(goods, "红富士苹果", 1), R.id.item_tv_homeGoods_num));
        waitFor("12 in the cart", () -> inCart("9002") == 12);
    }

    @Test
    public void loggedOutCountOrMarkAsksForLoginAndChangesNothing() {
        MainActivity main = openHome();
        RecyclerView goods = goods(fragment(main, OneFragment.class));
        click(row(goods, "红富士苹果").findViewById(R.id.item_tv_homeGoods_show));
        // Logged out, the + on unit 0 starts LoginActivity, and the count view stays GONE, so no
        // local count is shown either.
        click(unit(goods, "红富士苹果", 0).findViewById(R.id.item_iv_homeGoods_jia));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.GONE, unit(goods, "红富士苹果", 0).findViewById(R.id.item_tv_homeGoods_num).getVisibility());
        // The 常用 mark also asks for login and stays unselected.
        click(row(goods, "红富士苹果").findViewById(R.id.item_tv_homeGoods_user));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(row(goods, "红富士苹果").findViewById(R.id.item_tv_homeGoods_user).isSelected());
        // The store is checked after settle and still holds the two seeded cart rows and the three
        // seeded favourites.
        settle();
        synchronized (server) {
            assertEquals(2, server.store().cart.size());
            assertEquals(3, server.store().users.get(0).favourites.size());
        }
    }

    @Test
    public void usualListCountReachesHome() {
        login();
        MainActivity main = openHome();
        RecyclerView goods = goods(fragment(main, OneFragment.class));
        click(main.findViewById(R.id.ly2));
        RecyclerView usual = goods(fragment(main, TwoFragment.class));
        // 土豆 is one of the three seeded favourites, and the test waits until its row is bound in
        // the 常用 list.
        waitFor("the 常用 list", () -> row(usual, "土豆") != null);
        click(row(usual, "土豆").findViewById(R.id.item_tv_homeGoods_show));
        // 1斤 of 土豆 sells from 10
        click(unit(usual, "土豆", 1).findViewById(R.id.item_iv_homeGoods_jia));
        // The 1斤 unit of 土豆 has a minimum of 10, so a single + puts 10 in the cart under 9061.
        waitFor("10 in the cart", () -> inCart("9061") == 10);

        click(main.findViewById(R.id.ly1));
        // Category index 2 is 蔬菜, where 土豆 is listed on home.
        clickCategory(fragment(main, OneFragment.class), 2);
        waitFor("蔬菜", () -> row(goods, "土豆") != null);
        click(row(goods, "土豆").findViewById(R.id.item_tv_homeGoods_show));
        // Expanded, the home row shows the 10 that were added from the 常用 tab.
        assertEquals("10", text(unit(goods, "土豆", 1), R.id.item_tv_homeGoods_num));
    }

    // ---- J11 / J14 the 常用 list

    @Test
    public void markAndUnmarkUsualGoods() {
        login();
        MainActivity main = openHome();
        RecyclerView goods = goods(fragment(main, OneFragment.class));
        // 香梨, product 502, is not a seeded favourite, so its mark starts unselected.
        View mark = row(goods, "香梨").findViewById(R.id.item_tv_homeGoods_user);
        assertFalse(mark.isSelected());
        click(mark);
        waitFor("the answer", () -> "已加入常用".equals(toast()));
        assertTrue(row(goods, "香梨").findViewById(R.id.item_tv_homeGoods_user).isSelected());
        synchronized (server) {
            // The server's favourites gain product id 502.
            assertTrue(server.store().users.get(0).favourites.contains("502"));
        }

        click(main.findViewById(R.id.ly2));
        RecyclerView usual = goods(fragment(main, TwoFragment.class));
        waitFor("香梨 in the 常用 list", () -> row(usual, "香梨") != null);
        // The three seeded favourites plus 香梨 make 4 rows.
        assertEquals(4, usual.getAdapter().getItemCount());
        click(row(usual, "香梨").findViewById(R.id.item_tv_homeGoods_user));
        waitFor("the answer", () -> "已取消常用".equals(toast()));
        // Unmarking inside the 常用 list removes the row from that list.
        assertNull(row(usual, "香梨"));
        synchronized (server) {
            assertFalse(server.store().users.get(0).favourites.contains("502"));
        }
        // the home list follows
        click(main.findViewById(R.id.ly1));
        // After the tab switch, home's mark for 香梨 clears too.
        waitFor("the home mark", () -> !row(goods, "香梨").findViewById(R.id.item_tv_homeGoods_user).isSelected());
    }

    @Test
    public void usualListShowsMyGoodsAndSearches() {
        login();
        MainActivity main = openHome();
        click(main.findViewById(R.id.ly2));
        Fragment two = fragment(main, TwoFragment.class);
        RecyclerView usual = goods(two);
        // The test waits for three bound rows, one for each seeded favourite.
        waitFor("the 常用 list", () -> usual.getChildCount() == 3);
        // The category strip of the 常用 tab holds only the single entry 常用清单.
        assertEquals(Arrays.asList("常用清单"), texts(two.getView().findViewById(R.id.rv_home_one), R.id.item_tv_homeClass_name));
        assertEquals(Arrays.asList("红富士苹果(新鲜)", "土豆", "西红柿"), titles(usual));
        assertTrue(usual.getChildAt(0).findViewById(R.id.item_tv_homeGoods_user).isSelected());
        // The header picture is absent from the first row here, unlike the first home row under
        // 全部.
        assertEquals(View.GONE, usual.getChildAt(0).findViewById(R.id.item_llayout_homeGoods_banner).getVisibility());

        search(two, "西红");
        waitFor("the search", () -> titles(usual).equals(Arrays.asList("西红柿")));
        // 香梨 is not in this user's 常用 list, so the search gives an empty list and the no-data
        // picture.
        search(two, "香梨");
        waitFor("the empty list", () -> usual.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, two.getView().findViewById(R.id.iv_home_noData).getVisibility());
    }

    @Test
    public void usualListRetriesAFailedPage() {
        login();
        synchronized (server) {
            server.store().user(USER_ID).favourites.clear();
            // Marking every product as a favourite makes the 常用 list long enough to need a second
            // page.
            for (Store.Product p : server.store().products) server.store().user(USER_ID).favourites.add(p.id);
        }
        MainActivity main = openHome();
        click(main.findViewById(R.id.ly2));
        Fragment two = fragment(main, TwoFragment.class);
        RecyclerView usual = goods(two);
        // As on home, page 1 holds 10 rows.
        waitFor("page 1", () -> usual.getAdapter().getItemCount() == 10);
        pullPastAFailure(two.getView().findViewById(R.id.refresh_home), usual, "GetUserCart", true);
        // After the failed pull and its retry the list reaches the full product count, so page 2
        // loaded everything that page 1 left out.
        waitFor("page 2", () -> usual.getAdapter().getItemCount() == server.store().products.size());
    }

    // ---- J12 / J13 from a home row

    @Test
    public void headerPictureOpensTheGroupBuyTab() {
        MainActivity main = openHome();
        RecyclerView goods = goods(fragment(main, OneFragment.class));
        // The header picture sits on the first row under 全部.
        click(goods.getChildAt(0).findViewById(R.id.item_iv_homeGoods));
        // Tapping it switches MainActivity to the fifth tab, hides home, and colours the tab label
        // tv5 with the theme colour.
        assertTrue(fragment(main, FiveFragment.class).isVisible());
        assertFalse(fragment(main, OneFragment.class).isVisible());
        assertEquals(ContextCompat.getColor(main, R.color.themeColor), ((TextView) main.findViewById(R.id.tv5)).getCurrentTextColor());
    }

    @Test
    public void goodsRowOpensItsDetail() {
        MainActivity main = openHome();
        RecyclerView goods = goods(fragment(main, OneFragment.class));
        click(row(goods, "香梨").findViewById(R.id.item_llayout_homeGoods));
        // The row body starts GoodsDetailActivity, and next picks up the started activity so its
        // title can be read.
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitFor("the detail", () -> "香梨".equals(text(detail, R.id.tv_goodsDetail_title)));
    }

    // ---- J15-J18 the goods detail

    @Test
    public void detailShowsTheGoods() {
        login();
        // Product 501 is the apple.
        GoodsDetailActivity detail = detail("501");
        assertEquals("红富士苹果(新鲜)", text(detail, R.id.tv_goodsDetail_title));
        assertEquals("箱/斤", text(detail, R.id.tv_goodsDetail_type));
        // The price shows as ¥ followed by two decimals.
        assertEquals("¥ 3.40", text(detail, R.id.tv_goodsDetail_price));
        assertEquals("/斤", text(detail, R.id.tv_goodsDetail_unit));
        assertTrue(text(detail, R.id.tv_goodsDetail_content).contains("按斤计价,规格:箱/斤"));
        // The cart count reads 2, the seeded cart rows of the logged-in user.
        assertEquals("2", text(detail, R.id.tv_goodsDetail_carNum));
        ConvenientBanner<?> banner = detail.findViewById(R.id.banner_goodsDetail);
        // The banner's first child is its ViewPager, and it holds 3 pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void specSheetAddsToTheCartAndTheDetailAndListsFollow() {
        login();
        MainActivity main = openHome();
        RecyclerView home = goods(fragment(main, OneFragment.class));
        // Expanding 香梨 on home before opening the detail lets the test see home fold the row up
        // again when it reloads.
        click(row(home, "香梨").findViewById(R.id.item_tv_homeGoods_show));
        GoodsDetailActivity detail = detail("502");
        click(detail.findViewById(R.id.tv_goodsDetail_add));
        GoodsSpecsActivity specs = next(GoodsSpecsActivity.class);
        RecyclerView rows = specs.findViewById(R.id.rv_goodsSpecs);
        assertEquals("香梨", text(specs, R.id.tv_goodsSpecs_name));
        // The sheet's price drops the ¥ sign and adds the unit, giving 2.40/斤.
        assertEquals("2.40/斤", text(specs, R.id.tv_goodsSpecs_price));
        // Row 1 is the box unit, 1箱15斤, and row 0 is the 1斤 unit used below.
        assertEquals("1箱15斤", text(rows.getChildAt(1), R.id.item_tv_homeGoods_type));

        // 1斤 of 香梨: + to the minimum 5, then a typed 8
        click(rows.getChildAt(0).findViewById(R.id.item_iv_homeGoods_jia));
        assertEquals("5", text(rows.getChildAt(0), R.id.item_tv_homeGoods_num));
        waitFor("5 in the cart", () -> inCart("9010") == 5);
        // The new 9010 row lifts the detail's cart count from 2 to 3.
        waitFor("the detail's cart count", () -> "3".equals(text(detail, R.id.tv_goodsDetail_carNum)));
        // the home list reloads (its rows fold up again) with the new count
        waitFor("the home list", () -> "选规格".equals(text(row(home, "香梨"), R.id.item_tv_homeGoods_show)));
        click(row(home, "香梨").findViewById(R.id.item_tv_homeGoods_show));
        assertEquals("5", text(unit(home, "香梨", 0), R.id.item_tv_homeGoods_num));
        click(rows.getChildAt(0).findViewById(R.id.item_tv_homeGoods_num));
        EditText count = popup().getContentView().findViewById(R.id.et_dialogNum);
        // A typed 8 replaces the 5 through the same count dialog as on the home list.
        count.setText("8");
        click(popup().getContentView().findViewById(R.id.tv_dialogNum));
        waitFor("8 in the cart", () -> inCart("9010") == 8);

        // The confirm button finishes the sheet.
        click(specs.findViewById(R.id.tv_goodsSpecs_confirm));
        assertTrue(specs.isFinishing());
    }

    @Test
    public void loggedOutSpecSheetAsksForLoginAndClosesOnReturn() {
        GoodsDetailActivity detail = detail("502");
        click(detail.findViewById(R.id.tv_goodsDetail_add));
        // The sheet is built by hand from the intent the detail started, which gives a controller
        // that can drive its lifecycle later.
        ActivityController<GoodsSpecsActivity> sheet = Robolectric.buildActivity(GoodsSpecsActivity.class, started()).setup();
        RecyclerView rows = sheet.get().findViewById(R.id.rv_goodsSpecs);
        click(rows.getChildAt(0).findViewById(R.id.item_iv_homeGoods_jia));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The count stays GONE because nothing was added while logged out.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.item_tv_homeGoods_num).getVisibility());
        // back from the login screen, the sheet closes
        sheet.pause().stop().restart();
        // Pausing, stopping and restarting stand in for the return from the login screen, and the
        // sheet is finishing after the restart.
        assertTrue(sheet.get().isFinishing());
        settle();
        synchronized (server) {
            // The server cart still holds only its two seeded rows.
            assertEquals(2, server.store().cart.size());
        }
    }

    @Test
    public void cartButtonOpensTheCartTab() {
        login();
        MainActivity main = openHome();
        GoodsDetailActivity detail = detail("501");
        // The cart button closes the detail and switches the home activity, which was opened
        // first, to its cart tab.
        click(detail.findViewById(R.id.rlayout_goodsDetail_car));
        assertTrue(detail.isFinishing());
        assertTrue(fragment(main, ThreeFragment.class).isVisible());
        assertFalse(fragment(main, OneFragment.class).isVisible());
    }

    @Test
    public void loggedOutCartButtonAsksForLogin() {
        MainActivity main = openHome();
        GoodsDetailActivity detail = detail("501");
        click(detail.findViewById(R.id.rlayout_goodsDetail_car));
        // Logged out, the button starts LoginActivity, and home keeps its first tab.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(fragment(main, OneFragment.class).isVisible());
    }

    // ---- J17 the share poster

    @Test
    public void posterIsSavedAndSharedToWeChat() {
        // Storage permission is granted up front, so the poster is written without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsDetailActivity detail = detail("503");
        click(detail.findViewById(R.id.tv_goodsDetail_share));
        ShareActivity share = next(ShareActivity.class);
        // The share screen shows product 503's name, its price with the unit, and its spec.
        assertEquals("赣南脐橙", text(share, R.id.tv_share_name));
        assertEquals("3.90/斤", text(share, R.id.tv_share_price));
        assertEquals("箱/斤", text(share, R.id.tv_share_type));

        // no WeChat on this device
        click(share.findViewById(R.id.llayout_share_confirm));
        // Confirming writes exactly one non-empty poster file into the share folder before the
        // share choice pops up.
        assertEquals(1, posters().size());
        assertTrue(posters().get(0).length() > 0);
        click(popup().getContentView().findViewById(R.id.tv_dialogShare_weChat));
        // With no package named com.tencent.mm installed, choosing WeChat fails with 分享失败.
        assertEquals("分享失败", toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package of that name through the shadow package manager makes WeChat look
        // installed.
        shadowOf(share.getPackageManager()).installPackage(weChat);
        click(share.findViewById(R.id.llayout_share_confirm));
        click(popup().getContentView().findViewById(R.id.tv_dialogShare_wxCircle));
        // The wxCircle choice then reports 分享成功, and the popup is gone.
        assertEquals("分享成功", toast());
        assertNull(popup());
    }

    @Test
    public void refusedStoragePermissionSharesNothing() {
        // The share screen is launched directly with title, price and unit extras, and storage
        // permission is not granted in this test.
        ShareActivity share = launch(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("title", "香梨").putExtra("price", "2.40").putExtra("unit", "斤"));
        click(share.findViewById(R.id.llayout_share_confirm));
        String[] asked = shadowOf(share).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The result handler is called by hand with the request code of the last request,
        // answering PERMISSION_DENIED.
        share.onRequestPermissionsResult(shadowOf(share).getLastRequestedPermission().requestCode, asked,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // Idling the main looper runs anything the handler posted before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // No share popup opened and no poster file was written.
        assertEquals(0, posters().size());
    }

    // ---- J58 the coupon pop-up of the order confirmation

    @Test
    public void couponPopUpOpensAndCloses() {
        SureOrderActivity sure = orderFromCart();
        click(sure.findViewById(R.id.tv_sureOrder_discount));
        View coupons = popup().getContentView();
        // The coupon list in the pop-up has 9 entries.
        assertEquals(9, ((RecyclerView) coupons.findViewById(R.id.rv_dialog_discount)).getAdapter().getItemCount());
        // The close icon dismisses the pop-up.
        click(coupons.findViewById(R.id.iv_dialogDiscount_no));
        assertNull(popup());
    }

    // ---- helpers

    private static MainActivity openHome() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView goods = goods(fragment(main, OneFragment.class));
        // Waiting for a bound child matters because row and unit search child views, not adapter
        // items.
        waitFor("the home goods", () -> goods.getChildCount() > 0);
        return main;
    }

    private static GoodsDetailActivity detail(String id) {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id));
        // The detail is opened by product id through the id extra, and the helper returns once the
        // detail's content layout turns visible.
        waitFor("the goods detail", () -> detail.findViewById(R.id.llayout_goodsDetail).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static RecyclerView goods(Fragment f) {
        // The home and 常用 fragments both keep their goods list under rv_home_two, so one helper
        // serves both.
        return f.getView().findViewById(R.id.rv_home_two);
    }

    private static void search(Fragment f, String keyword) {
        EditText search = f.getView().findViewById(R.id.et_home_search);
        search.setText(keyword);
        // Setting the text alone does not search, so the search editor action is fired as the
        // keyboard's search key would fire it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the n-th category of a goods page. */
    private static void clickCategory(Fragment f, int n) {
        RecyclerView classes = f.getView().findViewById(R.id.rv_home_one);
        // n counts the bound children of the strip, not adapter positions.
        click(classes.getChildAt(n).findViewById(R.id.item_tv_homeClass_name));
    }

    /** The shown goods row whose title starts so, or null. */
    private static View row(RecyclerView rv, String title) {
        // Only bound children are searched, so a row that is off screen gives null, and matching
        // by prefix lets 红富士苹果 find 红富士苹果(新鲜).
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), R.id.item_tv_homeGoods_name).startsWith(title)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The i-th unit row of an expanded goods row. */
    private static View unit(RecyclerView rv, String title, int i) {
        View row = row(rv, title);
        // The call fails with the title as message when the row is not on screen, and the next
        // check fails if the row is not expanded.
        assertNotNull(title, row);
        RecyclerView units = row.findViewById(R.id.item_rv_homeGoods);
        assertEquals(View.VISIBLE, units.getVisibility());
        return units.getChildAt(i);
    }

    private static List<String> titles(RecyclerView rv) {
        return texts(rv, R.id.item_tv_homeGoods_name);
    }

    /** The poster pictures saved so far. */
    private static List<File> posters() {
        // listFiles gives null when the share folder does not exist yet, and that case counts as
        // no posters.
        File[] files = new File(UtilBox.getPath(RuntimeEnvironment.getApplication(), "share")).listFiles();
        return files == null ? new ArrayList<File>() : Arrays.asList(files);
    }

    private static void scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // scrollToPosition only asks for a layout, so the main looper is idled to run it and bind
        // the target row.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
