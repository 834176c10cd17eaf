/*
 * Handles a tap on the text sticker canvas. The action depends on the owner's preview state, and
 * the text sticker is hidden afterwards.
 */
package app.textsticker;

import android.view.View;

import app.core.ImeService;
import ixvolor.IxvoLor;

import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController;

import java.util.ArrayList;

public final class TextStickerClickListener implements View.OnClickListener {

    public final TextStickerPreviewController owner;

    public TextStickerClickListener(TextStickerPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<ColorComboModel> colorCombos = TextStickerCanvas.COLOR_COMBOS;
        ImeService keyboard = owner.getKeyboardView();
        TextStickerPreviewController.PreviewState state = owner.state;
        // The custom sticker state refreshes the keyboard's top view, and the text sticker state
        // shows a message resource.
        if (state instanceof TextStickerPreviewController.PreviewState.CustomStickerState) {
            keyboard.updateTopView();
        } else if (state instanceof TextStickerPreviewController.PreviewState.TextStickerState) {
            IxvoLor.show(2132083414);
        } else if (state != null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        // Runs for the custom state, the text state and a null state alike.
        keyboard.hideTextSticker();
    }
}
