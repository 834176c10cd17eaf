/*
 * Callback that replaces a pinned clip with its edited version in place, saves the pinned list,
 * redraws the clipboard view and then runs onEdited.
 */
package app.clipboard;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.clip.ClipboardModel;
import kotlin.jvm.functions.Function0;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import kotlin.Unit;

public final class EditItemAction implements kotlin.jvm.functions.Function1 {
    public final ClipboardController controller;
    public final ClipboardModel item;
    public final Function0 onEdited;

    public EditItemAction(ClipboardController clipboardController, ClipboardModel clipboardModel, Function0 clipboardRunnable) {
        this.controller = clipboardController;
        this.item = clipboardModel;
        this.onEdited = clipboardRunnable;
    }

    @Override
    public final Object invoke(Object obj) {
        ClipboardModel newClip = (ClipboardModel) obj;
        ClipboardController controller = this.controller;
        AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_EDITED);
        ClipboardRepository store = controller.getStore();
        // The original clip must still be pinned, because indexOf returns -1 otherwise and
        // remove(-1) throws IndexOutOfBoundsException. Removing and inserting at the same index
        // keeps the clip's position: index 2 of [a, b, c, d] stays index 2.
        int indexOf = store.pinnedClips.indexOf(this.item);
        store.pinnedClips.remove(indexOf);
        store.pinnedClips.add(indexOf, newClip);
        store.savePinnedClips();
        ClipboardView clipboardView = controller.clipboardView;
        if (clipboardView != null) {
            clipboardView.updateViews();
        }
        this.onEdited.invoke();
        return Unit.INSTANCE;
    }
}
