package app.dialog2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.keyboard.core.WindowStyle;

/**
 * Shows a {@link Dialog}, optionally as a child of the window given by a window token.
 */
public class DialogDisplay implements Showable {

    public final Dialog dialog;
    public final IBinder windowToken;
    public final boolean hasWindowToken;
    public final boolean transparentBackground;
    /**
     * Null keeps the decor view's own padding on that axis.
     */
    public final Integer paddingHorizontal;
    public final Integer paddingVertical;
    public final Float dimAmount;
    public final boolean fullWidth;

    /**
     * @param dialog           The dialog to show
     * @param windowToken      token of the window the dialog is attached to
     * @param windowTokenIsSet true if the dialog has to be attached to {@code windowToken}; it is
     *                         then not shown while the token is missing
     * @param flags            0x08 keeps the window background, 0x10 and 0x20 keep the decor view's
     *                         horizontal and vertical padding, 0x40 keeps the default dimming and
     *                         0x80 keeps the window size
     */
    public DialogDisplay(
            Dialog dialog,
            IBinder windowToken,
            boolean windowTokenIsSet,
            Integer paddingHorizontal,
            Integer paddingVertical,
            int flags) {

        // Each bit keeps a default when set, and a cleared bit turns the override on. Example:
        // flags 248 (0xF8) set all five bits, so nothing is overridden; 192 (0xC0) overrides
        // background and both paddings.
        boolean transparentBackground = (flags & 0x08) == 0;
        boolean fullWidth = (flags & 0x80) == 0;
        if ((flags & 0x10) != 0) {
            paddingHorizontal = null;
        }
        if ((flags & 0x20) != 0) {
            paddingVertical = null;
        }
        // 0x40 cleared forces a dim of 0.7; 0x40 set leaves the window's own dimming.
        Float dimAmount = (flags & 0x40) != 0 ? null : 0.7f;

        this.dialog = dialog;
        this.windowToken = windowToken;
        this.hasWindowToken = windowTokenIsSet;
        this.transparentBackground = transparentBackground;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.dimAmount = dimAmount;
        this.fullWidth = fullWidth;
    }

    /**
     * Applies the window settings and shows the dialog.
     *
     * @return false if the dialog needs a window token and has none, otherwise true.
     */
    @Override
    public final boolean show() {
        IBinder token = this.windowToken;
        boolean tokenIsSet = this.hasWindowToken;
        // A dialog that must be attached but has no token is never shown, and its window is left
        // unchanged.
        if (tokenIsSet && token == null) {
            return false;
        }

        Dialog dialog = this.dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            if (this.transparentBackground) {
                int color = Color.TRANSPARENT;
                Drawable drawable = new ColorDrawable(color);
                window.setBackgroundDrawable(drawable);
            }

            Float dimAmount = this.dimAmount;
            if (dimAmount != null) {
                window.setDimAmount(dimAmount);
            }

            View view = window.getDecorView();

            Integer paddingHorizontal = this.paddingHorizontal;
            // Null padding keeps the decor view's current value, so only the given axis is
            // overridden.
            int left = paddingHorizontal != null ? paddingHorizontal : view.getPaddingLeft();

            Integer paddingVertical = this.paddingVertical;
            int top = paddingVertical != null ? paddingVertical : view.getPaddingTop();
            int right = paddingHorizontal != null ? paddingHorizontal : view.getPaddingRight();
            int bottom = paddingVertical != null ? paddingVertical : view.getPaddingBottom();
            view.setPadding(left, top, right, bottom);

            // Set before show() so the window is added as a child of the token's window.
            // FLAG_ALT_FOCUSABLE_IM inverts how the window interacts with the input method.
            if (tokenIsSet) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.token = token;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }

        dialog.show();

        // Done after show() so the window matches its parent in both directions. Window style is
        // applied only when the dialog is not attached to a token.
        if (this.fullWidth) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                );
                if (!this.hasWindowToken) {
                    WindowStyle.applyWindowStyle(dialogWindow, false, Boolean.FALSE, 0, 0);
                }
            }
        }

        return true;
    }

    @Override
    public final void close() {
        // Dismissing also runs any dismiss listener set on the dialog.
        this.dialog.dismiss();
    }

}
