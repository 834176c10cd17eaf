package com.ixtebex.cylero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Writing assistant job: opened from the top bar, the assistant shows its options bar; picking
 * "Proofread" sends the field's sentence to the backend (a stand-in on 127.0.0.1 reached through
 * ai_writing_assistant_url), and using the suggestion that comes back puts it in the field.
 */
@RunWith(RobolectricTestRunner.class)
public class CyleRoOptionsBarTest {

  @Test
  public void pickedOptionSendsTheFieldAndTheAnswerLandsInIt() throws Exception {
    BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/ai/suggest", exchange -> {
      received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      byte[] body = ("{\"status\":\"success\",\"group\":\"g1\",\"results\":[{\"option\":\"proof_read\","
          + "\"inference\":\"success\",\"outputs\":[\"I go home.\"]}]}").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
      AppConfig.mSharedPrefs.edit().putString("ai_writing_assistant_url",
          "http://127.0.0.1:" + server.getAddress().getPort()).commit();
      rig.type("i goes home");
      // The keyboard may transliterate what is typed; the sentence is what the field holds.
      String typed = rig.field.getText().toString().trim();
      rig.ime.topView.setTopViewVisible(false);
      KeyboardRig.idle();

      View bar = rig.root.findViewById(R.id.cylero_options);
      assertEquals(View.VISIBLE, bar.getVisibility());
      CyleRoOptionsView options = (CyleRoOptionsView) ((FrameLayout) bar).getChildAt(0);
      RecyclerView list = (RecyclerView) options.binding.optionsList;
      OptionsBarAdapter.OptionViewHolder first = options.adapter.onCreateViewHolder(list, 0);
      options.adapter.onBindViewHolder(first, 0);
      assertEquals("Proofread", first.binding.emojiText.getText().toString());
      first.itemView.performClick();

      CyleRoController controller = rig.ime.cyleRo;
      for (int i = 0; i < 200 && !(controller.status instanceof AssistantState.Suggestions); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(typed, new JSONObject(received.take()).getString("sentence"));
      assertTrue(String.valueOf(controller.status), controller.status instanceof AssistantState.Suggestions);

      CyleRoScreen screen = (CyleRoScreen) ((FrameLayout) rig.root.findViewById(R.id.cylero_screen)).getChildAt(0);
      RecyclerView.ViewHolder suggestion = screen.suggestionsAdapter.onCreateViewHolder(list,
          screen.suggestionsAdapter.getItemViewType(0));
      screen.suggestionsAdapter.onBindViewHolder(suggestion, 0);
      ((SuggestionAdapter.SuggestionViewHolder) suggestion).getButton().performClick();
      KeyboardRig.idle();
      assertEquals("I go home.", rig.field.getText().toString());
    } finally {
      server.stop(0);
    }
  }
}
