package com.ixtebex.cylero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ImeService;
import app.cylero.ui.CyleRoStateRenderer;
import app.keyboard.core.ThreadChecks;
import app.ui.binding.ScrollableDetailBinding;

import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    // The keyboard settings the answer handler reads (the Application loads them at start).
    if (SettingsStore.INSTANCE.keyboardSettings == null) {
      android.app.Application app = RuntimeEnvironment.getApplication();
      if (SettingsStore.INSTANCE.prefs == null) {
        SettingsStore.INSTANCE.prefs = app.getSharedPreferences("cylero_test", 0);
        SettingsStore.INSTANCE.localPrefs = app.getSharedPreferences("cylero_test_local", 0);
        SettingsStore.INSTANCE.resources = app.getResources();
      }
      SettingsStore.INSTANCE.init(app, null);
    }
    ImeService service = Robolectric.buildService(ImeService.class).create().get();
    Context context = service;
    if (AppConfig.mSharedPrefs == null) {
      AppConfig.mSharedPrefs = context.getSharedPreferences("test_config", 0);
    }
    if (ThreadChecks.mainHandler == null) {
      ThreadChecks.mainHandler = new Handler(Looper.getMainLooper());
    }
    AppConfig.mSharedPrefs.edit().putString("ai_writing_assistant_url",
        "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    controller = service.cyleRo;
    // What ActivityCallbackHandler does when the panel's lazy view inflates the screen.
    screen = new CyleRoScreen(context);
    screen.controller = controller;
    screen.suggestionsAdapter = new SuggestionAdapter(controller);
    screen.binding.recyclerList.setAdapter(screen.suggestionsAdapter);
    screen.binding.recyclerList.setLayoutManager(new LinearLayoutManager(context, 1, false));
    screen.examplesAdapter = new OptionsAdapter();
    controller.renderer = new CyleRoStateRenderer(screen);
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
  public void loadingShowsTheSlowAnswerLabelOnlyAfterFiveSeconds() {
    controller.setStatus(AssistantState.Loading.INSTANCE);
    ScrollableDetailBinding binding = screen.binding;
    assertEquals(View.VISIBLE, binding.emojiSheet.root.getVisibility());
    assertEquals(View.GONE, binding.pickerView.card.getVisibility());
    assertEquals(View.GONE, binding.emojiSheet.label.getVisibility());
    ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
    assertEquals(View.GONE, binding.emojiSheet.label.getVisibility());
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    assertEquals(View.VISIBLE, binding.emojiSheet.label.getVisibility());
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
