/*
 * Callbacks for key preview and more-keys events: key press and release, the more-keys panel being
 * shown, dismissed or created, general dismissal, and the width of the view. EMPTY supplies a
 * shared do-nothing implementation for callers that have no real listener.
 */
package keyboard.overlay;

import com.ixtebex.keyboard.layout.morekey.MoreKeysPanel;

import app.keyboard.attrs.KeyboardKey;

import keyboard.touch.KeyboardService;

public interface OverlayListener {
    NoOpOverlayListener EMPTY = new NoOpOverlayListener();

    void onKeyPressed(KeyboardService listener, boolean isLongPress);

    void onKeyReleased(KeyboardService listener);

    void onMoreKeysShown(KeyboardKey parent, boolean showFocused);

    void onMoreKeysDismissed(KeyboardKey previousKey, boolean hadFocused);

    void onDismiss();

    int getViewWidth();

    MoreKeysPanel createMoreKeysPanel(KeyboardKey parent, KeyboardService listener);

    final class NoOpOverlayListener implements OverlayListener {
        @Override public final void onKeyPressed(KeyboardService listener, boolean isLongPress) {}
        @Override public final void onKeyReleased(KeyboardService listener) {}
        @Override public final void onMoreKeysShown(KeyboardKey parent, boolean showFocused) {}
        @Override public final void onMoreKeysDismissed(KeyboardKey previousKey, boolean hadFocused) {}
        @Override public final void onDismiss() {}
        /**
         * Reports zero width.
         */
        @Override public final int getViewWidth() { return 0; }

        @Override
        public final MoreKeysPanel createMoreKeysPanel(KeyboardKey parent, KeyboardService listener) {
            // Returns no panel, so callers that use EMPTY must handle a null MoreKeysPanel.
            return null;
        }
    }
}
