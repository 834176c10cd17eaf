/*
 * One Function1 class serves two callbacks, chosen by id. Id 0 expects a ClipboardController
 * target and a ClipboardModel argument, and pastes that clip as a quick-paste item. Any other id
 * expects a WhatsAppStatusController target and closes the status saver.
 */
package app.clipboard;

import kotlin.Unit;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.clip.ClipboardModel;
import app.whatsapp.status.WhatsAppStatusController;

public final class ClipboardActionLambda implements kotlin.jvm.functions.Function1 {

    public final int id;
    public final Object target;

    public ClipboardActionLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The id fixes how target and the argument are cast, so a mismatched pair fails with
        // ClassCastException.
        switch (this.id) {
            case 0: {
                ClipboardController clipboardController = (ClipboardController) this.target;
                ClipboardModel pinnedItem = (ClipboardModel) obj;
                clipboardController.syreLorItem(pinnedItem);
                // Set after syreLorItem returns, so it overrides the state that call left. For
                // main clips that includes the NO_ACTIVE_QUICK_PASTE set by clearSyreLor.
                clipboardController.syreLorState = ClipboardController.SyreLorState.WAIT_FOR_ONE_MORE_SESSION;
                return Unit.INSTANCE;
            }
            default: {
                WhatsAppStatusController statusController = (WhatsAppStatusController) this.target;
                statusController.dismissStatusSaver(true);
                // Logged after the dismissal; the argument is ignored on this path.
                AnalyticsLogger.logEvent(AnalyticsEvent.WH_STATUS_SHARED);
                return Unit.INSTANCE;
            }
        }
    }
}
