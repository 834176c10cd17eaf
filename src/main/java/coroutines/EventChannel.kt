package coroutines

import kotlinx.coroutines.channels.SendChannel

/**
 * The sending end of a channel as storage.HistoryTabListener uses it (the producer side of a
 * callbackFlow): it checks isClosedForSend, then sends one event without waiting.
 */
class EventChannel(private val channel: SendChannel<Any>) {
    val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    /** Offers the event; when the channel can't take it now, the event is dropped. */
    fun send(event: Any) {
        channel.trySend(event)
    }
}
