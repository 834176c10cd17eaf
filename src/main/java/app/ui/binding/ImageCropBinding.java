/*
 * Holds a crop screen's views: a CropImageView from the image-cropper library plus two linear
 * layouts, all inside a constraint-layout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class ImageCropBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull
    public final CropImageView cropView;
    @NonNull public final LinearLayout firstLayout;
    @NonNull public final LinearLayout secondLayout;

    /**
     * The parameter named imageButton is a LinearLayout and becomes firstLayout; linearLayout
     * becomes secondLayout.
     */
    public ImageCropBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropImageView, @NonNull LinearLayout imageButton, @NonNull LinearLayout linearLayout) {
        this.root = rootView;
        this.cropView = cropImageView;
        this.firstLayout = imageButton;
        this.secondLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
