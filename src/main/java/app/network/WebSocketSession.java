/*
 * Pairs an OkHttp WebSocket with the first event of the session and a channel that later events
 * are sent into. Equality, hashing and toString use only the socket and the initial event, not the
 * channel.
 */
package app.network;

public final class WebSocketSession {
    public final okhttp3.WebSocket webSocket;
    public final kotlinx.coroutines.channels.Channel messages;
    public final SocketEvent initialResponse;


    public WebSocketSession(okhttp3.WebSocket webSocket, SocketEvent initialResponse) {
        super();
        this.webSocket = webSocket;
        this.initialResponse = initialResponse;
        // Capacity 0 makes a rendezvous channel: each send suspends until a receiver takes the
        // event, so nothing is buffered.
        this.messages = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    @Override
    public String toString() {
        return "WebSocketSession(webSocket=" + this.webSocket + ", initialResponse=" + this.initialResponse + ")";
    }

    @Override
    public int hashCode() {
        int res = this.webSocket.hashCode();
        res = res * 31 + this.initialResponse.hashCode();
        return res;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebSocketSession)) return false;
        final WebSocketSession that = (WebSocketSession) other;
        if (!this.webSocket.equals(that.webSocket)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.initialResponse, that.initialResponse)) return false;
        return true;
    }
}
