package com.ixtebex;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: hosts the app the way a device would, on Robolectric. The Application named in the
 * manifest is created by Robolectric; this then starts -Dscreen (an activity class, "keyboard", or by
 * default the launcher activity), prints the view tree that shows and saves a PNG screenshot.
 * Activity input: -Daction, -Ddata (a URI), -Dextras=k=v;k2=v2. Keyboard input: -Dkeys (labels to tap;
 * {@NAME} a top-bar button), -Dclip (text copied before the keyboard shows).
 */
public class AppRun {

    /** Hands over to the host below once the manifest's Application class is in the build. */
    @Test
    public void start() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        if (m.find() && load(m.group(1)) == null) {
            return;
        }
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        assertTrue("the start failed", result.wasSuccessful());
    }

    /** The device: a 1080 x 2400 px phone (360 x 800 dp at 3x), which the window and the key model both follow. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public static class Host {
        @Test
        public void start() throws Exception {
            AppRun.run();
        }
    }

    static void run() throws Exception {
        String screen = System.getProperty("screen", "");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // As on a device, the app's own APK is its source dir (the dictionary loader opens it).
        Properties config = new Properties();
        try (InputStream in = AppRun.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        app.getApplicationInfo().sourceDir = config.getProperty("android_resource_apk");
        app.getApplicationInfo().publicSourceDir = app.getApplicationInfo().sourceDir;
        if (screen.equals("keyboard")) {
            runKeyboard(app, System.getProperty("keys", ""));
        } else {
            String name = screen.isEmpty() ? launcher(app) : screen;
            runActivity(app, name);
        }
    }

    /** The launcher activity of the manifest. */
    static String launcher(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (!found.isEmpty()) {
            return found.get(0).activityInfo.name;
        }
        return "com.example.android.softkeyboard.evnefen.EvneFen";
    }

    /** Starts an activity with the intent given by the system properties; returns it or null. */
    static Activity runActivity(Context context, String name) throws Exception {
        Class<?> cls = load(name);
        if (cls == null) {
            return null;
        }
        Intent intent = new Intent(context, cls);
        // Robolectric's media player decodes no file: each source counts as a short clip, so
        // MediaPlayer.create gives a player as on a device (the badges page's sounds).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        if (System.getProperty("action") != null) {
            intent.setAction(System.getProperty("action"));
        }
        if (System.getProperty("data") != null) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next);
        }
        View root = activity.getWindow().getDecorView();
        // -Dwait=ms: lets the screen's delayed work (animations, timers) run first.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.getLong("wait", 0L)));
        // -Dtaps=label,#id,...: clicks each view by its text, description or id name, as a finger would.
        for (String label : System.getProperty("taps", "").split(",")) {
            if (!label.isEmpty() && tap(root, label)) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                System.out.println("tap " + label + " -> " + Shadows.shadowOf(activity).getNextStartedActivity());
            }
        }
        printTree(root, 0);
        screenshot(root, simpleName(name));
        return activity;
    }

    /** Binds the manifest's input method service to a text field, shows its input view and taps keys. */
    static void runKeyboard(Application app, String keys) throws Exception {
        Intent ime = new Intent("android.view.InputMethod").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(ime, 0);
        String name = services.isEmpty() ? "com.example.android.softkeyboard.SoftKeyboard"
                : services.get(0).serviceInfo.name;
        Class<?> cls = load(name);
        if (cls == null) {
            return;
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        LinearLayout layout = new LinearLayout(host);
        layout.addView(field);
        host.setContentView(layout);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        info.packageName = app.getPackageName();
        InputConnection ic = field.onCreateInputConnection(info);

        // -Dclip: text the field's app copied before the keyboard shows.
        if (System.getProperty("clip") != null) {
            // Robolectric's clock, which stamps the clip, starts at 1970; a device's clocks agree.
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            ((android.content.ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(android.content.ClipData.newPlainText("", System.getProperty("clip")));
        }
        @SuppressWarnings("unchecked")
        InputMethodService service = Robolectric.buildService((Class<? extends InputMethodService>) cls).create().get();
        // As the system does: the input starts first, and the input view is created when it is first shown.
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(service, ic, info, false);
        View input = service.onCreateInputView();
        if (input != null) {
            service.setInputView(input);
        }
        service.onStartInputView(info, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = input == null ? null : input.getRootView();
        if (root == null) {
            System.out.println("keyboard: no input view");
            return;
        }
        // As the system shows the keyboard: the input area visible and the window added, so the
        // views are attached (Compose content, such as the top bar, composes only when attached).
        View area = root.findViewById(root.getResources().getIdentifier("inputArea", "id", "android"));
        if (area != null) {
            area.setVisibility(View.VISIBLE);
        }
        // Frames run only as the runner moves the clock (the top bar animates without end).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        host.getWindowManager().addView(root, new android.view.WindowManager.LayoutParams(screenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.TYPE_APPLICATION, 0,
                android.graphics.PixelFormat.TRANSLUCENT));
        service.onWindowShown();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        layoutForScreen(root);
        for (String key : keyLabels(keys)) {
            if (key.startsWith("@")) {
                topBar(service, key.substring(1));
            } else {
                tap(root, key);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (androidx.compose.ui.platform.ViewRootForTest compose : ComposeTree.roots(root)) {
                compose.measureAndLayoutForTest();
            }
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            if (started != null) {
                System.out.println("  started " + started + " " + started.getExtras());
            }
        }
        printTree(root, 0);
        System.out.println("field: \"" + field.getText() + "\"");
        screenshot(root, "keyboard");
    }

    /**
     * A top-bar button (Compose draws the bar, so it has no view to tap): the handler its click
     * calls on the keyboard's top-bar controller. CLIPBOARD, TRANSLATION, CUSTOM_FONT, STICKER,
     * SETTINGS, GUIDE_VIDEO are shortcut icons; AI is the writing-assistant icon, MIC the mic, EMOJI the emoji button.
     */
    static void topBar(InputMethodService service, String button) {
        try {
            Object bar = service.getClass().getMethod("getTopView").invoke(service);
            if (button.equals("AI")) {
                bar.getClass().getMethod("setTopViewVisible", boolean.class).invoke(bar, false);
            } else if (button.equals("EMOJI") || button.equals("GIF")) {
                Class<?> feature = load("keyboard.featurebutton.FeatureButtonState$FeatureButton");
                @SuppressWarnings({"unchecked", "rawtypes"})
                Object emoji = Enum.valueOf((Class<? extends Enum>) feature, button);
                bar.getClass().getMethod("setSuggestionListener", feature).invoke(bar, emoji);
            } else if (button.equals("MIC")) {
                bar.getClass().getMethod("onVoiceClicked", boolean.class).invoke(bar, false);
            } else {
                Class<?> type = load("app.ui.compose.IconState$NormalIconState$NormalIconType");
                @SuppressWarnings({"unchecked", "rawtypes"})
                Object icon = Enum.valueOf((Class<? extends Enum>) type, button);
                bar.getClass().getMethod("onShortcutAction", type).invoke(bar, icon);
            }
            System.out.println("top bar " + button);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                System.out.println("  started " + started);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.out.println("top bar " + button + ": " + (e.getCause() != null ? e.getCause() : e));
        }
    }

    /** Each character is a key; a space is the "space" key; {label} is the key with that label (e.g. {⇧}, {?123}), {label:long} a long press on it. */
    static List<String> keyLabels(String keys) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            char c = keys.charAt(i);
            int close = keys.indexOf('}', i);
            if (c == '{' && close > i) {
                labels.add(keys.substring(i + 1, close));
                i = close;
            } else {
                labels.add(c == ' ' ? "space" : String.valueOf(c));
            }
        }
        return labels;
    }

    /**
     * Taps the key with the label, the way a finger would: on a keyboard view that draws its own keys
     * (getKeyboard().keys, each with a label and a centre), a touch down and up at the key's centre;
     * otherwise a click on the view whose text or description is the label.
     */
    static boolean tap(View root, String label) {
        // {label:long} holds the key past the long-press time (e.g. {lang:long}, {space:long}).
        boolean hold = label.endsWith(":long");
        label = hold ? label.substring(0, label.length() - 5) : label;
        View board = findKeyboardView(root);
        if (board != null) {
            try {
                Object keyboard = board.getClass().getMethod("getKeyboard").invoke(board);
                for (Object k : (Iterable<?>) keyboard.getClass().getField("keys").get(keyboard)) {
                    if (label.equals(String.valueOf(k.getClass().getField("label").get(k)))) {
                        float x = ((Number) k.getClass().getMethod("getCenterX").invoke(k)).floatValue();
                        float y = ((Number) k.getClass().getMethod("getCenterY").invoke(k)).floatValue();
                        long now = SystemClock.uptimeMillis();
                        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                        if (hold) {
                            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                        }
                        board.dispatchTouchEvent(MotionEvent.obtain(now, now + (hold ? 1000 : 50), MotionEvent.ACTION_UP, x, y, 0));
                        System.out.println((hold ? "long-press " : "tap ") + label);
                        return true;
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                System.out.println("tap " + label + ": " + e);
            }
        }
        View key = find(root, label);
        if (key == null && ComposeTree.click(root, label)) {
            System.out.println("tap " + label + " (compose)");
            return true;
        }
        if (key == null) {
            System.out.println("tap " + label + ": no such key");
            return false;
        }
        // A finger on a label that takes no clicks lands on the nearest clickable view around it.
        for (View v = key; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                key = v;
                break;
            }
        }
        key.performClick();
        return true;
    }

    static View findKeyboardView(View v) {
        if (v.getClass().getSimpleName().endsWith("MainKeyboardView")) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findKeyboardView(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if ((text != null && label.contentEquals(text)) || ((v.getId() >>> 24) == 0x7f && label.startsWith("#")
                && label.substring(1).equals(v.getResources().getResourceEntryName(v.getId())))
                || (v.getContentDescription() != null && label.contentEquals(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            System.out.println("not in the build yet: " + name + " (" + e.getMessage() + ")");
            return null;
        }
    }

    static void printTree(View v, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        } else if (v.getContentDescription() != null) {
            line.append(" [").append(v.getContentDescription()).append(']');
        }
        if (v.getVisibility() != View.VISIBLE) {
            line.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (v instanceof androidx.compose.ui.platform.ViewRootForTest && v.isAttachedToWindow()) {
            System.out.println(line.toString().replaceAll("\\S.*", "") + "  compose: " + ComposeTree.labels(v));
        }
        if (v.getClass().getSimpleName().endsWith("MainKeyboardView")) {
            // This view draws its keys itself: list them from its key model.
            try {
                Object keyboard = v.getClass().getMethod("getKeyboard").invoke(v);
                StringBuilder keys = new StringBuilder();
                for (Object k : (Iterable<?>) keyboard.getClass().getField("keys").get(keyboard)) {
                    keys.append(" [").append(k.getClass().getField("label").get(k)).append(']');
                }
                System.out.println(line.toString().replaceAll("\\S.*", "") + "  keys:" + keys);
            } catch (ReflectiveOperationException | RuntimeException e) {
                System.out.println("  keys: " + e);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTree(g.getChildAt(i), depth + 1);
            }
        }
    }

    static int screenWidth() {
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    static void layoutForScreen(View root) {
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        int w = View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST);
        root.measure(w, h);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    static void screenshot(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            layoutForScreen(root);
        }
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("shots", "target/app-run"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getPath() + " (" + w + "x" + h + ")");
    }

    static String simpleName(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
