/*
 * Makes a window draw edge to edge with the caller's bar colors and icon appearance. From SDK 24
 * the decor stops fitting system windows, and both bar colors are then set. From SDK 28 drawing
 * into short-edge cutouts is allowed, and from SDK 29 the system contrast scrims on both bars are
 * turned off. Last, the bar appearance is applied through WindowInsetsControllerCompat.
 */
package app.keyboard.core;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import java.util.Objects;

public final class WindowStyle {


    public static void applyWindowStyle(
            Window window,
            boolean statusBarIsDark,
            Boolean navBarIsDark,
            int navBarColor,
            int statusBarColor
    ) {
        Objects.requireNonNull(window);
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= 24) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navBarColor);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The attributes are written back only when the mode differs, so a window already in
            // this mode gets no extra setAttributes call.
            if (layoutParams.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }

        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(statusBarIsDark);
        // statusBarIsDark always goes to setAppearanceLightStatusBars, where true requests the
        // light appearance with dark icons. A null navBarIsDark leaves the navigation bar
        // appearance unchanged.
        if (navBarIsDark != null) {
            controller.setAppearanceLightNavigationBars(navBarIsDark);
        }
    }
}
