/*
 * Click listener that logs CUSTOM_STICKER_CROP_CLICK and then opens the crop view of its activity;
 * the clicked view is ignored.
 */
package app.stickers.actions;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

public final class CropClickListener implements View.OnClickListener {
    public final CustomStickerPreviewActivity activity;

    public CropClickListener(CustomStickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomStickerPreviewActivity customStickerPreviewActivity = activity;
        // The event is logged before showCropView, so it is sent even if opening the crop view
        // throws.
        AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_CROP_CLICK);
        customStickerPreviewActivity.showCropView();
    }
}
