package app.network;

/**
 * Feeds socket close events into the current session's messages.
 */
public final class WebSocketMessageHandler extends androidx.datastore.preferences.protobuf.g_2 {
    public final su.x_2<WebSocketSession> session;
    public final hu.k_2 scope;

    public WebSocketMessageHandler(
            su.x_2 session,
            hu.k_2 scope
    ) {
        this.session = session;
        this.scope = scope;
    }

    // Passes the close code and reason on to the session's message channel.
    public final void L0(ww.d_2 webSocket, int code, String reason) {
        kotlinx.coroutines.channels.Channel messages = ((WebSocketSession) this.session.x).messages;
        // Each close offers one Closed event; with no receiver waiting it is dropped.
        new coroutines.EventChannel(messages).send(new SocketEvent.Closed(code, reason));
    }
}
