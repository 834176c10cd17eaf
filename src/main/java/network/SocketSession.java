package network;

import okhttp3.WebSocket;

/** An open websocket of a speech recognition session. */
public final class SocketSession {
  public final WebSocket webSocket;

  public SocketSession(WebSocket webSocket) {
    this.webSocket = webSocket;
  }
}
