/*
 * Long-click listener that consumes every long press and does nothing else, so no click is
 * delivered after it.
 */
package app.stickers.ui;

import android.view.View;

public final class StickerLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
