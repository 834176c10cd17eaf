package lorvatix;

import android.graphics.Bitmap;

import com.ixtebex.themes.custom.LorvaTixCropActivity;

import ib.i_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CropImageLayoutBinding;

/**
 * Loads a picture for the crop screen and downscales it to at most systemInset pixels wide. No
 * saved crop area is applied.
 */
public final class ScaledCropBitmapCallback extends i_2<Bitmap> {
    public final LorvaTixCropActivity activity;

    public ScaledCropBitmapCallback(LorvaTixCropActivity callback) {
        super();
        this.activity = callback;
    }

    @Override
    public final void d(Object rawResource) {
        Bitmap resource = (Bitmap) rawResource;
        int inputResourceWidth = resource.getWidth();
        LorvaTixCropActivity context = activity;
        // Scales down only, keeping the aspect ratio. For example, 2000x3000 with systemInset 1080
        // gives scale 1.5 and 1080x1620. filter is off, so there is no smoothing.
        if (inputResourceWidth > context.systemInset) {
            float scale = resource.getHeight() / (float) resource.getWidth();
            int width = context.systemInset;
            Bitmap newResource = Bitmap.createScaledBitmap(
                    resource, width, (int) (scale * width), /*filter=*/ false);
            resource = newResource;
            resource.getClass();
        }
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
}
