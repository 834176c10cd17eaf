/*
 * Keeps two image views and a plain divider view inside a frame layout, all passed in and stored
 * by position. getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final AppCompatImageView firstImage;
    @NonNull public final AppCompatImageView secondImage;
    @NonNull public final View divider;

    /**
     * imageView becomes firstImage and imageView2 becomes secondImage. They share a type, so their
     * order at the call site decides which field is which.
     */
    public ImagePairBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2, @NonNull View view) {
        this.root = rootView;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.divider = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
