/*
 * Handles the crop view finishing its image load. If the load reported an error, or the cropped
 * bitmap cannot be read, it shows a toast and closes the preview activity. Otherwise it squares,
 * scales and circle-crops the bitmap and shows the loading view. It then queues a WebpSaveTask on
 * the IO executor to write the bitmap into a new temp file, passing a mode-0
 * ActivityActionFunction that hides the loading view and shows the preview when invoked. Finally
 * it rebuilds the activity's model with that file as output and with the rotated crop bounds.
 */
package app.stickers.actions;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.Toast;

import app.appcontext.AppContextHolder;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import app.stickers.custom.StickerFileUtils;
import app.stickers.custom.WebpSaveTask;
import app.ui.binding.ConstraintCardBinding;
import app.keyboard.core.BackgroundExecutor;


import java.io.File;

public final class CropCompleteListener implements CropImageView.OnSetImageUriCompleteListener {
    public final CustomStickerPreviewActivity activity;

    public CropCompleteListener(CustomStickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetImageUriComplete(CropImageView view, android.net.Uri uri, Exception exc) {
        CustomStickerPreviewActivity customStickerPreviewActivity = this.activity;
        // A load error ends the flow here, before the binding or the model is touched.
        if (exc != null) {
            // cropping failed message
            Toast.makeText(customStickerPreviewActivity, 2132082828, 0).show();
            customStickerPreviewActivity.finish();
            return;
        }
        ConstraintCardBinding constraintCardBinding = customStickerPreviewActivity.binding;
        // binding is a late-initialised activity property, so reading it before it is set throws
        // UninitializedPropertyAccessException. The same check repeats before each later read.
        if (constraintCardBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Requests a crop rectangle from the origin out to Integer.MAX_VALUE on both axes, then
        // hides the overlay, before the cropped image is read below.
        constraintCardBinding.cropEditor.cropImageView.setCropRect(new Rect(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE));
        ConstraintCardBinding constraintCardBinding2 = customStickerPreviewActivity.binding;
        if (constraintCardBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        constraintCardBinding2.cropEditor.cropImageView.setShowCropOverlay(false);
        Bitmap bitmap = null;
        // getCroppedImage may throw. Any exception is swallowed, so bitmap stays null and the
        // failure branch below handles it the same way as a null result.
        try {
            ConstraintCardBinding constraintCardBinding3 = customStickerPreviewActivity.binding;
            if (constraintCardBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bitmap = constraintCardBinding3.cropEditor.cropImageView.getCroppedImage();
        } catch (Exception unused) {
        }
        if (bitmap == null) {
            AppContextHolder.crashLogger.logNonfatal(new IllegalArgumentException("Invalid bitmap for custom sticker"));
            Toast.makeText(customStickerPreviewActivity, 2132082828, 0).show();
            customStickerPreviewActivity.finish();
        } else {
            // The bitmap is squared and scaled first and then circle-cropped; this circle-cropped
            // bitmap is what gets saved, not the raw crop.
            Bitmap bitmapCircleCrop = StickerFileUtils.circleCrop(StickerFileUtils.squareAndScale(bitmap));
            CropStickerModel cropStickerModel = customStickerPreviewActivity.customStickerModel;
            if (cropStickerModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("customStickerModel");
                throw null;
            }
            ConstraintCardBinding constraintCardBinding4 = customStickerPreviewActivity.binding;
            if (constraintCardBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The builder copies source, output and crop rect from the old model, and then output
            // and crop rect are overwritten with the new file and these rotated bounds.
            Rect rotatedCropRect = constraintCardBinding4.cropEditor.cropImageView.getRotatedCropRect();
            ActivityActionFunction activityActionFunction = new ActivityActionFunction(0, customStickerPreviewActivity);
            File file = StickerFileUtils.createTempStickerFile(customStickerPreviewActivity);
            CropStickerModel.CropStickerModelBuilder cropStickerModelBuilder = new CropStickerModel.CropStickerModelBuilder(cropStickerModel);
            Uri uriFromFile = Uri.fromFile(file);
            cropStickerModelBuilder.outputUri = uriFromFile;
            cropStickerModelBuilder.cropRect = rotatedCropRect;
            CropStickerModel cropStickerModelBuild = cropStickerModelBuilder.build();
            // The loading view goes up before the task is queued; the mode-0 action is what takes
            // it down.
            customStickerPreviewActivity.showLoadingView();
            // The write runs on the IO executor, while the model update and listener removal below
            // run on this thread straight away, without waiting for the file.
            BackgroundExecutor.IO_RUNNER.execute(new WebpSaveTask(bitmapCircleCrop, file, activityActionFunction));
            customStickerPreviewActivity.customStickerModel = cropStickerModelBuild;
            ConstraintCardBinding constraintCardBinding5 = customStickerPreviewActivity.binding;
            if (constraintCardBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing the view's image-load listener stops later loads into this crop view from
            // running this flow again.
            constraintCardBinding5.cropEditor.cropImageView.setOnSetImageUriCompleteListener(null);
        }
    }
}
