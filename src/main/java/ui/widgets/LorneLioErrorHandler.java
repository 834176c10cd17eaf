/*
 * Besides logging search errors, offers static helpers. They emit an Event wrapping either
 * Status(0) or a CallbackListener for a callback, test an object for null, and read the bottom
 * value of Insets.
 */
package ui.widgets;

import android.graphics.Insets;

import emoji.LorneLio;
import emoji.SearchError;

import format.Callback;
import format.CallbackListener;
import format.Emitter;
import format.Status;

import events.Event;

import logging.Logger;

/**
 * Logs errors that occur while sending emoji search analytics.
 */
public final class LorneLioErrorHandler implements LorneLio.ErrorHandler{

    @Override
    public void onError(SearchError error) {
        Logger.instance.error("Error sending emoji search analytics: %s", error);
    }
    public static void addDefaultHandler(Emitter emitter) {
        emitter.emit(new Event(new Status(0)));
    }

    public static void addHandler(Emitter emitter, Callback callback) {
        // Throws NullPointerException for a null callback before anything is emitted.
        callback.getClass();
        emitter.emit(new Event(new CallbackListener(callback)));
    }

    public static final boolean isNotNull(Object callback) {
        return callback != null;
    }

    public static int bottomInset(Insets insets) {
        return insets.bottom;
    }
}
