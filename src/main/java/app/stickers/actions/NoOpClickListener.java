package app.stickers.actions;

import android.view.View;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

/**
 * Click handler with no effect.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int STATE_IDLE = CustomStickerPreviewActivity.STATE_IDLE;
    }
}
