/*
 * Robolectric tests of the app shell against the in-process server: the launcher guide, the five
 * main tabs and the login they may ask for, leaving by a double Back, the cart badge, and the
 * update check with its download and install. Tests drive the screens by clicks and compare what
 * they show with the server's store. Where the app holds state the test cannot reach otherwise,
 * the test reaches it directly. Reflection moves MainActivity's last-Back time and clears
 * FileProvider's static cache. A temporary SecurityManager turns System.exit into a recorded
 * status. Permission answers are delivered by calling onRequestPermissionsResult by hand.
 */
package com.belvoro.kzks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.kzks.activity.GuideActivity;
import com.belvoro.kzks.activity.MainActivity;
import com.belvoro.kzks.activity.login.LoginActivity;
import com.belvoro.kzks.dialog.DialogBack;
import com.belvoro.kzks.fragment.FiveFragment;
import com.belvoro.kzks.fragment.FourFragment;
import com.belvoro.kzks.fragment.OneFragment;
import com.belvoro.kzks.fragment.ThreeFragment;
import com.belvoro.kzks.fragment.TwoFragment;
import com.belvoro.kzks.server.ShopServer;
import com.belvoro.kzks.server.Store;
import com.belvoro.kzks.utils.UtilBox;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app shell: the guide (J1), the five tabs and leaving the app (J2), the cart badge (J3) and the
 * update check with its download and install (J4), against the backend replacement.
 */
public class ShellTest extends AppTest {

