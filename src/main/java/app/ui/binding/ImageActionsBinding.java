/*
 * Exposes two image views placed in a linear layout; the caller hands them in and they are stored
 * as firstImage and secondImage. getRoot returns the layout, and ContentLayoutBinding nests this
 * binding as its firstSection.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageActionsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatImageView firstImage;
    @NonNull public final AppCompatImageView secondImage;

    public ImageActionsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView button, @NonNull AppCompatImageView imageView) {
        this.root = rootView;
        this.firstImage = button;
        this.secondImage = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
