/*
 * One Function1 class carries three unrelated callbacks picked by id. They save a manually added
 * clip to the pinned list, forward an input-mode choice from the picker, and open the handwriting
 * speed settings page. The id decides how target and argument are cast.
 */
package app.clipboard;

import com.ixtebex.R;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.settings.ui.GesturesFragment;

import kotlin.Unit;

import fenlenor.NavControllerProvider;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.clip.ClipboardModel;
import app.obdelia.InputMethodPickerAdapter;
import app.obdelia.InputMode;
import app.settings.NavigationHelper;

public final class MultiActionLambda implements kotlin.jvm.functions.Function1 {

    public final int id;
    public final Object target;

    public MultiActionLambda(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                ClipboardController clipboardController = (ClipboardController) obj2;
                ClipboardModel item = (ClipboardModel) obj;
                // Logs the add, a shortcut event only when the clip has a shortcut, and a save
                // event typed manual, all before storage is touched.
                AnalyticsLogger.logItemEvent(AnalyticsEvent.CLIPBOARD_NEW_ITEM_ADDED, null, null);
                if (item.shortcut != null) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_SHORTCUT_ADDED);
                }
                AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_SAVED, "type", "manual");
                ClipboardRepository store = clipboardController.getStore();
                // Inserted at index 0 without a duplicate check, so new manual clips appear first
                // in the pinned list. savePinnedClips persists the change before the view is
                // redrawn.
                store.pinnedClips.add(0, item);
                store.savePinnedClips();
                ClipboardView clipboardView = clipboardController.clipboardView;
                if (clipboardView != null) {
                    clipboardView.updateViews();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                InputMethodPickerAdapter inputMethodPickerAdapter = (InputMethodPickerAdapter) obj2;
                InputMode it = (InputMode) obj;
                inputMethodPickerAdapter.listener.invoke(it);
                // Refreshes a range starting at position 1 with modes.size() as the count, leaving
                // row 0 untouched.
                inputMethodPickerAdapter.notifyItemRangeChanged(1, inputMethodPickerAdapter.modes.size());
                return Unit.INSTANCE;
            }
            case 2: {
                GesturesFragment fragment = (GesturesFragment) obj2;
                // Navigates from the gestures destination with the gestures-to-handwriting-speed
                // action, then logs the click.
                NavigationHelper.navigateToSettingsPage(NavControllerProvider.findNavController(fragment), R.id.gestures, R.id.action_gestures_to_handwriting_speed, null);
                AnalyticsLogger.logEvent(AnalyticsEvent.HANDWRITING_SPEED_CLICKED);
                return Unit.INSTANCE;
            }
            default: {
                // Ids 0 to 2 are the app's; R8 merged a Compose runtime lambda in as the last id. Nothing in
                // the app builds it (Compose keeps its own), so any other id is a caller error.
                throw new IllegalArgumentException("MultiActionLambda id " + i);
            }
        }
    }
}
