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

/** Translate while typing: a blank text clears the bar without a request to the translation backend. */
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
      String body = "[[[\"?\",\"?\",null,null,1]],null,\"en\"]";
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

  @Test
  public void emptyTextClearsWithoutAskingTheBackend() {
    ImeService service = Robolectric.buildService(ImeService.class).get();
    TranslationDialog dialog = new TranslationDialog(service);
    dialog.submitText("   ");
    assertEquals(TranslationState.Idle.INSTANCE, dialog.currentState);
    assertEquals(null, lastQuery.get());
  }
}
