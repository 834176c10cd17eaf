/*
 * Click listener whose onClick ignores its view and does nothing.
 */
package app.stickers.actions;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
