package com.ixtebex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.text.InputType;

import androidx.core.view.inputmethod.EditorInfoCompat;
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
 * default the launcher activity; several, comma separated, run one after the other), prints the view
 * tree of each window that shows and saves PNG screenshots.
 * Activity input: -Daction, -Ddata (a URI), -Dextras=k=v;k:int=1;k:bool=true, -Dtaps. Keyboard input:
 * -Dkeys (labels to tap; {@NAME} a top-bar button), -Dclip (text copied before the keyboard shows), the
 * field's -Dpackage, -Dinput and -Dmime. The phone: HostDevice. -Dservers: the stand-in servers.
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp-xxhdpi", shadows = {HostDevice.InputMethods.class, HostDevice.AppStart.class, HostDevice.Folders.class})
    public static class Host {
        @org.junit.BeforeClass
        public static void phone() {
            HostDevice.maker();
        }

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
        // -Dservers=all|gif,stickers,...: the stand-ins of the app's servers, with the app's settings pointed at them,
        // and -Dconfig were set as the app's process started (HostDevice.AppStart); the main thread runs what they posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        HostDevice.setUp(app, imeClass(app));
        // With several screens, -Dtaps holds one part for each activity and -Dkeys for each keyboard, split at "|".
        String[] taps = System.getProperty("taps", "").split("\\|");
        String[] keys = System.getProperty("keys", "").split("\\|");
        int activities = 0;
        int keyboards = 0;
        for (String one : screen.split(",")) {
            left.addAll(android.view.WindowManagerGlobal.getInstance().getWindowViews());
            if (one.equals("keyboard")) {
                runKeyboard(app, keyboards < keys.length ? keys[keyboards++] : "");
            } else if (one.equals("started")) {
                // "started": the screen that the step before started (the keyboard's, a screen's), with its intent.
                System.setProperty("taps", activities < taps.length ? taps[activities++] : "");
                if (lastStarted == null || lastStarted.getComponent() == null) {
                    System.out.println("started: no screen was started");
                } else {
                    runActivity(app, lastStarted.getComponent().getClassName(), lastStarted);
                }
            } else {
                System.setProperty("taps", activities < taps.length ? taps[activities++] : "");
                String name = one.isEmpty() ? launcher(app) : one;
                runActivity(app, name);
            }
        }
        if (standIns != null) {
            standIns.close();
        }
    }

    static servers.StandIns standIns;

    /** The activity the last screen started (-Dfield binds the keyboard to a field of it). */
    static Activity lastActivity;

    /** The value with {servers} standing for the stand-ins' address. */
    static String servers(String value) {
        return standIns == null ? value : value.replace("{servers}", standIns.base);
    }

    /** The manifest's input method service. */
    static String imeClass(Context app) {
        Intent ime = new Intent("android.view.InputMethod").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(ime, 0);
        return services.isEmpty() ? "com.example.android.softkeyboard.SoftKeyboard" : services.get(0).serviceInfo.name;
    }

    static int toastsSeen;

    /** Prints a toast shown since the last look (the latest one, when several were). */
    static void toasts() {
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lets the main looper, frames and background work run for about ms of real time. */
    static void pass(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 25) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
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

    /** The last intent that a screen or the keyboard started (the screen "started" runs it). */
    static Intent lastStarted;

    /** How many of -Dpick's files (comma separated, one for each pick) the photo picker gave. */
    static int picksDone;

    static Activity runActivity(Context context, String name) throws Exception {
        return runActivity(context, name, null);
    }

    /** Starts an activity with the intent given (or by the system properties); returns it or null. */
    static Activity runActivity(Context context, String name, Intent given) throws Exception {
        Class<?> cls = load(name);
        if (cls == null) {
            return null;
        }
        Intent intent = given != null ? new Intent(given).setClass(context, cls) : new Intent(context, cls);
        // Robolectric's media player decodes no file: each source counts as a short clip, so
        // MediaPlayer.create gives a player as on a device (the badges page's sounds).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        if (System.getProperty("action") != null) {
            intent.setAction(System.getProperty("action"));
        }
        if (System.getProperty("data") != null) {
            intent.setData(Uri.parse(servers(System.getProperty("data"))));
        }
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                // k:int=1 and k:bool=true are int and boolean extras; the rest are strings.
                String key = pair.substring(0, eq);
                String value = servers(pair.substring(eq + 1));
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":bool")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        @SuppressWarnings("unchecked")
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) cls, intent).create();
        // As the system does: an activity that finishes in onCreate is neither started nor resumed.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        Activity activity = controller.get();
        // The window attaches in its first frame; after a keyboard, frames run only as the clock moves.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.isPaused()
                ? java.time.Duration.ofMillis(100) : java.time.Duration.ZERO);
        toasts();
        System.out.println("activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next);
            lastStarted = next;
            // -Dpick=<file>,...: the system's photo picker (PICK_IMAGES) answers with the next file, as the user picks it.
            if (System.getProperty("pick") != null && "android.provider.action.PICK_IMAGES".equals(next.getAction())) {
                String[] picks = System.getProperty("pick").split(",");
                Uri picked = Uri.fromFile(new java.io.File(picks[Math.min(picksDone++, picks.length - 1)]).getAbsoluteFile());
                Shadows.shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().setData(picked));
                System.out.println("picker answered: " + picked);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                toasts();
                Intent after = Shadows.shadowOf(activity).getNextStartedActivity();
                if (after != null) {
                    System.out.println("started: " + after);
                    lastStarted = after;
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        // -Dwait=ms: lets the screen's delayed and background work (animations, timers, requests) run first.
        pass(Long.getLong("wait", 0L));
        // -Dtaps=label,#id,...: clicks each view (in any window: dialogs, sheets and popups first) by its text,
        // description or id name, as a finger would; label:long holds it; label=text types text into the field.
        for (String label : System.getProperty("taps", "").split(",")) {
            // {back}: the user comes back from the screen that a tap opened (this one stops, then starts again).
            if (label.equals("{back}")) {
                controller.pause().stop().restart().start().resume();
                pass(100);
                toasts();
            } else if (!label.isEmpty() && tap(root, label)) {
                pass(100);
                Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
                if (started != null) {
                    System.out.println("  started " + started);
                    lastStarted = started;
                }
                toasts();
            }
        }
        pass(Long.getLong("wait", 0L));
        toasts();
        // What the screen's background work started meanwhile (e.g. after a save), and whether it closed.
        for (Intent late = Shadows.shadowOf(activity).getNextStartedActivity(); late != null;
                late = Shadows.shadowOf(activity).getNextStartedActivity()) {
            System.out.println("  started (after the taps) " + late);
            lastStarted = late;
        }
        if (activity.isFinishing()) {
            System.out.println("activity " + simpleName(name) + " finishing");
        }
        printWindows(root, null, simpleName(name));
        screenshot(root, simpleName(name));
        lastActivity = activity;
        return activity;
    }

    /** Binds the manifest's input method service to a text field, shows its input view and taps keys. */
    static void runKeyboard(Application app, String keys) throws Exception {
        Class<?> cls = load(imeClass(app));
        if (cls == null) {
            return;
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        // -Dinput=chat|text|password|number|phone|email|incognito (or the number of an input type): the field's input
        // type; chat is a messenger's message box (sentences, auto-correct, several lines); incognito is a text field
        // that asks for no personalised learning (a browser's private tab).
        String type = System.getProperty("input");
        if ("incognito".equals(type)) {
            field.setImeOptions(EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING);
        }
        if (type != null) {
            field.setInputType(type.equals("password") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : type.equals("incognito") ? InputType.TYPE_CLASS_TEXT
                    : type.equals("number") ? InputType.TYPE_CLASS_NUMBER : type.equals("phone") ? InputType.TYPE_CLASS_PHONE
                    : type.equals("email") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    : type.equals("text") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    : type.equals("chat") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                            | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    : Integer.parseInt(type));
        }
        LinearLayout layout = new LinearLayout(host);
        layout.addView(field);
        host.setContentView(layout);
        field.requestFocus();
        // -Dfield=label: the field is that text field of the screen run before (found as -Dtaps finds a view), tapped
        // into; it takes the content its app lets it take.
        View shown = System.getProperty("field") == null || lastActivity == null ? null
                : find(lastActivity.getWindow().getDecorView(), System.getProperty("field"));
        final boolean onScreen = shown instanceof EditText;
        if (onScreen) {
            field = (EditText) shown;
            field.requestFocus();
        }
        EditorInfo info = new EditorInfo();
        // -Dpackage: the app the field belongs to; -Dmime=type,...: the content (images) the field takes.
        InputConnection ic = new InputConnectionWrapper(field.onCreateInputConnection(info), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, android.os.Bundle opts) {
                System.out.println("  field took content: " + content.getDescription().getMimeType(0) + " "
                        + content.getContentUri());
                if (!onScreen) {
                    return true;
                }
                // A phone's system calls the field's app on its main thread: so does the runner, and waits.
                java.util.concurrent.FutureTask<Boolean> call = new java.util.concurrent.FutureTask<>(
                        () -> super.commitContent(content, flags, opts));
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    new android.os.Handler(Looper.getMainLooper()).post(call);
                }
                try {
                    return call.get();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        info.packageName = System.getProperty("package", app.getPackageName());
        if (System.getProperty("mime") != null) {
            EditorInfoCompat.setContentMimeTypes(info, System.getProperty("mime").split(","));
        }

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
        // The service's window counts as shown, as the system marks it when it shows the window.
        org.robolectric.util.ReflectionHelpers.setField(InputMethodService.class, service, "mDecorViewVisible", true);
        service.onWindowShown();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        layoutForScreen(root);
        for (String key : keyLabels(keys)) {
            if (key.startsWith("@")) {
                topBar(service, key.substring(1));
            } else if (key.startsWith("copy:")) {
                // {copy:text}: the app in use copies text while the keyboard shows (clock set as for -Dclip).
                SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
                ((android.content.ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(android.content.ClipData.newPlainText("", key.substring(5)));
                System.out.println("copy " + key.substring(5));
            } else if (key.startsWith("wait:")) {
                // {wait:ms}: the keyboard shows for ms of real time (requests to the servers answer).
                pass(Long.parseLong(key.substring(5)));
            } else if (key.equals("refocus")) {
                // {refocus}: the user leaves the field and taps into it again; the input starts anew.
                service.onFinishInputView(true);
                start.invoke(service, ic, info, false);
                service.onStartInputView(info, false);
                System.out.println("refocus");
            } else if (key.startsWith("stroke:")) {
                stroke(root, key.substring(7));
            } else {
                tap(root, key);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (androidx.compose.ui.platform.ViewRootForTest compose : ComposeTree.roots(root)) {
                compose.measureAndLayoutForTest();
            }
            // A frame is drawn, as on a screen (scrolling views, such as a pager moving to a tab, move as they draw).
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            if (started != null) {
                System.out.println("  started " + started + " " + started.getExtras());
                lastStarted = started;
            }
            toasts();
        }
        printWindows(root, host.getWindow().getDecorView(), "keyboard");
        if (onScreen) {
            // The screen's window draws no frame of its own while the keyboard runs: it is laid out as a frame would.
            View screen = lastActivity.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
            printTree(screen, 0);
            screenshot(screen, simpleName(lastActivity.getClass().getName()) + "-field");
        }
        System.out.println("field: \"" + field.getText() + "\"");
        // The keyboard lies at the top of its window, which is as high as the screen: the shot keeps the
        // height of the keyboard's content (the views under the input view that are not as high as it).
        screenshot(root, "keyboard", contentBottom(input, input.getHeight()));
    }

    static int contentBottom(View v, int full) {
        if (v.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (v.getHeight() < full || !(v instanceof ViewGroup)) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return v.getHeight() < full ? at[1] + v.getHeight() : 0;
        }
        int bottom = 0;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            bottom = Math.max(bottom, contentBottom(((ViewGroup) v).getChildAt(i), full));
        }
        return bottom;
    }

    /**
     * A top-bar button (Compose draws the bar, so it has no view to tap): the handler its click
     * calls on the keyboard's top-bar controller. CLIPBOARD, TRANSLATION, CUSTOM_FONT, STICKER,
     * SETTINGS, GUIDE_VIDEO are shortcut icons; AI is the writing-assistant icon, MIC the mic; EMOJI, GIF,
     * TEXT_STICKER, NUMBER_PAD, THEMES, ENGLISH_ASSISTANT are feature buttons.
     */
    static void topBar(InputMethodService service, String button) {
        try {
            Object bar = service.getClass().getMethod("getTopView").invoke(service);
            if (button.equals("AI")) {
                bar.getClass().getMethod("setTopViewVisible", boolean.class).invoke(bar, false);
            } else if (java.util.Arrays.asList("EMOJI", "GIF", "TEXT_STICKER", "NUMBER_PAD", "THEMES", "ENGLISH_ASSISTANT").contains(button)) {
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

    /** Where each finger that {label:down} left on the keys is, by pointer id (null once lifted). */
    static final List<float[]> held = new ArrayList<>();

    /** The event of a finger going down at (x, y), or of the one there lifting (null: none there), with the other held fingers in it. */
    static MotionEvent finger(long now, boolean down, float x, float y) {
        int id = down ? held.indexOf(null) : -1;
        for (int i = 0; !down && i < held.size(); i++) {
            id = held.get(i) != null && held.get(i)[0] == x && held.get(i)[1] == y ? i : id;
        }
        if (!down && id < 0) {
            return null;
        }
        if (down && id < 0) {
            held.add(null);
            id = held.size() - 1;
        }
        held.set(id, new float[] {x, y});
        List<MotionEvent.PointerProperties> fingers = new ArrayList<>();
        List<MotionEvent.PointerCoords> places = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < held.size(); i++) {
            if (held.get(i) != null) {
                index = i == id ? fingers.size() : index;
                MotionEvent.PointerProperties f = new MotionEvent.PointerProperties();
                f.id = i;
                fingers.add(f);
                MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
                c.x = held.get(i)[0];
                c.y = held.get(i)[1];
                places.add(c);
            }
        }
        int action = fingers.size() == 1 ? (down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP)
                : (down ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP) | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        if (!down) {
            held.set(id, null);
        }
        return MotionEvent.obtain(now, now, action, fingers.size(), fingers.toArray(new MotionEvent.PointerProperties[0]),
                places.toArray(new MotionEvent.PointerCoords[0]), 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * {stroke:letters}: a finger swipes over the keyboard view's keys of the letters (on whichever case it shows),
     * down on the first, through the others (four moves from key to key, 20 ms apart), up on the last.
     */
    static void stroke(View root, String letters) {
        View board = findKeyboardView(root);
        try {
            Object keyboard = board.getClass().getMethod("getKeyboard").invoke(board);
            List<float[]> points = new ArrayList<>();
            for (char c : letters.toCharArray()) {
                for (Object k : (Iterable<?>) keyboard.getClass().getField("keys").get(keyboard)) {
                    if (String.valueOf(c).equalsIgnoreCase(String.valueOf(k.getClass().getField("label").get(k)))) {
                        float x = ((Number) k.getClass().getMethod("getCenterX").invoke(k)).floatValue();
                        float y = ((Number) k.getClass().getMethod("getCenterY").invoke(k)).floatValue();
                        float[] from = points.isEmpty() ? new float[] {x, y} : points.get(points.size() - 1);
                        for (int step = points.isEmpty() ? 4 : 1; step <= 4; step++) {
                            points.add(new float[] {from[0] + (x - from[0]) * step / 4, from[1] + (y - from[1]) * step / 4});
                        }
                    }
                }
            }
            long now = SystemClock.uptimeMillis();
            for (int i = 0; i < points.size(); i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                board.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, action, points.get(i)[0], points.get(i)[1], 0));
            }
            System.out.println("stroke " + letters);
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.out.println("stroke " + letters + ": " + e);
        }
    }

    /**
     * Taps the key with the label, the way a finger would: on a keyboard view that draws its own keys
     * (getKeyboard().keys, each with a label and a centre), a touch down and up at the key's centre;
     * otherwise a click on the view whose text or description is the label.
     */
    static boolean tap(View root, String label) {
        // {label:long} holds the key past the long-press time (e.g. {lang:long}, {space:long}).
        boolean hold = label.endsWith(":long");
        // {label:down} puts the finger on the key and leaves it there (the shot shows the key held).
        boolean down = label.endsWith(":down");
        label = hold || down ? label.substring(0, label.length() - 5) : label;
        // {label:up} lifts the finger held there; a {label:down} while another is held is a second finger.
        boolean up = label.endsWith(":up");
        label = up ? label.substring(0, label.length() - 3) : label;
        View board = findKeyboardView(root);
        if (board != null) {
            try {
                Object keyboard = board.getClass().getMethod("getKeyboard").invoke(board);
                for (Object k : (Iterable<?>) keyboard.getClass().getField("keys").get(keyboard)) {
                    if (label.equals(String.valueOf(k.getClass().getField("label").get(k)))) {
                        float x = ((Number) k.getClass().getMethod("getCenterX").invoke(k)).floatValue();
                        float y = ((Number) k.getClass().getMethod("getCenterY").invoke(k)).floatValue();
                        long now = SystemClock.uptimeMillis();
                        if (down || up) {
                            MotionEvent event = finger(now, down, x, y);
                            if (event != null) {
                                board.dispatchTouchEvent(event);
                            }
                            System.out.println((down ? "hold " : event != null ? "lift " : "no finger on ") + label);
                            return true;
                        }
                        held.clear();
                        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                        if (hold) {
                            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                        }
                        if (!down) {
                            board.dispatchTouchEvent(MotionEvent.obtain(now, now + (hold ? 1000 : 50), MotionEvent.ACTION_UP, x, y, 0));
                        }
                        System.out.println((hold ? "long-press " : down ? "hold " : "tap ") + label);
                        return true;
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                System.out.println("tap " + label + ": " + e);
            }
        }
        // {label:drag} (or {label:drag=dx;dy}): a finger goes down on the view's centre, moves 200 px right and 200 px
        // down (or dx, dy px) in four steps and lifts, through its window as a finger's touch goes.
        Matcher drag = Pattern.compile("(.+):drag(?:=(-?\\d+);(-?\\d+))?").matcher(label);
        if (drag.matches()) {
            View handle = null;
            View window = null;
            for (View w : windows(root)) {
                window = handle == null ? w : window;
                handle = handle != null ? handle : find(w, drag.group(1));
            }
            if (handle == null) {
                System.out.println("drag " + drag.group(1) + ": no such view");
                return false;
            }
            float dx = drag.group(2) == null ? 200 : Integer.parseInt(drag.group(2));
            float dy = drag.group(3) == null ? 200 : Integer.parseInt(drag.group(3));
            android.graphics.Rect shown = new android.graphics.Rect();
            handle.getGlobalVisibleRect(shown);
            float x = shown.exactCenterX();
            float y = shown.exactCenterY();
            // What moves, turns or scales: the view or a view around it (a layer whose handle this is).
            List<View> around = new ArrayList<>();
            List<String> before = new ArrayList<>();
            for (View v = handle; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                around.add(v);
                before.add(placed(v));
            }
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 4; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE,
                        x + dx * step / 4, y + dy * step / 4, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
            System.out.println("drag " + drag.group(1));
            for (int i = 0; i < around.size(); i++) {
                if (!placed(around.get(i)).equals(before.get(i))) {
                    View v = around.get(i);
                    System.out.println("  " + v.getClass().getSimpleName() + (v.getId() > 0 && (v.getId() >>> 24) == 0x7f
                            ? " #" + v.getResources().getResourceEntryName(v.getId()) : "") + ": " + before.get(i) + " -> " + placed(v));
                }
            }
            return true;
        }
        // label=text types the text into the field with that label (its text, hint, description or #id).
        int eq = label.indexOf('=');
        String text = eq > 0 ? label.substring(eq + 1) : null;
        label = eq > 0 ? label.substring(0, eq) : label;
        View key = null;
        for (View window : windows(root)) {
            key = key != null ? key : find(window, label);
        }
        for (View window : windows(root)) {
            if (key == null && ComposeTree.click(window, label)) {
                System.out.println("tap " + label + " (compose)");
                return true;
            }
        }
        // Not in sight: the finger scrolls the lists down (then the rows along), a screenful at a time, and looks again.
        for (int swipes = 0; key == null && swipes < 40 && scroll(windows(root)); swipes++) {
            for (View window : windows(root)) {
                key = key != null ? key : find(window, label);
            }
        }
        if (key == null) {
            System.out.println("tap " + label + ": no such key");
            return false;
        }
        // label=n on a seek bar's title: the finger taps the bar of its row at step n.
        View bar = null;
        for (View row = key; text != null && bar == null && row != null && !(key instanceof EditText);
                row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            bar = find(row, "#seek_bar");
        }
        if (bar instanceof android.widget.SeekBar) {
            android.widget.SeekBar seek = (android.widget.SeekBar) bar;
            float x = seek.getPaddingLeft() + (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight())
                    * Float.parseFloat(text) / seek.getMax();
            long now = SystemClock.uptimeMillis();
            seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, seek.getHeight() / 2f, 0));
            seek.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, seek.getHeight() / 2f, 0));
            System.out.println("slide " + label + " to " + seek.getProgress());
            return true;
        }
        if (text != null && key instanceof TextView) {
            key.requestFocus();
            key.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
            System.out.println("type \"" + text + "\" into " + label);
            return true;
        }
        // A finger on a label that takes no clicks (or long clicks) lands on the nearest view around it that does.
        for (View v = key; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (hold ? v.isLongClickable() : v.isClickable()) {
                key = v;
                break;
            }
            // An item of a list (a popup menu's, a dialog's): the list takes the click for it.
            if (!hold && v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                System.out.println("tap " + label);
                return true;
            }
        }
        if (hold) {
            System.out.println("long-press " + label + (key.performLongClick() ? "" : ": nothing held it"));
        } else {
            key.performClick();
            System.out.println("tap " + label);
        }
        return true;
    }

    /** Where a view is moved, turned and scaled to. */
    static String placed(View v) {
        return String.format(java.util.Locale.ROOT, "moved (%.0f, %.0f), turned %.1f deg, scaled %.2f",
                v.getTranslationX(), v.getTranslationY(), v.getRotation(), v.getScaleX());
    }

    /**
     * Scrolls by a screenful the first shown view that can still scroll down; when none can, the first
     * that can scroll along (a row, not a pager's pages). Returns whether one moved.
     */
    static boolean scroll(List<View> windows) {
        for (boolean down : new boolean[] {true, false}) {
            for (View window : windows) {
                View list = scrollable(window, down);
                if (list != null) {
                    list.scrollBy(down ? 0 : list.getWidth(), down ? list.getHeight() : 0);
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    return true;
                }
            }
        }
        return false;
    }

    static View scrollable(View v, boolean down) {
        // As find() does: not a hidden view, nor one laid out off the screen (a pager's other pages).
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (!v.isShown() || (v.getWidth() > 0 && (at[0] >= screenWidth() || at[0] + v.getWidth() <= 0))) {
            return null;
        }
        boolean pager = v instanceof androidx.viewpager.widget.ViewPager || v.getParent() instanceof androidx.viewpager2.widget.ViewPager2;
        if (!pager && (down ? v.canScrollVertically(1) : v.canScrollHorizontally(1))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) v).getChildAt(i), down);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The windows of the screens run before this one, which the user has left. */
    static final List<View> left = new ArrayList<>();

    /** The windows shown, topmost first (dialogs, sheets, popups), then the given root's own. */
    static List<View> windows(View root) {
        List<View> windows = new ArrayList<>();
        for (View v : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v != root && v.isShown() && v.isAttachedToWindow() && !left.contains(v)) {
                windows.add(0, v);
            }
        }
        windows.add(root);
        return windows;
    }

    /** Prints the root's tree, then each other window's (dialogs, sheets, popups) but the one left out. */
    static void printWindows(View root, View leftOut, String name) throws Exception {
        printTree(root, 0);
        int n = 1;
        for (View window : windows(root)) {
            if (window != root && window != leftOut && window.getRootView() != leftOut) {
                CharSequence title = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        ? ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).getTitle() : "";
                System.out.println("window " + (++n) + ": " + title);
                printTree(window, 1);
                screenshot(window, name + "-window" + n, Integer.MAX_VALUE, root);
            }
        }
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
        // A finger reaches only what shows: not a hidden view, nor one laid out off the screen (a pager's other pages).
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (v.getVisibility() != View.VISIBLE || (v.getWidth() > 0 && (at[0] >= screenWidth() || at[0] + v.getWidth() <= 0))) {
            return null;
        }
        // #id[n]: the n-th item (from 0) of the list or group with that id.
        Matcher item = Pattern.compile("(#.+)\\[(\\d+)\\]").matcher(label);
        if (item.matches()) {
            View list = find(v, item.group(1));
            int n = Integer.parseInt(item.group(2));
            View child = list instanceof ViewGroup && n < ((ViewGroup) list).getChildCount() ? ((ViewGroup) list).getChildAt(n) : null;
            View clickable = child == null ? null : ScreenTaps.clickable(child);
            return clickable != null ? clickable : child;
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
        if ((text != null && label.contentEquals(text)) || ((v.getId() >>> 24) == 0x7f && label.startsWith("#")
                && label.substring(1).equals(v.getResources().getResourceEntryName(v.getId())))
                || (hint != null && text.length() == 0 && label.contentEquals(hint))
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
        } else if (!v.isEnabled()) {
            line.append(" (disabled)");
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
        screenshot(root, name, Integer.MAX_VALUE);
    }

    /** Saves the root's top part, at most height pixels high. */
    static void screenshot(View root, String name, int height) throws Exception {
        screenshot(root, name, height, null);
    }

    /** As above; a window that dims what is behind it is shot as the phone shows it, over the screen below, dimmed. */
    static void screenshot(View root, String name, int height, View below) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            layoutForScreen(root);
        }
        android.view.ViewGroup.LayoutParams params = root.getLayoutParams();
        android.view.WindowManager.LayoutParams dims = below != null && params instanceof android.view.WindowManager.LayoutParams
                && (((android.view.WindowManager.LayoutParams) params).flags
                        & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0
                ? (android.view.WindowManager.LayoutParams) params : null;
        View frame = dims != null ? below : root;
        int w = Math.max(1, frame.getWidth());
        int h = Math.max(1, Math.min(height, frame.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (dims != null) {
            below.draw(canvas);
            canvas.drawColor(android.graphics.Color.argb(Math.round(dims.dimAmount * 255), 0, 0, 0));
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
        }
        root.draw(canvas);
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
