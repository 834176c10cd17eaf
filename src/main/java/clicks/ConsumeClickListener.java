package clicks;

import android.view.View;

/**
 * Takes a click and does nothing with it. Kind 1 sits on the card of the expanded quick-paste
 * dialog, so a tap on the card does not reach the dismissing root behind it.
 */
public final class ConsumeClickListener implements View.OnClickListener {
    public final int kind;

    public ConsumeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
