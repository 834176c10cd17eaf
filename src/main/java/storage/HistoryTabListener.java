/*
 * Sends a Unit signal on the event channel each time the dictionary with id "history" loads; other
 * ids, and a channel already closed for sending, are ignored.
 */
package storage;

import app.dictionary.session.DictionarySession;

import kotlin.Unit;

import coroutines.EventChannel;

public final class HistoryTabListener implements DictionarySession.DictionaryListener {
    public final EventChannel channel;
    public HistoryTabListener(EventChannel channel) { this.channel = channel; }

    @Override
    public final void onDictionaryLoaded(String id) {
        if (!id.equals("history")) return;
        EventChannel ch = channel;
        if (ch.isClosedForSend()) return;
        ch.send(Unit.INSTANCE);
    }
}
