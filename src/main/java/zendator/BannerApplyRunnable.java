/*
 * Applies a loaded banner image to the quick message controller on whatever thread it is posted
 * to. It checks that the image request is still live. It then replaces the controller's banner
 * data with the drawable, the controller's banner height and the text, and asks the controller to
 * show the message.
 */
package zendator;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

public final class BannerApplyRunnable implements Runnable {
    public final QuickMessageBannerController controller;
    public final QuickMessage message;
    public final boolean immediate;
    public final Drawable drawable;
    public final String text;
    public final BannerImageTarget target;

    public BannerApplyRunnable(BannerImageTarget bannerImageTarget, QuickMessageBannerController quickMessageBannerController, Drawable drawable, String str, QuickMessage quickMessage, boolean z) {
        this.target = bannerImageTarget;
        this.controller = quickMessageBannerController;
        this.drawable = drawable;
        this.text = str;
        this.message = quickMessage;
        this.immediate = z;
    }

    @Override
    public final void run() {
        Request transitionRequest = this.target.getRequest();
        // A missing or cleared request means the load was abandoned, so the result is dropped and
        // the banner left unchanged.
        if (transitionRequest == null || transitionRequest.isCleared()) {
            return;
        }
        QuickMessageBannerController quickMessageBannerController = this.controller;
        // BannerData is built without a target. When immediate is false, showBanner then schedules
        // the delayed state update.
        quickMessageBannerController.bannerData = new QuickMessageBannerController.BannerData(this.drawable, null, quickMessageBannerController.bannerHeight, this.text);
        this.controller.showBanner(this.message, this.immediate);
    }
}
