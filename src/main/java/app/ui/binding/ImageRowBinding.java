/*
 * Holds two image views, each with its own linear-layout section, plus a third section layout, all
 * inside a linear-layout root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView firstImage;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final LinearLayout thirdSection;

    /**
     * imageView and imageView2 become firstImage and secondImage. leftLayout becomes firstSection,
     * rightLayout becomes secondSection, and formViewGroup becomes thirdSection.
     */
    public ImageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout leftLayout,
                           @NonNull ImageView imageView2, @NonNull LinearLayout rightLayout,
                           @NonNull LinearLayout formViewGroup) {
        this.root = rootView;
        this.firstImage = imageView;
        this.firstSection = leftLayout;
        this.secondImage = imageView2;
        this.secondSection = rightLayout;
        this.thirdSection = formViewGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
