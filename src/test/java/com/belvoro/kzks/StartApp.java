package com.belvoro.kzks;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kzks.server.ShopServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the app run in Robolectric, the host that stands for a phone here. Starts the backend
 * replacement on 127.0.0.1, points MyUrl at it (system property kzks.baseUrl), gives the device a
 * location, launches the manifest's launcher activity and prints the screen; then takes steps, one a
 * line, from the property "steps" (lines or ';'-separated) or else from standard input:
 * <pre>
 *   click &lt;id&gt; [n]      tap the (n-th) visible view with that id
 *   type &lt;id&gt; &lt;text&gt;   put text into an EditText (then its keyboard action key, e.g. search)
 *   back                the Back key
 *   show                print the screen again
 * </pre>
 * An activity that a step starts, or a dialog it opens, is what shows next, as on a phone.
 * Run: mvn -q -B test-compile exec:exec@start [-Dsteps="click viewPager_guide;show"] (README).
 * Graphics mode NATIVE (and a screenshot per screen in target/screenshots) where Robolectric's native
 * runtime exists for this machine (the pom's x86_64 profile), LEGACY elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private String lastToast;
    private int shots;

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("kzks.baseUrl", server.baseUrl());
        System.out.println("backend replacement: " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the manifest asks for, and the device has a fix
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTest.deviceFix(Double.parseDouble(System.getProperty("lat", "39.3530")),
                Double.parseDouble(System.getProperty("lon", "115.4970")));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch, -1);
        settle();
        show();

        String steps = System.getProperty("steps", "");
        BufferedReader in = steps.isEmpty()
                ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)) : null;
        List<String> given = new ArrayList<>(Arrays.asList(steps.split("[;\n]")));
        while (!stack.isEmpty()) {
            String line = in != null ? in.readLine() : given.isEmpty() ? null : given.remove(0);
            if (line == null) break;
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            // a person takes a moment between two steps
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            step(line.split("\\s+", 3));
            settle();
            show();
        }
        server.stop();
    }

    private void step(String[] cmd) {
        switch (cmd[0]) {
            case "click": {
                View v = find(cmd[1], cmd.length > 2 ? Integer.parseInt(cmd[2]) : 1);
                if (v == null) {
                    System.out.println("(no visible view @id/" + cmd[1] + ")");
                } else if (v.hasOnClickListeners() || v.isClickable()) {
                    v.performClick();
                } else {
                    AppTest.tap(v);
                }
                break;
            }
            case "type": {
                View v = find(cmd[1], 1);
                if (v instanceof EditText) {
                    EditText field = (EditText) v;
                    field.setText(cmd.length > 2 ? cmd[2] : "");
                    // the keyboard's own action key (e.g. search), where the field has one
                    int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    if (action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE) {
                        field.onEditorAction(action);
                    }
                } else {
                    System.out.println("(no visible EditText @id/" + cmd[1] + ")");
                }
                break;
            }
            case "back": {
                PopupWindow popup = AppTest.popup();
                Dialog dialog = dialog();
                if (popup != null) {
                    popup.dismiss();
                } else if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    Activity top = top();
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "show":
                break;
            default:
                System.out.println("? steps: click <id> [n] | type <id> <text> | back | show");
        }
    }

    private View find(String id, int n) {
        Activity top = top();
        int resId = top.getResources().getIdentifier(id, "id", top.getPackageName());
        if (resId == 0) return null;
        List<View> found = new ArrayList<>();
        collect(screen(), resId, found);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /** What the user sees on top: a showing popup, else a showing dialog, else the top activity. */
    private View screen() {
        PopupWindow popup = AppTest.popup();
        if (popup != null) return popup.getContentView().getRootView();
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs what is posted, with time for the backend's answers; then follows starts and finishes. */
    private void settle() {
        for (int round = 0; round < 40; round++) {
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            boolean changed = false;
            ShadowActivity.IntentForResult started;
            while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                changed |= open(started.intent, started.requestCode);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    close(i);
                    changed = true;
                }
            }
            if (!changed && round >= 10) break;
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast: " + toast);
            lastToast = toast;
        }
    }

    /** Starts the activity an Intent names in this app, as the system would; other Intents are printed. */
    @SuppressWarnings("unchecked")
    private boolean open(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("(intent for another app: " + intent + ")");
            return false;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            // a new task in place of the old one: its screens close first
            while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                requestCodes.remove(requestCodes.size() - 1);
            }
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finished activity goes; its result reaches the one that started it for one. */
    private void close(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        int requestCode = requestCodes.remove(i);
        Activity done = c.get();
        if (!done.isDestroyed()) c.pause().stop().destroy();
        if (i > 0 && i == stack.size()) {
            ActivityController<? extends Activity> below = stack.get(i - 1);
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(done);
                shadowOf(below.get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.resume();
        }
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("=== (the app has left) ===");
            return;
        }
        View root = screen();
        String what = AppTest.popup() != null ? "popup" : dialog() != null ? "dialog" : "activity";
        System.out.println("=== " + top().getClass().getSimpleName() + (what.equals("activity") ? "" : " + " + what) + " ===");
        dump(root, 0);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && root.getWidth() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File out = new File(dir, String.format("%02d-%s.png", ++shots, top().getClass().getSimpleName()));
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot: " + out.getPath());
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // a framework view's own id
            }
        }
        String text = v instanceof TextView && ((TextView) v).length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof TextView && text.isEmpty() && ((TextView) v).getHint() != null) {
            text = " (" + ((TextView) v).getHint() + ")";
        }
        boolean group = v instanceof ViewGroup;
        if (!id.isEmpty() || !text.isEmpty() || !group) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) sb.append("  ");
            System.out.println(sb.append(v.getClass().getSimpleName()).append(id).append(text));
        }
        if (group) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + (id.isEmpty() ? 0 : 1));
        }
    }
}
