package com.ixtebex.cylero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ScrollableDetailBinding;

import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Writing assistant job: the screen over the keys shows one section per assistant state; a
 * sentence goes to the backend (a stand-in on 127.0.0.1 reached through ai_writing_assistant_url)
 * and its answer is rendered. The billing stand-in answers unpaid, so the screen keeps the
 * attempts/upgrade pill and hides the PRO badge.
 */
@RunWith(RobolectricTestRunner.class)
public class CyleRoScreenTest {

  private HttpServer server;
  private volatile String answer;
  private CyleRoController controller;
  private CyleRoScreen screen;

  @Before
  public void setUp() throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/ai/suggest", exchange -> {
      exchange.getRequestBody().readAllBytes();
      byte[] body = answer.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    AppConfig.mSharedPrefs.edit().putString("ai_writing_assistant_url",
        "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    controller = rig.ime.cyleRo;
    // The top bar's writing-assistant icon opens the screen over the keys.
    rig.ime.topView.setTopViewVisible(false);
    KeyboardRig.idle();
    screen = (CyleRoScreen) ((ViewGroup) rig.root.findViewById(R.id.cylero_screen)).getChildAt(0);
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  private void awaitStatus(Class<?> type) throws InterruptedException {
    for (int i = 0; i < 200 && !type.isInstance(controller.status); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(String.valueOf(controller.status), type.isInstance(controller.status));
  }

  private static SentenceState.Valid sentence(String text) {
    return new SentenceState.Valid(text, true, false, true, AssistantOption.ProofRead);
  }

  @Test
  public void loadingShowsTheLoaderAndTheUpgradePill() {
    controller.setStatus(AssistantState.Loading.INSTANCE);
    ScrollableDetailBinding binding = screen.binding;
    assertEquals(View.VISIBLE, binding.emojiSheet.root.getVisibility());
    assertEquals(View.GONE, binding.pickerView.card.getVisibility());
    // The slow-answer label waits (5 s, posted to the screen's window).
    assertEquals(View.GONE, binding.emojiSheet.label.getVisibility());
    // Unpaid: the attempts pill (the way to upgrade) shows, the PRO badge does not.
    assertEquals(View.VISIBLE, binding.toolbarLayout.getVisibility());
    assertEquals(View.GONE, binding.secondaryText.getVisibility());
  }

  @Test
  public void tooShortSentenceGetsItsMessageWithoutAskingTheBackend() {
    controller.handleState(SentenceState.TooShort.INSTANCE);
    ScrollableDetailBinding binding = screen.binding;
    assertEquals(View.VISIBLE, binding.inkCanvas.card.getVisibility());
    assertEquals(View.GONE, binding.emojiSheet.root.getVisibility());
    assertEquals("Type at least 3 words to get suggestions.",
        binding.inkCanvas.content.labelText.getText().toString());
    assertEquals("Dismiss", binding.inkCanvas.content.actionButton.getText().toString());
  }

  @Test
  public void backendSuggestionsAreListed() throws Exception {
    answer = "{\"status\":\"success\",\"group\":\"g1\",\"results\":["
        + "{\"option\":\"proof_read\",\"inference\":\"success\",\"outputs\":[\"i goes home\",\"I go home.\"]}]}";
    controller.handleState(sentence("i goes home"));
    awaitStatus(AssistantState.Suggestions.class);
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, screen.binding.contentLayout.getVisibility());
    assertEquals(View.GONE, screen.binding.emojiSheet.root.getVisibility());
    assertEquals(1, screen.suggestionsAdapter.getItemCount());
  }

  @Test
  public void backendPremiumAnswerShowsTheUpgradePrompt() throws Exception {
    answer = "{\"status\":\"message_to_premium_page\",\"message\":\"Your free rewrites are used up\","
        + "\"button_text\":\"Get Pro\",\"show_ai_icon\":true}";
    controller.handleState(sentence("i goes home"));
    awaitStatus(AssistantState.OpenSubscribePagePrompt.class);
    ShadowLooper.idleMainLooper();
    ScrollableDetailBinding binding = screen.binding;
    assertEquals(View.VISIBLE, binding.suggestionView.rootView.getVisibility());
    assertEquals("Your free rewrites are used up", binding.suggestionView.cardView.buttonText.getText().toString());
    assertEquals("Get Pro", binding.suggestionView.cardView.cardButton.getText().toString());
  }
}
