/*
 * Bundles a vertical linear-layout screen: a header row, an image frame, three LazyView slots and
 * three nested section bindings. The constructor copies the supplied references into final fields
 * in a fixed positional mapping, and getRoot returns the outermost layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.inflate.LazyView;

public final class ContentLayoutBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final FrameLayout imageFrame;
    @NonNull
    public final LazyView firstLazyView;
    @NonNull
    public final LazyView secondLazyView;
    @NonNull
    public final ImageActionsBinding firstSection;
    @NonNull
    public final DualIconBinding secondSection;
    @NonNull
    public final DualImageBinding thirdSection;
    @NonNull
    public final LazyView thirdLazyView;

    /**
     * Arguments map by position, not by parameter name: imageView becomes firstLazyView,
     * imageView2 becomes secondLazyView, imageButton2 becomes firstSection, imageView3 becomes
     * secondSection, imageView4 becomes thirdSection and imageView5 becomes thirdLazyView. The
     * three LazyView arguments share a type, so reordering them at a call site compiles but swaps
     * the fields.
     */
    public ContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout headerLayout, @NonNull FrameLayout imageFrame,
            @NonNull AppCompatImageView imageButton, @NonNull LazyView imageView, @NonNull LazyView imageView2, @NonNull ImageActionsBinding imageButton2,
            @NonNull DualIconBinding imageView3, @NonNull DualImageBinding imageView4, @NonNull LazyView imageView5) {
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.imageFrame = imageFrame;
        this.firstLazyView = imageView;
        this.secondLazyView = imageView2;
        this.firstSection = imageButton2;
        this.secondSection = imageView3;
        this.thirdSection = imageView4;
        this.thirdLazyView = imageView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
