package app.speech;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import network.SocketSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import speech.SpeechListener;

/**
 * The desh speech recognizer's connection: a websocket to the desh_endpoint server. Audio goes up
 * as binary 16 kHz mono PCM frames after a config message; the server answers with json
 * {@link DeshSrResponse}s, partial texts while the user speaks and the alternatives at the end.
 * Every listener callback runs on the main thread.
 */
public final class DeshSpeechRecognizer extends WebSocketListener {
  public static final int SAMPLE_RATE = 16000;
  public static final int MAX_ALTERNATIVES = 3;

  public final String endpoint;
  public final OkHttpClient client;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Gson gson = new Gson();
  /** The context the session's coroutines are launched with. */
  public final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

  public SpeechListener listener;
  /** Set once the final result or an error was delivered; later messages are dropped. */
  public boolean finished;
  public SocketSession socketSession;
  public CoroutineScope scope;

  public DeshSpeechRecognizer(String endpoint) {
    this.endpoint = endpoint;
    this.client = new OkHttpClient();
  }

  /** Opens the websocket and sends the config; the listener hears onReadyForSpeech once open. */
  public void connectSocket() {
    Request request = new Request.Builder().url(endpoint).build();
    WebSocket webSocket = client.newWebSocket(request, this);
    socketSession = new SocketSession(webSocket);
    webSocket.send(
        "{\"config\": {\"sample_rate\": " + SAMPLE_RATE + ", \"max_alternatives\": "
            + MAX_ALTERNATIVES + "}}");
  }

  /** The suspending form of connectSocket, as {@link ConnectSocketContinuation} resumes it. */
  public static Object connectSocket(DeshSpeechRecognizer recognizer, Continuation<?> continuation) {
    recognizer.connectSocket();
    return Unit.INSTANCE;
  }

  /** Sends one buffer of recorded audio. */
  public void sendAudio(byte[] buffer, int length) {
    SocketSession session = socketSession;
    if (session != null && length > 0) {
      session.webSocket.send(ByteString.of(buffer, 0, length));
    }
  }

  /** Tells the server the audio has ended, so it sends the final alternatives. */
  public void sendEndOfAudio() {
    SocketSession session = socketSession;
    if (session != null) {
      session.webSocket.send("{\"eof\" : 1}");
      SpeechListener current = listener;
      mainHandler.post(() -> {
        if (current != null && !finished && isCurrent(session.webSocket)) {
          current.onEndOfSpeech(com.ixtebex.voice.view.VoiceUiState.VoiceUiPhase.FetchingPhase.INSTANCE);
        }
      });
    }
  }

  /** Closes the socket and drops the scope, so a new session starts clean. */
  public void release() {
    SocketSession session = socketSession;
    socketSession = null;
    if (session != null) {
      session.webSocket.close(1000, null);
    }
    CoroutineScope current = scope;
    scope = null;
    if (current != null) {
      CoroutineScopeKt.cancel(current, null);
    }
  }

  /** Whether webSocket is still this recognizer's open session (not released or replaced). */
  boolean isCurrent(WebSocket webSocket) {
    SocketSession session = socketSession;
    return session != null && session.webSocket == webSocket;
  }

  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    SpeechListener current = listener;
    mainHandler.post(() -> {
      if (current != null && !finished && isCurrent(webSocket)) {
        current.onReadyForSpeech();
        current.onBeginningOfSpeech();
      }
    });
  }

  @Override
  public void onMessage(WebSocket webSocket, String text) {
    DeshSrResponse response = gson.fromJson(text, DeshSrResponse.class);
    if (response == null) {
      return;
    }
    ArrayList<String> texts = response.extractTexts();
    boolean partial = response.hasPartial();
    SpeechListener current = listener;
    mainHandler.post(() -> {
      if (current == null || finished || !isCurrent(webSocket)) {
        return;
      }
      if (partial) {
        if (!texts.isEmpty() && !texts.get(0).isEmpty()) {
          current.onPartialResults(texts);
        }
      } else if (!texts.isEmpty()) {
        finished = true;
        current.onResults(texts);
      }
    });
  }

  @Override
  public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    SpeechListener current = listener;
    mainHandler.post(() -> {
      if (current != null && !finished && isCurrent(webSocket)) {
        finished = true;
        // 2: network error.
        current.onError(2);
      }
    });
  }
}
