package app.topview.items;

import analytics.AnalyticsLogger;

import android.view.View;

import du.e0_2;

import app.obdelia.InputMode;

import ru.l_2;

import analytics2.KeyboardSessionLog;
import sessionlog.SessionDataLogger;

/**
 * Handles a click on one item. The selection callback runs first, then an analytics event is
 * logged, then a session log entry is written.
 */
public final class ItemClickHandler implements l_2 {
    public final l_2 onItemSelected;
    public final InputMode item;

    public ItemClickHandler(l_2 transformer, InputMode inputMode) {
        onItemSelected = transformer;
        item = inputMode;
    }

    @Override
    public final Object b(Object obj) {
        ((View) obj).getClass();
        onItemSelected.b(item);
        AnalyticsLogger.logEvent(item.getInputLayoutSelectorFirebaseEvent());
        SessionDataLogger.onSessionData(new KeyboardSessionLog.UiEvent(item.getRawAnalyticsUIEvent()));
        return e0_2.a;
    }
}
