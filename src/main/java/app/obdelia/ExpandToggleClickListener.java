/*
 * Click listener that acts on its target by kind: kind 0 opens or collapses the keyboard picker's
 * list of other keyboards, and any other kind resets a stickers screen's panel to the default
 * sticker type.
 */
package app.obdelia;

import android.view.View;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickerType;
import com.ixtebex.stickers.common.StickersScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ExpandToggleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InputMethodPickerAdapter inputMethodPickerAdapter = (InputMethodPickerAdapter) this.target;
                inputMethodPickerAdapter.expanded = !inputMethodPickerAdapter.expanded;
                // When other keyboards exist, flipping the flag changes the item count by their
                // number, so the whole list is rebound; that rebind also turns the header arrow.
                inputMethodPickerAdapter.notifyDataSetChanged();
                return;
            default:
                StickersScreen stickersScreen = (StickersScreen) this.target;
                SettingsStore.INSTANCE.attachView(view);
                StickerPanel stickerPanel = stickersScreen.stickerScreenViewModel;
                if (stickerPanel != null) {
                    stickerPanel.panelState = StickerType.DefaultStickerType.INSTANCE;
                    stickerPanel.refreshPanel();
                    return;
                }
                // Reached only when the screen's view model was never set, and this call throws.
                Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                throw null;
        }
    }
}
