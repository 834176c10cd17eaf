/*
 * Function1 callback that takes a CropStickerModel, hides the loading view, stores the model on
 * the activity and shows the image preview, returning Unit. The model is stored first, so it is
 * already in place when showImagePreview runs.
 */
package app.stickers.actions;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CropCallback implements Function1 {
    public final CustomStickerPreviewActivity activity;

    public CropCallback(CustomStickerPreviewActivity customStickerPreviewActivity) {
        this.activity = customStickerPreviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CropStickerModel cropStickerModel = (CropStickerModel) obj;
        CustomStickerPreviewActivity customStickerPreviewActivity = activity;
        // getClass() turns a null model into a NullPointerException before any view changes.
        cropStickerModel.getClass();
        customStickerPreviewActivity.hideLoadingView();
        customStickerPreviewActivity.customStickerModel = cropStickerModel;
        customStickerPreviewActivity.showImagePreview();
        return Unit.INSTANCE;
    }
}
