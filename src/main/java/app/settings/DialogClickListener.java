/*
 * Click listener with two actions chosen by kind. Kind 0 returns a handwriting speed dialog's
 * slider and label to the default speed. Any other kind resets a stickers screen's panel to the
 * default sticker type and refreshes it.
 */
package app.settings;

import android.view.View;

import app.ui.binding.SeekBarPanelBinding2;

import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.settings.ui.HandwritingSpeedDialog;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickerType;
import com.ixtebex.stickers.common.StickersScreen;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HandwritingSpeedDialog handwritingSpeedDialog = (HandwritingSpeedDialog) this.target;
                SeekBarPanelBinding2 binding = handwritingSpeedDialog.binding;
                binding.getClass();
                // The slider position comes from DEFAULT's id and the label from DEFAULT's title,
                // so both show the same speed.
                binding.volumeSeekBar.setProgress(HandwritingCanvas.HandwritingSpeed.DEFAULT.getId());
                SeekBarPanelBinding2 binding2 = handwritingSpeedDialog.binding;
                binding2.getClass();
                binding2.maxText.setText(HandwritingCanvas.HandwritingSpeed.DEFAULT.getTitle());
                return;
            }
            default: {
                StickerPanel stickerPanel = ((StickersScreen) this.target).stickerScreenViewModel;
                // A null stickerScreenViewModel means the property was never assigned. That case
                // throws UninitializedPropertyAccessException naming the property, so the throw
                // null after it is never reached.
                if (stickerPanel != null) {
                    stickerPanel.panelState = StickerType.DefaultStickerType.INSTANCE;
                    stickerPanel.refreshPanel();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                    throw null;
                }
            }
        }
    }
}
