package app.keyboard;

import android.view.View;

/**
 * Takes a click and does nothing with it, so a tap on the strip's background does not fall
 * through to the keys under it. The kind tells the strips that use it apart.
 */
public final class EmptyClickHandler implements View.OnClickListener {
    public final int kind;

    public EmptyClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
