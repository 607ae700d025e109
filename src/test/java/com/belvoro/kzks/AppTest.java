package com.belvoro.kzks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kzks.activity.MainActivity;
import com.belvoro.kzks.activity.car.SureOrderActivity;
import com.belvoro.kzks.dialog.DialogBack;
import com.belvoro.kzks.fragment.ThreeFragment;
import com.belvoro.kzks.server.ShopServer;
import com.belvoro.kzks.utils.CustomProgress;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests: the app in Robolectric against the backend replacement on 127.0.0.1, started
 * once per class loader (MyUrl reads its base once) and set back to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTest {
    /** the seed's user: phone 13812345678, password 123456, no pay password, balance 500.00 */
    protected static final String USER_ID = "10001";
    protected static final String PHONE = "13812345678";
    protected static ShopServer server;

    @Before
    public void resetWorld() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("kzks.baseUrl", server.baseUrl());
        }
        server.reset();
        // what the app and its libraries keep in statics, so that no test meets the one before
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(UtilBox.class, "lastClickTime", -1L);
        CustomProgress.dialog = null;
        DialogBack.dialog = null;
    }

    /** No test leaves answers on their way: they would land after the next test's reset, on its screens. */
    @After
    public void letTheAnswersArrive() {
        waitForAnswers();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** As after a login: the stored user. */
    protected static void login() {
        SharedPreferenceUtil.SaveData("userId", USER_ID);
        SharedPreferenceUtil.SaveData("phone", PHONE);
    }

    /** Runs what is posted to the main thread until the condition holds (the backend answers in another thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Until the app's HTTP client runs no call and the main looper is idle: the answers the last
     * steps set going, and the requests those answers set going, have all arrived.
     */
    protected static void waitForAnswers() {
        Dispatcher calls;
        try {
            Field client = RequestCall.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(null)).getDispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // only the main thread starts calls, and a call posts its answer before it ends
        waitFor("the answers", () -> calls.getRunningCallCount() + calls.getQueuedCallCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets the answers of the requests in flight arrive (for checks that nothing changes). */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * A tap, a moment after the last one (the app ignores taps within 500 ms of each other), once the
     * answers on their way have arrived.
     */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForAnswers();
        assertNotNull("view to click", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the last steps started, started as the system would. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** The activity the last steps started, once started (some start when the backend has answered). */
    protected static Intent started() {
        waitFor("a started activity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The main screen's fragment of that class. */
    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Logged in, the cart tab with the seed's two rows. */
    protected static View openCart() {
        login();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly3));
        View cart = fragment(main, ThreeFragment.class).getView();
        RecyclerView rows = cart.findViewById(R.id.rv_car);
        waitFor("the cart rows", () -> rows.getChildCount() == 2);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return cart;
    }

    /** The cart, all ticked, checked out: the order confirmation with its address. */
    protected static SureOrderActivity orderFromCart() {
        View cart = openCart();
        click(cart.findViewById(R.id.tv_car_all));
        click(cart.findViewById(R.id.llayout_car_confirm));
        SureOrderActivity sure = next(SureOrderActivity.class);
        waitForAddress(sure);
        return sure;
    }

    protected static void waitForAddress(SureOrderActivity sure) {
        waitFor("the address", () -> text(sure, R.id.tv_sureOrder_name).startsWith("店铺名称")
                || sure.findViewById(R.id.tv_sureOrder_addAddress).getVisibility() == View.VISIBLE);
    }

    /** The device's location, as the phone's GPS gives it, with the user's leave. */
    protected static void deviceFix(double lat, double lon) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app's PopupWindow dialog that shows, or null. */
    protected static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** A finger's tap at the view's centre, for a view with no click of its own (a guide page). */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForAnswers();
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag from the view's centre, dp down (negative: up), then what it set off. */
    protected static void drag(View v, float dp) {
        float dy = dp * v.getResources().getDisplayMetrics().density;
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pull (up for the list's next page, else down for its first) while the endpoint is down, then
     * another once it is back.
     */
    protected static void pullPastAFailure(View refresh, RecyclerView rv, String endpoint, boolean up) {
        server.down.add(endpoint);
        ShadowToast.reset();
        rv.scrollToPosition(up ? rv.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(refresh, up ? -300 : 300);
        waitFor("the failure", () -> "网络连接失败,请稍后重试".equals(toast()));
        server.down.remove(endpoint);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(refresh, up ? -300 : 300);
    }

    /** The count of a goods unit in the user's cart at the server. */
    protected static int inCart(String packId) {
        synchronized (server) {
            return server.store().cartNum(USER_ID, packId);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The texts of the shown views with that id in the list's rows, in order. */
    protected static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
