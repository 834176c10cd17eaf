package com.ixtebex;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import appconfig.settings.AppConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What the media send tests share: a clean FileProvider, a phone that is online, a wait on the shown keyboard,
 * and the keyboard with a quick message's pill tapped.
 */
public final class MediaSendSetup {

    private MediaSendSetup() {
    }

    /** FileProvider keeps each authority's roots in a static cache; each test has its own data folder. */
    public static void clearFileProviderRoots() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The active network has internet, as the panels check before they fetch. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /**
     * The input starts again on the rig's field, as in the app that info names (its package and the
     * content types it takes); the content the keyboard commits lands in committed; the window shows.
     */
    public static void startInApp(KeyboardRig rig, EditorInfo info, List<InputContentInfo> committed) throws Exception {
        InputConnection ic = new InputConnectionWrapper(rig.field.onCreateInputConnection(new EditorInfo()), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        rig.startInput(ic, info, true);
        rig.ime.onStartInputView(info, true);
        ImeWindow.show(rig);
    }

    /**
     * The keyboard shows online in a text field, the sticker config of the group (from the stickers stand-in,
     * started by the caller) brings its quick message's pill, and a tap goes to tap (the pill, or its X).
     */
    public static KeyboardRig keyboardWithPill(String group, String pill, String tap) throws Exception {
        AppConfig.setValue("config_group", Reflection.getOrCreateKotlinClass(String.class), group);
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        online();
        ImeWindow.show(rig);
        waitUntil(() -> ComposeTree.labels(rig.root).contains(pill));
        Assert.assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, tap));
        return rig;
    }

    /** Lets frames and background work run until done holds, for up to about 20 s of real time (a loaded CI machine is slow). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ImeWindow.frames();
        }
    }
}