    // J1: the launcher's guide pages, a tap on each, then the home tab with the backend's goods
    @Test
    public void guideLeadsToTheHomeTab() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent for the package opens the guide, which shows three pages with one
        // dot each.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GuideActivity guide = launch(GuideActivity.class, launcher);
        ViewPager pager = guide.findViewById(R.id.viewPager_guide);
        LinearLayout dots = guide.findViewById(R.id.layout_guide);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // On each page, only the dot matching the page is selected and nothing has started yet. A
        // tap moves to the next page, and the third tap leaves for the main screen.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < 3; i++) assertEquals(i == page, dots.getChildAt(i).isSelected());
            assertNull(shadowOf(app).peekNextStartedActivity());
            tap(pager);
        }
        assertTrue(guide.isFinishing());
        MainActivity main = next(MainActivity.class);

        assertTrue(shown(main) instanceof OneFragment);
        RecyclerView goods = shown(main).getView().findViewById(R.id.rv_home_two);
        waitFor("the goods", () -> texts(goods, R.id.item_tv_homeGoods_name).size() >= 3);
        Set<String> titles = new HashSet<>();
        // Home rows show title plus dis joined together, so expected names are built the same way
        // from the store's products.
        for (Store.Product p : server.store().products) titles.add(p.title + p.dis);
        for (String name : texts(goods, R.id.item_tv_homeGoods_name)) assertTrue(name, titles.contains(name));
    }

    // J2: 常用, 购物车 and 我的 ask for a login first; 拼超购 doesn't; logged in, each tab shows its content
    @Test
    public void tabsAskForLoginThenShowTheirContent() {
        MainActivity main = launch(MainActivity.class);
        // Logged out, each of these tabs starts LoginActivity, and the home tab stays shown and
        // coloured.
        for (int tab : new int[]{R.id.ly2, R.id.ly3, R.id.ly4}) {
            click(main.findViewById(tab));
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
            assertTrue(shown(main) instanceof OneFragment);
            assertSelected(main, R.id.tv1);
        }
        // The group-buy tab opens without a login and lists the store's two group buys in store
        // order.
        click(main.findViewById(R.id.ly5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(shown(main) instanceof FiveFragment);
        RecyclerView offers = shown(main).getView().findViewById(R.id.rv_spell);
        waitFor("the group buys", () -> texts(offers, R.id.item_tv_spell_name).size() == 2);
        assertEquals(server.store().groupBuys.get(0).title, texts(offers, R.id.item_tv_spell_name).get(0));
        assertSelected(main, R.id.tv5);

        // after a login the app opens afresh (LoginActivity starts MainActivity)
        login();
        // A fresh MainActivity is launched, matching the app restarting after login.
        main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly2));
        assertTrue(shown(main) instanceof TwoFragment);
        assertSelected(main, R.id.tv2);
        RecyclerView usual = shown(main).getView().findViewById(R.id.rv_home_two);
        List<String> favourites = new ArrayList<>();
        // The usual-goods tab lists the user's favourites in the order the store keeps them.
        for (String id : server.store().user(USER_ID).favourites) {
            Store.Product p = server.store().product(id);
            favourites.add(p.title + p.dis);
        }
        waitFor("the usual goods", () -> texts(usual, R.id.item_tv_homeGoods_name).size() == favourites.size());
        assertEquals(favourites, texts(usual, R.id.item_tv_homeGoods_name));

        click(main.findViewById(R.id.ly3));
        assertTrue(shown(main) instanceof ThreeFragment);
        assertSelected(main, R.id.tv3);
        RecyclerView cart = shown(main).getView().findViewById(R.id.rv_car);
        List<String> rows = new ArrayList<>();
        // Cart rows are named by product title alone, without dis.
        for (Store.CartRow c : server.store().cart(USER_ID)) rows.add(server.store().product(c.goodsId).title);
        waitFor("the cart", () -> texts(cart, R.id.item_tv_car_name).size() == rows.size());
        assertEquals(rows, texts(cart, R.id.item_tv_car_name));

        click(main.findViewById(R.id.ly4));
        assertTrue(shown(main) instanceof FourFragment);
        assertSelected(main, R.id.tv4);
        TextView name = shown(main).getView().findViewById(R.id.tv_mine_name);
        // The mine tab fills the name asynchronously, so the test waits for text before comparing
        // it with the nickname.
        waitFor("the user", () -> name.getText().length() > 0);
        assertEquals(server.store().user(USER_ID).nickName, name.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    // J2: a main screen made again from its saved state (a turn of the phone) holds each tab once
    @Test
    public void aRecreatedMainScreenHoldsEachTabOnce() {
        // setup() followed by recreate() rebuilds the screen from saved state. shown() fails if
        // two un-hidden fragments sit in main_layout, so a duplicated tab is caught.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof OneFragment);
    }

    // J2: Back toasts first; a second Back within two seconds leaves the app (System.exit(0))
    @Test
    public void secondBackWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The first Back only toasts and returns null, because no exit was attempted.
        assertNull(pressBack(main));
        assertEquals("再按一次退出程序", toast());
        // past two seconds (the app reads the wall clock: the first press moved back 2.1 s), Back only toasts again
        java.lang.reflect.Field pressed = MainActivity.class.getDeclaredField("mExitTime");
        pressed.setAccessible(true);
        // Moving the recorded press 2100 ms earlier makes the next Back look more than two seconds
        // after it. That Back counts as a first press again and toasts.
        pressed.setLong(main, pressed.getLong(main) - 2100);
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        assertNull(pressBack(main));
        assertEquals(toasts + 1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        // This press comes right after the previous one, so it exits with status 0 and adds no
        // toast.
        assertEquals(Integer.valueOf(0), pressBack(main));
        assertEquals(toasts + 1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
    }

    /** The Back key on the activity; the status the app exits with, null when it stays. */
    private static Integer pressBack(MainActivity main) {
        // The current manager is kept and restored in finally, so later tests run without the
        // catcher.
        SecurityManager before = System.getSecurityManager();
        ExitCatcher catcher = new ExitCatcher();
        System.setSecurityManager(catcher);
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException e) {
            // A SecurityException with no noted status did not come from the exit, so it is
            // rethrown.
            if (catcher.status == null) throw e;
        } finally {
            System.setSecurityManager(before);
        }
        // Idles the looper so any toast posted by the press is counted before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return catcher.status;
    }

    /** Lets everything through but the exit, which it notes. */
    private static class ExitCatcher extends SecurityManager {
        /**
         * Stays null until checkExit runs, and so tells "stayed" from "exited".
         */
        Integer status;

        @Override
        public void checkExit(int status) {
            // Throwing after noting the status stops System.exit from ending the test JVM.
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * Both permission checks are empty, so every other operation is allowed while the catcher
         * is installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }

    // J3: the badge counts the user's cart rows, follows "refreshCarNum" and hides at 0
    @Test
    public void cartBadgeCountsTheCartRows() {
        login();
        MainActivity main = launch(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_main_num);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(server.store().cart(USER_ID).size()), badge.getText().toString());
        // The seeded cart has two rows, so the badge reads 2.
        assertEquals("2", badge.getText().toString());

        click(main.findViewById(R.id.ly3));
        RecyclerView cart = shown(main).getView().findViewById(R.id.rv_car);
        waitFor("the cart", () -> cart.getChildCount() == 2);
        // each delete posts "refreshCarNum"
        deleteFirstRow(cart);
        waitFor("the badge at 1", () -> "1".equals(badge.getText().toString()));
        assertEquals(1, server.store().cart(USER_ID).size());
        assertEquals(View.VISIBLE, badge.getVisibility());
        deleteFirstRow(cart);
        // At zero rows the badge is made INVISIBLE, not GONE.
        waitFor("the badge hidden", () -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(0, server.store().cart(USER_ID).size());
    }

    private static void deleteFirstRow(RecyclerView cart) {
        // Waits for a row, taps its delete icon, then confirms the popup that asks first.
        waitFor("a cart row", () -> cart.getChildCount() > 0);
        click(cart.getChildAt(0).findViewById(R.id.item_iv_car_del));
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
    }

    // J4: a newer version on the server offers the update; confirmed and allowed, it downloads and installs
    @Test
    public void newVersionDownloadsAndInstalls() throws Exception {
        // The FileProvider cache is reset before the install uri is built; the reason is given on
        // the helper.
        freshFileProvider();
        Application app = RuntimeEnvironment.getApplication();
        Store.Version version = server.store().version;
        version.versionNum = "1.0.1";
        // isQz "0" makes the update optional, with a cancel button. The forced test sets "1".
        version.isQz = "0";
        MainActivity main = launch(MainActivity.class);
        waitFor("the update dialog", () -> popup() != null);
        View box = popup().getContentView();
        assertEquals("发现新版本,是否更新?", text(box, R.id.tv_dialog_msg));
        assertEquals("更新", text(box, R.id.tv_dialog_confirm));
        click(box.findViewById(R.id.tv_dialog_confirm));

        // the storage permission is asked for; the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull("the permission asked for", asked);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // The permission request launches the system request screen. started() consumes that
        // start, so the next peek sees only the installer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand, as a user tapping allow would deliver it.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress.findViewById(R.id.progress_version));
        waitFor("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The progress dialog reached 100% and was dismissed before the installer started.
        assertEquals("下载进度 :100%", text(progress.getWindow().getDecorView(), R.id.tv_version_progress));
        assertFalse(progress.isShowing());

        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.belvoro.kzks.fileProvider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the uri names the file in the app's storage, which is the server's update
        File apk = new File(UtilBox.getPath(main, "apk"), "kzks.apk");
        byte[] file = Files.readAllBytes(apk.toPath());
        // The provider's answer for the uri names kzks.apk with the file's size, tying the uri to
        // the downloaded file.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("kzks.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The downloaded file is a zip whose first entry is a manifest carrying the server's
        // version 1.0.1.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            assertEquals("AndroidManifest.xml", zip.getNextEntry().getName());
            assertTrue(new String(ShopServer.readAll(zip), StandardCharsets.UTF_8).contains("versionName=\"1.0.1\""));
        }
    }

    // J4: the update cancelled while it downloads is not installed
    @Test
    public void aCancelledDownloadIsNotInstalled() throws Exception {
        freshFileProvider();
        Application app = RuntimeEnvironment.getApplication();
        server.store().version.versionNum = "1.0.1";
        MainActivity main = launch(MainActivity.class);
        waitFor("the update dialog", () -> popup() != null);
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        started();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant and the cancel both happen while the test holds the server's monitor, and the
        // two settle calls afterwards let the download finish. The installer must still not start.
        synchronized (server) {
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
        settle();
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    // J4: a forced update can't be put off; it comes back on every resume until updated
    @Test
    public void forcedUpdateCannotBeDismissed() {
        server.store().version.versionNum = "2.0.0";
        server.store().version.isQz = "1";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The forced dialog is a Dialog held in the static DialogBack.dialog, so popup() stays
        // null for it.
        waitFor("the update dialog", () -> DialogBack.dialog != null);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        View box = forced.getWindow().getDecorView();
        assertEquals("发现新版本,请更新", text(box, R.id.tv_dialog_msg));
        assertEquals("更新", text(box, R.id.tv_dialog_confirm));
        assertEquals(View.GONE, box.findViewById(R.id.tv_dialog_cancel).getVisibility());
        assertNull(popup());
        // Back on the forced dialog leaves it showing.
        forced.onBackPressed();
        assertTrue(forced.isShowing());

        // the user refuses the storage permission: nothing is downloaded
        click(box.findViewById(R.id.tv_dialog_confirm));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        // A denied permission opens no progress dialog, so the latest dialog is still the forced
        // one, now dismissed.
        assertSame(forced, ShadowDialog.getLatestDialog());
        assertFalse(forced.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // back in the app, the forced update asks again
        controller.pause().resume();
        waitFor("the update dialog again", () -> DialogBack.dialog != null && DialogBack.dialog.isShowing());
        assertEquals("发现新版本,请更新", text(DialogBack.dialog.getWindow().getDecorView(), R.id.tv_dialog_msg));

        // the main screen gone and opened again, it asks on the new screen
        Dialog asking = DialogBack.dialog;
        // The old screen is destroyed, and the new launch must set a different dialog in
        // DialogBack.dialog.
        controller.pause().stop().destroy();
        launch(MainActivity.class);
        waitFor("the update dialog on the new screen", () -> DialogBack.dialog != null && DialogBack.dialog != asking);
        assertTrue(DialogBack.dialog.isShowing());
    }

    // J4: the optional update may be cancelled; the same version, or no file, offers nothing
    @Test
    public void optionalUpdateCancelsAndSameVersionShowsNothing() {
        server.store().version.versionNum = "1.0.1";
        MainActivity main = launch(MainActivity.class);
        waitFor("the update dialog", () -> popup() != null);
        click(popup().getContentView().findViewById(R.id.tv_dialog_cancel));
        assertNull(popup());
        assertNull(shadowOf(main).getLastRequestedPermission());
        main.finish();

        // reset() restores a version equal to the app's own, as the next line checks, so no dialog
        // appears.
        server.reset();
        assertEquals(UtilBox.getVersion(main), server.store().version.versionNum);
        launch(MainActivity.class);
        settle();
        assertNull(popup());
        assertNull(ShadowDialog.getLatestDialog());

        server.store().version.versionNum = "1.0.1";
        // A newer version with an empty download url offers nothing either.
        server.store().version.versionUrl = "";
        launch(MainActivity.class);
        settle();
        assertNull(popup());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // J4: a file the server doesn't have is a failed download, not an install
    @Test
    public void missingFileFailsTheDownload() throws Exception {
        freshFileProvider();
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front, so confirming goes straight to the download without
        // a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.store().version.versionNum = "1.0.1";
        // A path the server does not serve, which makes the download fail.
        server.store().version.versionUrl = "/download/kzks-1.0.1.zip";
        launch(MainActivity.class);
        waitFor("the update dialog", () -> popup() != null);
        click(popup().getContentView().findViewById(R.id.tv_dialog_confirm));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress.findViewById(R.id.progress_version));
        waitFor("the failure", () -> toast() != null);
        assertEquals("下载失败,请通过其他方式升级版本", toast());
        assertFalse(progress.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** The tab fragment shown. */
    private static Fragment shown(MainActivity main) {
        // Scans main_layout's fragments, failing if none or more than one is un-hidden.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_layout && !f.isHidden()) {
                assertNull("one tab shown", shown);
                shown = f;
            }
        }
        assertNotNull("a tab shown", shown);
        return shown;
    }

    /** The tab label is in the theme colour, the others aren't. */
    private static void assertSelected(MainActivity main, int label) {
        // Passes only if the given label alone has the theme colour among the five tab labels.
        int theme = ContextCompat.getColor(main, R.color.themeColor);
        for (int tv : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5}) {
            int color = ((TextView) main.findViewById(tv)).getCurrentTextColor();
            assertEquals(tv == label, color == theme);
        }
    }

    /**
     * FileProvider keeps its roots in a static cache, which would still name the files folder of the test
     * that used it first (Robolectric gives every test its own); a phone's folders stay put.
     */
    private static void freshFileProvider() throws Exception {
        // Clears FileProvider's static sCache map and builds the provider again with the
        // ProviderInfo resolved for this app's authority, so its roots point at this test's
        // folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveContentProvider("com.belvoro.kzks.fileProvider", 0));
    }
}
