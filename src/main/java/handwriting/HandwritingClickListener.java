package handwriting;

import android.view.View;

/** Clicks of the handwriting panel's buttons; kind 2 is the backspace, which deletes like the key. */
public final class HandwritingClickListener implements View.OnClickListener {
    public final int kind;
    public final HandwritingController controller;

    public HandwritingClickListener(int kind, HandwritingController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            controller.host.onCodeInput(-5, -1, -1, 0);
        }
    }
}
