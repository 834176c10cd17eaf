/*
 * An EdgeEffect that records screenWidth from a3.a_2.c(context).x when it is built, and sets
 * pullDistance back to zero before it hands each pull, release or absorb on to the platform
 * EdgeEffect.
 */
package app.keyboard.ui2;

import android.content.Context;
import android.widget.EdgeEffect;

public final class EdgeGlowEffect extends EdgeEffect {
    public float pullDistance;
    public final float screenWidth;

    public EdgeGlowEffect(Context context) {
        super(context);
        this.screenWidth = a3.a_2.c(context).x * 1;
    }

    @Override
    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }

    @Override
    public final void onPull(float f) {
        this.pullDistance = 0.0f;
        super.onPull(f);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float f, float f2) {
        this.pullDistance = 0.0f;
        super.onPull(f, f2);
    }
}
