/*
 * Glide target that receives the banner drawable at a fixed width and height. It hands the
 * drawable, together with the message, text and immediate flag, to a BannerApplyRunnable posted
 * via ThreadChecks. Because that runnable checks this target's request first, a load cleared
 * before it runs is ignored.
 */
package zendator;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import app.keyboard.core.ThreadChecks;

public final class BannerImageTarget extends CustomTarget<Drawable> {
    public final QuickMessageBannerController controller;
    public final String text;
    public final QuickMessage message;
    public final boolean immediate;

    public BannerImageTarget(QuickMessageBannerController quickMessageBannerController, String str, QuickMessage quickMessage, boolean z, int i, int i2) {
        super(i, i2);
        this.controller = quickMessageBannerController;
        this.text = str;
        this.message = quickMessage;
        this.immediate = z;
    }

    @Override
    public final void onResourceReady(Drawable obj, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) obj;
        ThreadChecks.post(new BannerApplyRunnable(this, this.controller, drawable, this.text, this.message, this.immediate));
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
