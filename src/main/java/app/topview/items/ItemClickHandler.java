/*
 * Click listener for one input-mode item. It passes the item to the selection callback, then logs
 * an analytics event and a session UI event, both derived from that item.
 */
package app.topview.items;

import app.analytics4.AnalyticsLogger;

import android.view.View;

import kotlin.Unit;

import app.obdelia.InputMode;

import kotlin.jvm.functions.Function1;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

public final class ItemClickHandler implements Function1 {
    public final Function1 onItemSelected;
    public final InputMode item;

    public ItemClickHandler(Function1 transformer, InputMode inputMode) {
        onItemSelected = transformer;
        item = inputMode;
    }

    @Override
    public final Object invoke(Object obj) {
        ((View) obj).getClass();
        // The selection callback runs first, so if it throws, neither event is logged.
        onItemSelected.invoke(item);
        AnalyticsLogger.logEvent(item.getInputLayoutSelectorFirebaseEvent());
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent(item.getRawAnalyticsUIEvent()));
        return Unit.INSTANCE;
    }
}
