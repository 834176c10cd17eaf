package com.ixtebex.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.text.InputType;
import android.view.ViewGroup;

import app.ui.compose.IconState.NormalIconState.NormalIconType;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Translate while typing from the keyboard: the top bar's translation button opens
 * the bar, the keys type into it, and the backend's answer (a stand-in on 127.0.0.1) goes into
 * the app's field.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationTypingTest {
  private HttpServer server;
  private String savedUrl = TranslationDialog.baseUrl;
  private volatile String lastQuery;

  @After
  public void stopBackend() {
    TranslationDialog.baseUrl = savedUrl;
    server.stop(0);
  }

  @Test
  public void typedWordIsTranslatedIntoTheField() throws Exception {
    List<String> asked = new CopyOnWriteArrayList<>();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/translate_a/single", exchange -> {
      String q = Uri.parse("http://x/?" + exchange.getRequestURI().getRawQuery()).getQueryParameter("q");
      asked.add(q);
      lastQuery = exchange.getRequestURI().getRawQuery();
      try {
        // Slower than the typing, so only the last text's answer is shown.
        Thread.sleep(300);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      // Two sentences come back as two entries; the field gets them joined.
      byte[] bytes = ("[[[\"hel\",\"" + q + "\",null,null,1],[\"lo " + q + "\",\"\",null,null,1]],null,\"mr\"]").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
    TranslationDialog.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single";

    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    rig.ime.topView.onShortcutAction(NormalIconType.TRANSLATION);
    KeyboardRig.idle();
    TranslationView bar = (TranslationView) ((ViewGroup) rig.root.findViewById(R.id.translation_view)).getChildAt(0);
    rig.type("hi");
    TranslationDialog dialog = rig.ime.translationManager;
    assertEquals(TranslationState.Loading.INSTANCE, dialog.currentState);
    for (int i = 0; i < 200 && !(dialog.currentState instanceof TranslationState.Translated); i++) {
      Thread.sleep(20);
      KeyboardRig.idle();
    }

    assertEquals(bar.getTypedText$keyboard(), asked.get(asked.size() - 1));
    assertEquals("hello hi", rig.field.getText().toString().trim());

    // A longer text's answer takes the place of the one before it.
    rig.type("m");
    for (int i = 0; i < 200 && !(dialog.currentState instanceof TranslationState.Translated); i++) {
      Thread.sleep(20);
      KeyboardRig.idle();
    }
    assertEquals("hello him", rig.field.getText().toString().trim());
    assertTrue(lastQuery, lastQuery.contains("sl=" + dialog.sourceLanguage.code));
    assertTrue(lastQuery, lastQuery.contains("tl=" + dialog.targetLanguage.code));
  }
}
