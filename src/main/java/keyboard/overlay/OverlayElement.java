/*
 * Base class for items drawn by OverlayContainer. Each item holds its host, an attached flag and a
 * size flag, and counts as active only when both flags are set.
 */
package keyboard.overlay;

import android.graphics.Canvas;

public abstract class OverlayElement {
    public OverlayContainer host;
    public boolean attached;
    public boolean hasSize;

    public abstract void onDetached();

    public abstract void draw(Canvas canvas);

    public void run() {
        invalidateHost();
    }

    public void updateSize(int[] padding, int width, int height) {
        // Only a strictly positive width and height count as sized; the padding argument is
        // ignored here.
        hasSize = width > 0 && height > 0;
    }

    /**
     * Does nothing while no host is set.
     */
    public final void invalidateHost() {
        if (host != null) {
            host.invalidate();
        }
    }

    public final boolean isActive() {
        return attached && hasSize;
    }
}
