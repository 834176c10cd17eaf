/*
 * Handles a Lottie load failure by dismissing the presenter's popup, if one is open, and clearing
 * the reference so a later show can run.
 */
package app.animation;

import android.widget.PopupWindow;

import com.airbnb.lottie.LottieListener;

public final class PopupDismissCallback implements LottieListener {
    public final OverlayAnimationPresenter presenter;

    public PopupDismissCallback(OverlayAnimationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object obj) {
        // Lottie delivers the failure as a Throwable. The error is only cast here, and the cleanup
        // below does not depend on it.
        Throwable th = (Throwable) obj;
        OverlayAnimationPresenter overlayAnimationPresenter = this.presenter;
        PopupWindow popupWindow = overlayAnimationPresenter.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        overlayAnimationPresenter.popupWindow = null;
    }
}
