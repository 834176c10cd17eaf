/*
 * Holds a FrameLayout root with an ActivityToast view, an inner content FrameLayout and a
 * LazyView. getRoot returns the outer root, not contentFrame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.ActivityToast;
import com.ixtebex.common.ui.inflate.LazyView;

public final class ToastHostBinding implements ViewBinding {
    public final LazyView lazyView;
    public final FrameLayout root;
    public final FrameLayout contentFrame;
    public final ActivityToast toastView;

    /**
     * The toast view is the second argument, ahead of the content frame and the LazyView.
     */
    public ToastHostBinding(FrameLayout root, ActivityToast toastView, FrameLayout contentFrame, LazyView lazyView) {
        this.root = root;
        this.toastView = toastView;
        this.contentFrame = contentFrame;
        this.lazyView = lazyView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
