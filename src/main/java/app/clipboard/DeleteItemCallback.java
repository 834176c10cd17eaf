/*
 * Completion callback for deleting a clip. With removeFromHistory set it deletes through the
 * repository's deleteClip; otherwise it removes the clip from the pinned list only. Either way the
 * view is redrawn and onDeleted runs last.
 */
package app.clipboard;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.clip.ClipboardModel;
import kotlin.jvm.functions.Function0;
import app.keyboard.core.Callback;

public final class DeleteItemCallback implements Callback {
    public final boolean removeFromHistory;
    public final ClipboardController controller;
    public final ClipboardModel item;
    public final Function0 onDeleted;

    public DeleteItemCallback(boolean z, ClipboardController clipboardController, ClipboardModel clipboardModel, Function0 snapshotRunnable) {
        this.removeFromHistory = z;
        this.controller = clipboardController;
        this.item = clipboardModel;
        this.onDeleted = snapshotRunnable;
    }

    @Override
    public final void onDone() {
        boolean removeFromHistory = this.removeFromHistory;
        ClipboardController controller = this.controller;
        ClipboardModel item = this.item;
        if (removeFromHistory) {
            AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_DELETED);
            controller.getStore().deleteClip(item, true);
            ClipboardView clipboardView = controller.clipboardView;
            if (clipboardView != null) {
                clipboardView.updateViews();
            }
        } else {
            AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_DELETED);
            ClipboardRepository store = controller.getStore();
            // Removal is by equals; a clip not in the pinned list leaves the list unchanged,
            // though it is still saved and the view redrawn.
            store.pinnedClips.remove(item);
            store.savePinnedClips();
            // Cleanup runs only for GIF or image clips, whose files prepareMedia copied into
            // clipboard_media.
            if (item.isGifOrImage()) {
                store.cleanupMediaClips();
            }
            ClipboardView clipboardView = controller.clipboardView;
            if (clipboardView != null) {
                clipboardView.updateViews();
            }
        }
        // Runs after the repository and view are updated, so the caller sees the final state.
        this.onDeleted.invoke();
    }
}
