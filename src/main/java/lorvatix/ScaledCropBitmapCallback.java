/*
 * Glide target for the crop screen that downsizes a wide bitmap to the activity's systemInset
 * width, then stores it and shows the crop view. It sets no crop rectangle, unlike
 * CropBitmapCallback.
 */
package lorvatix;

import android.graphics.Bitmap;

import com.ixtebex.themes.custom.LorvaTixCropActivity;

import com.bumptech.glide.request.target.CustomTarget;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CropImageLayoutBinding;

public final class ScaledCropBitmapCallback extends CustomTarget {
    public final LorvaTixCropActivity activity;

    public ScaledCropBitmapCallback(LorvaTixCropActivity callback) {
        super();
        this.activity = callback;
    }

    @Override
    public final void onResourceReady(Object rawResource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap resource = (Bitmap) rawResource;
        int inputResourceWidth = resource.getWidth();
        LorvaTixCropActivity context = activity;
        // Only bitmaps strictly wider than systemInset are scaled, and the aspect ratio is kept:
        // 2000x1000 with systemInset 1080 gives scale 0.5 and a 1080x540 bitmap. Filtering is off
        // and the height is truncated.
        if (inputResourceWidth > context.systemInset) {
            float scale = resource.getHeight() / (float) resource.getWidth();
            int width = context.systemInset;
            Bitmap newResource = Bitmap.createScaledBitmap(
                    resource, width, (int) (scale * width), /*filter=*/ false);
            resource = newResource;
            resource.getClass();
        }
        // Stores the scaled bitmap when scaling happened, otherwise the original.
        activity.sourceBitmap = resource;

        CropImageLayoutBinding imageLayoutBinding = activity.binding;
        if (imageLayoutBinding != null) {
            imageLayoutBinding.cropImageView.setImageBitmap(resource);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        LorvaTixCropActivity.showCropView(activity);
    }
    /** The bitmap is kept on the activity, so nothing is released when the load is cleared. */
    @Override
    public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
    }
}
