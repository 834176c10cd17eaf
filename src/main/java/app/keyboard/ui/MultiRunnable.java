package app.keyboard.ui;

import android.app.Activity;
import android.view.View;

import app.network.Dispatcher;
import ui.widgets.HintSheetCallback;

/**
 * Behavior depends on kind, and target must have the matching type: 0 a ChooseHintFragment, 1 a
 * ViewScanTask, anything else a Dispatcher.
 */
public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Runs 500 ms after the secondary-control click. It does nothing when no callback
                // is pending.
                HintSheetCallback hintSheetCallback = ((ChooseHintFragment) this.target).pendingCallback;
                if (hintSheetCallback != null) {
                    hintSheetCallback.trigger();
                    return;
                }
                return;
            case 1:
                // R8 merged the Facebook SDK's view-indexing task in here (it attaches click
                // trackers to an activity's views); the SDK runs its own, so nothing here handles it.
                return;
            default:
                ((Dispatcher) this.target).cancel("promoted_tiles_search");
                return;
        }
    }
}
