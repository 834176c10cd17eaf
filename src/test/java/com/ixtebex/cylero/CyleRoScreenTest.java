package com.ixtebex.cylero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ScrollableDetailBinding;
import app.ui.compose.IconState.NormalIconState.NormalIconType;
import appconfig.settings.AppConfig;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import servers.StandIns;

/**
 * Writing assistant job: the screen over the keys shows one section per assistant state; a
 * sentence goes to the backend (the assistant stand-in, reached through ai_writing_assistant_url)
 * and its answer is rendered. The billing stand-in answers unpaid, so the screen keeps the
 * attempts/upgrade pill and hides the PRO badge, and the backend's free trial ends in its prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class CyleRoScreenTest {

  private StandIns server;
  private KeyboardRig rig;
  private CyleRoController controller;
  private CyleRoScreen screen;

  @Before
  public void setUp() throws Exception {
    // The config flag unlocks the assistant, so the bar shows its icon in place of translation.
    AppConfig.setValue(
        "writing_assistant_enable", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
    rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    ImeWindow.show(rig);
    server = StandIns.start("assistant");
    controller = rig.ime.cyleRo;
    // The top bar's writing-assistant icon opens the screen over the keys.
    assertTrue(ComposeTree.labels(rig.root).toString(),
        ComposeTree.click(rig.root, "English assistant"));
    KeyboardRig.idle();
    screen = (CyleRoScreen) ((ViewGroup) rig.root.findViewById(R.id.cylero_screen)).getChildAt(0);
  }

  @After
  public void tearDown() throws Exception {
    server.close();
    SubscriptionManager.mutableSubscriptionState.setValue(SubscriptionState.DEFAULT);
  }

  private void awaitStatus(Class<?> type) throws InterruptedException {
    for (int i = 0; i < 200 && !type.isInstance(controller.status); i++) {
      Thread.sleep(50);
      ImeWindow.frames();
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
    controller.handleState(sentence("i goes home"));
    awaitStatus(AssistantState.Suggestions.class);
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, screen.binding.contentLayout.getVisibility());
    assertEquals(View.GONE, screen.binding.emojiSheet.root.getVisibility());
    assertEquals(1, screen.suggestionsAdapter.getItemCount());
  }

  @Test
  public void closedWithNoSuggestionUsedTheFieldKeepsItsSentence() throws Exception {
    rig.field.setText("I am home.");
    rig.field.setSelection(10);
    controller.onOptionSelected(AssistantOption.ProofRead);
    awaitStatus(AssistantState.Suggestions.class);
    screen.findViewById(R.id.cylero_back).performClick();
    assertEquals("I am home.", rig.field.getText().toString());
  }

  @Test
  public void openingTheClipboardClosesTheScreen() {
    rig.ime.topView.onShortcutAction(NormalIconType.CLIPBOARD);
    KeyboardRig.idle();
    assertEquals(View.VISIBLE, rig.root.findViewById(R.id.clipboard_view).getVisibility());
    assertEquals(View.GONE, rig.root.findViewById(R.id.cylero_screen).getVisibility());
  }

  @Test
  public void pastTheLastFreeTryTheAssistantShowsThePremiumPrompt() throws Exception {
    for (int i = 0; i < SubscriptionState.DEFAULT.getAttemptsLeft(); i++) {
      controller.handleState(sentence("i goes home"));
      awaitStatus(AssistantState.Suggestions.class);
    }
    assertEquals(0, SubscriptionManager.subscriptionStateFlow.getValue().getAttemptsLeft());
    controller.handleState(sentence("i goes home"));
    awaitStatus(AssistantState.OpenSubscribePagePrompt.class);
    ShadowLooper.idleMainLooper();
    ScrollableDetailBinding binding = screen.binding;
    assertEquals(View.VISIBLE, binding.suggestionView.rootView.getVisibility());
    // The last answer's suggestion list does not stay above the prompt: its frame is hidden.
    assertEquals(View.GONE, ((View) binding.recyclerList.getParent()).getVisibility());
    assertEquals("Your 20 free tries are used up. Go Premium to keep writing with AI.",
        binding.suggestionView.cardView.buttonText.getText().toString());
    assertEquals("Go Premium", binding.suggestionView.cardView.cardButton.getText().toString());
  }
}
