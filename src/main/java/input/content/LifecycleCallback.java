/*
 * Reacts to an enable toggle by refreshing AppEventTracker and setting its static enabled flag
 * from what the refresh loaded. Any Throwable from that work is passed to ErrorLogger instead of
 * propagating. onEvent does nothing, and onValue only reads a logger tag.
 */
package input.content;

import errors.ErrorLogger;

import events.SheetListener;

import listeners.Listeners;

import analytics3.TypedEntryLogger;

import reporting.EventDispatcher;

import tracking.AppEventTracker;

public final class LifecycleCallback implements SheetListener.ValueListener, EventDispatcher.Listener, Listeners.Listener {
    @Override
    public void onEvent(Object payload) {
    }

    @Override
    public void onToggle(boolean enabled) {
        // A false toggle leaves the tracker and its enabled flag as they were.
        if (enabled) {
            AppEventTracker tracker = AppEventTracker.INSTANCE;
            // The tracker is skipped once it has been flagged as failing.
            if (!ErrorLogger.crashingObjects.contains(AppEventTracker.class)) {
                try {
                    tracker.refresh();
                    // The flag follows the lists after refresh: both empty gives false, while a
                    // single item in extraEntries alone gives true.
                    if (AppEventTracker.entries.isEmpty() && AppEventTracker.extraEntries.isEmpty()) {
                        AppEventTracker.enabled = false;
                    } else {
                        AppEventTracker.enabled = true;
                    }
                } catch (Throwable e) {
                    // If refresh throws, the enabled flag keeps its previous value.
                    ErrorLogger.handleThrowable(AppEventTracker.class, e);
                }
            }
        }
    }

    @Override
    public void onValue(Object value) {
        // Touches the logger's static state; the value itself is not used.
        String tag = TypedEntryLogger.tag;
    }
}
