package com.ixtebex.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.core.ImeService;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Translate while typing: the bar's text goes to the translation backend and its answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class TranslationDialogTest {
  private HttpServer server;
  private final AtomicReference<String> lastQuery = new AtomicReference<>();
  private String savedUrl;

  @Before
  public void startBackend() throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/translate_a/single", exchange -> {
      lastQuery.set(exchange.getRequestURI().getRawQuery());
      String q = Uri.parse("http://x/?" + exchange.getRequestURI().getRawQuery()).getQueryParameter("q");
      // Two sentences come back as two entries; the bar shows them joined.
      String body = "hello world".equals(q)
          ? "[[[\"namaskar \",\"hello \",null,null,1],[\"jag\",\"world\",null,null,1]],null,\"en\"]"
          : "[[[\"?\",\"?\",null,null,1]],null,\"en\"]";
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
    // As the Application's start-up does: the recent-language store's preferences and the main handler.
    RecentLanguageStore.InstanceHolder.getInstance().sharedPrefs =
        org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("translation_prefs", 0);
    app.keyboard.core.ThreadChecks.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    savedUrl = TranslationDialog.baseUrl;
    TranslationDialog.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single";
  }

  @After
  public void stopBackend() {
    TranslationDialog.baseUrl = savedUrl;
    server.stop(0);
  }

  private static void waitFor(TranslationDialog dialog, Class<?> stateClass) throws InterruptedException {
    for (int i = 0; i < 200 && !stateClass.isInstance(dialog.currentState); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
  }

  @Test
  public void typedSentenceComesBackTranslated() throws Exception {
    ImeService service = Robolectric.buildService(ImeService.class).get();
    TranslationDialog dialog = new TranslationDialog(service);
    List<TranslationState> shown = new ArrayList<>();
    dialog.renderer = state -> {
      shown.add(state);
      return kotlin.Unit.INSTANCE;
    };

    dialog.submitText("hello world");
    assertEquals(TranslationState.Loading.INSTANCE, shown.get(0));
    waitFor(dialog, TranslationState.Translated.class);

    assertEquals("namaskar jag", ((TranslationState.Translated) dialog.currentState).translatedText);
    String query = lastQuery.get();
    assertTrue(query, query.contains("q=hello%20world") || query.contains("q=hello+world"));
    assertTrue(query, query.contains("sl=" + dialog.sourceLanguage.code));
    assertTrue(query, query.contains("tl=" + dialog.targetLanguage.code));
  }

  @Test
  public void emptyTextClearsWithoutAskingTheBackend() {
    ImeService service = Robolectric.buildService(ImeService.class).get();
    TranslationDialog dialog = new TranslationDialog(service);
    dialog.submitText("   ");
    assertEquals(TranslationState.Idle.INSTANCE, dialog.currentState);
    assertEquals(null, lastQuery.get());
  }
}
