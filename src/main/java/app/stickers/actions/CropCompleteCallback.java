/*
 * Function1 callback that takes a CropStickerModel, hides the loading view, stores the model on
 * the activity and shows the image preview, the same steps as CropCallback, and then logs
 * CUSTOM_STICKER_CROP_COMPLETE.
 */
package app.stickers.actions;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CropCompleteCallback implements Function1 {
    public final CustomStickerPreviewActivity activity;

    public CropCompleteCallback(CustomStickerPreviewActivity customStickerPreviewActivity) {
        this.activity = customStickerPreviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CropStickerModel cropStickerModel = (CropStickerModel) obj;
        CustomStickerPreviewActivity customStickerPreviewActivity = activity;
        // A null model fails here with NullPointerException before the loading view is hidden.
        cropStickerModel.getClass();
        customStickerPreviewActivity.hideLoadingView();
        customStickerPreviewActivity.customStickerModel = cropStickerModel;
        customStickerPreviewActivity.showImagePreview();
        // Logging comes last, so the event is sent only if the preview steps returned without
        // throwing.
        AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_CROP_COMPLETE);
        return Unit.INSTANCE;
    }
}
