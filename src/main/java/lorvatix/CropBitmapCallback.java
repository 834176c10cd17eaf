/*
 * Glide target for the crop screen that receives a loaded bitmap and restores a previously saved
 * crop area. It writes into the activity's sourceBitmap and reads its binding and themeData. The
 * activity must set binding and themeData before the load completes, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package lorvatix;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ixtebex.themes.CustomLorvaTix;
import com.ixtebex.themes.custom.LorvaTixCropActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.bumptech.glide.request.target.CustomTarget;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CropImageLayoutBinding;

/**
 * Stores the source bitmap. Sets the CropImageView's bitmap. Sets saved crop area.
 */
public final class CropBitmapCallback extends CustomTarget {
    public final LorvaTixCropActivity activity;

    public CropBitmapCallback(LorvaTixCropActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object rawResource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap resource = (Bitmap) rawResource;
        // The bitmap is stored before any binding check, so the activity holds it even if a later
        // step throws.
        activity.sourceBitmap = resource;

        CropImageLayoutBinding imageLayoutBinding = activity.binding;
        if (imageLayoutBinding != null) {
            imageLayoutBinding.cropImageView.setImageBitmap(resource);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CropImageView cropImageView = null;
        CropImageLayoutBinding binding = activity.binding;
        if (binding != null) {
            cropImageView = binding.cropImageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomLorvaTix themeData = activity.themeData;
        if (themeData != null) {
            // The saved theme's left, top, right and bottom bounds become the crop rectangle over
            // the bitmap just set.
            cropImageView.setCropRect(
                    new Rect(themeData.left, themeData.top, themeData.right, themeData.bottom));
            // The crop view is shown only after both the image and the rectangle are in place.
            LorvaTixCropActivity.showCropView(activity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mThemeData");
            throw null;
        }
    }
    /** The bitmap is kept on the activity, so nothing is released when the load is cleared. */
    @Override
    public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
    }
}
