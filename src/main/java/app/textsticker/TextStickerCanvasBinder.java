/*
 * Wires the click handlers of a TextStickerCanvas once the view is attached. All three listeners
 * are given the owning preview controller.
 */
package app.textsticker;

import android.view.View;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import app.ui.actions.MultiActionClickListener;
import app.ui.actions.StickerClickListener;
import app.ui.binding.ImagePairBinding;

import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController;

public final class TextStickerCanvasBinder implements InflateListener {

    public final TextStickerPreviewController owner;

    public TextStickerCanvasBinder(TextStickerPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttached(View view) {
        // The attached view must be a TextStickerCanvas, or the cast throws ClassCastException.
        TextStickerCanvas canvas = (TextStickerCanvas) view;
        TextStickerPreviewController owner = this.owner;
        ImagePairBinding binding = canvas.binding;
        // Each of the two images gets its own listener, and a third listener on the whole canvas
        // handles taps that fall outside them.
        ViewListenerBinder.setOptionalClickListener(binding.firstImage, new MultiActionClickListener(1, owner));
        ViewListenerBinder.setOptionalClickListener(binding.secondImage, new StickerClickListener(owner, canvas, 1));
        ViewListenerBinder.setOptionalClickListener(canvas, new TextStickerClickListener(owner));
    }
}
