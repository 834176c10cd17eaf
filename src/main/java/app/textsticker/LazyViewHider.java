/*
 * Listens to a preview animation and sets the owner's lazy view to GONE when the animation ends or
 * is cancelled. Start and repeat do nothing.
 */
package app.textsticker;

import android.animation.Animator;
import android.view.View;

import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController;

import kotlin.jvm.internal.Intrinsics;

public final class LazyViewHider implements Animator.AnimatorListener {

    public final TextStickerPreviewController owner;

    public LazyViewHider(TextStickerPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View lazyView = owner.lazyView;
        if (lazyView == null) {
            // An owner whose lazyView was never set makes this throw an
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
        lazyView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancelled animator also calls onAnimationEnd, so the view is hidden twice. Both calls
        // set the same GONE state.
        View lazyView = owner.lazyView;
        if (lazyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
        lazyView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
