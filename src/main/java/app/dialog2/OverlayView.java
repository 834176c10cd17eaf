/*
 * Shows a view as an overlay by adding it to a container, sized to fill it, and removes it again
 * on close, when it also hands the view to the remover function. When a SystemBarStyle is given,
 * show() applies its navigation and status bar colors to the keyboard's root view. close() then
 * restores colors taken from the current theme. Both apply the style at once if the root is
 * attached, or wait until it attaches.
 */
package app.dialog2;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import app.core.ImeService;
import app.inputview.ThemeManager;
import app.keyboard.ApplyWindowStyle;
import app.keyboard.core.ViewListenerBinder;
import app.views.AttachStateListener;

import app.keyboard.KeyboardHost;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OverlayView<T extends View> implements Showable {

    public final ImeService service;
    public final FrameLayout container;
    public final T view;
    public final SystemBarStyle barStyle;
    public final Function1<T, Unit> remover;

    /**
     * Bar colors applied while the overlay is up; equals, hashCode and toString treat the two
     * light flags as always false.
     */
    public final static class SystemBarStyle {

        public final int navigationBarColor;
        public final int statusBarColor;

        public SystemBarStyle(int navigationBarColor, int statusBarColor) {
            this.navigationBarColor = navigationBarColor;
            this.statusBarColor = statusBarColor;
        }


        @Override
        public boolean equals(Object o) {
            return !(o instanceof OverlayView.SystemBarStyle)
                    ? false
                    : this.navigationBarColor == ((OverlayView.SystemBarStyle) o).navigationBarColor
                    && this.statusBarColor == ((OverlayView.SystemBarStyle) o).statusBarColor;
        }

        @Override
        public int hashCode() {
            // 1237 is the hash of the two light flags, which are always false
            return ((navigationBarColor * 31 + statusBarColor) * 31 + 1237) * 31 + 1237;
        }

        @Override
        public String toString() {
            return "CustomSystemBarStyle(navigationBarColor=" + navigationBarColor + ", statusBarColor="
                    + statusBarColor + ", isNavigationBarLight=false, isStatusBarLight=false)";
        }
    }

    public OverlayView(
            ImeService service,
            FrameLayout container,
            T view,
            SystemBarStyle barStyle,
            Function1<T, Unit> remover) {

        this.service = service;
        this.container = container;
        this.view = view;
        this.barStyle = barStyle;
        this.remover = remover;
        // The empty listener is set only when the view has none, so a listener the caller already
        // set is kept.
        if (!view.hasOnClickListeners()) {
            // give the overlay a click listener of its own
            ViewListenerBinder.setNoHapticClickListener(view, clickedView -> {
            });
        }

    }

    @Override
    public boolean show() {
        View view = this.view;
        FrameLayout parent = this.container;
        // -1 is MATCH_PARENT for width and height. addView throws if the view already has a
        // parent, so show() must not run twice without close() in between; DialogManager.show
        // checks getParent for this reason.
        parent.addView(view, -1, -1);
        SystemBarStyle barStyle = this.barStyle;
        if (barStyle != null) {
            KeyboardHost switcher = this.service.mKeyboardSwitcher;
            int navigationBarColor = barStyle.navigationBarColor;
            int statusBarColor = barStyle.statusBarColor;
            View hostView = switcher.keyboardViews.root;
            ApplyWindowStyle styleApply = new ApplyWindowStyle(
                    switcher,
                    false,
                    Boolean.FALSE,
                    navigationBarColor,
                    statusBarColor
            );
            // If the root is not in a window yet, AttachStateListener applies the style once it
            // attaches.
            if (hostView.isAttachedToWindow()) {
                styleApply.invoke(hostView);
            } else {
                hostView.addOnAttachStateChangeListener(new AttachStateListener(hostView, styleApply));
            }
        }

        // Always true: unlike the other Showables here, an overlay never declines to show.
        return true;
    }

    @Override
    public void close() {
        this.container.removeView(this.view);
        Function1<T, Unit> remover = this.remover;
        remover.invoke(this.view);
        if (this.barStyle != null) {
            KeyboardHost switcher = this.service.mKeyboardSwitcher;
            ThemeManager themeManager = switcher.ime.themeManager;
            ThemeManager.ThemeKey themeKey = themeManager.themeKey;
            if (themeKey == null) {
                // The theme key must be set before an overlay with a bar style closes; otherwise
                // this throws.
                Intrinsics.throwUninitializedPropertyAccessException("mThemeKey");
                throw null;
            }

            boolean darkTheme = themeKey.currentTheme.isDark();
            // The navigation bar becomes 0 from API 24 on and Color.BLACK below it, and the status
            // bar becomes 0; the dark flag comes from the current theme.
            int navigationBarColor = Build.VERSION.SDK_INT >= 24 ? 0 : Color.BLACK;
            View hostView = switcher.keyboardViews.root;
            ApplyWindowStyle styleApply = new ApplyWindowStyle(
                    switcher,
                    darkTheme,
                    null,
                    navigationBarColor,
                    0);
            if (hostView.isAttachedToWindow()) {
                styleApply.invoke(hostView);
            } else {
                hostView.addOnAttachStateChangeListener(new AttachStateListener(hostView, styleApply));
            }
        }

    }
}
