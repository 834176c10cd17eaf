package com.ixtebex;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import java.time.Duration;

import kotlin.coroutines.ContinuationInterceptor;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Puts the keyboard rig's input window on screen, as the system does when it shows the keyboard:
 * the input area is made visible and the window is added to the window manager, so its views are
 * attached (Compose content composes only when attached) and laid out at a phone's width, and the
 * service hears that its window shows.
 */
public final class ImeWindow {

    private ImeWindow() {
    }

    public static void show(KeyboardRig rig) {
        View area = rig.root.findViewById(rig.root.getResources().getIdentifier("inputArea", "id", "android"));
        if (area != null) {
            area.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
        // Frames run only as far as a test moves the clock: the bar's animations never end, so a
        // choreographer that moved the clock itself would never let the looper go idle.
        ShadowChoreographer.setPaused(true);
        // Compose's main dispatcher outlives a test: it still waits for the frame that the last
        // test's end dropped, and would ask for none again (nothing would recompose).
        ReflectionHelpers.setField(AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key),
                "scheduledFrameDispatch", false);
        rig.host.getWindowManager().addView(rig.root, params);
        // The system then tells the service that its window shows (its lifecycle resumes).
        rig.ime.onWindowShown();
        frames();
    }

    /** Lets the next frames run (layout and recomposition), about 100 ms of the clock. */
    public static void frames() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
