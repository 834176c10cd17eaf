package com.ixtebex.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.inputmethod.EditorInfo;

import app.topview.compose.ButtonState;

import appconfig.settings.AppConfig;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.topview.TopViewState.RevertedSuggestionState.RevertWordSuggestion;

import dictionary.DictionaryProvider;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.internal.Reflection;

import servers.StandIns;

/**
 * Translate while typing from the keyboard: the top bar's translation button opens
 * the bar, the keys type into it, and the backend's answer (the translation stand-in, which writes
 * the text in the target language's script) goes into the app's field. The bar as the input starts:
 * the new translation icon with its red dot, and the promoted item for the field's app.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationTypingTest {
  private StandIns server;
  private String savedUrl = TranslationDialog.baseUrl;

  @After
  public void stopBackend() throws Exception {
    TranslationDialog.baseUrl = savedUrl;
    server.close();
  }

  /** The shown window lays out (and so lets the main thread's posts run) only as frames pass. */
  private static void awaitShown(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ImeWindow.frames();
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * The translation icon in the menu's icon row (the top bar drops it while the bar is open), a
   * user's pace after the last tap: the top bar's buttons take one tap in 300 ms.
   */
  private static void tapTranslationIcon(KeyboardRig rig) {
    for (int i = 0; i < 4; i++) {
      ImeWindow.frames();
    }
    assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "Menu"));
    ImeWindow.frames();
    assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "Translation"));
    KeyboardRig.idle();
  }

  @Test
  public void typedWordIsTranslatedIntoTheField() throws Exception {
    server = StandIns.start("translation,gif");
    String icon = "\"text\":\"" + server.base + "/gifs/promo-star.json\",";
    AppConfig.setValue("promoted_items", Reflection.getOrCreateKotlinClass(String.class),
        "[{\"id\":\"notes\",\"title\":\"Notes Pro\",\"package_name\":\"com.example.notespro\"," + icon + "\"show_in_apps\":[\""
            + RuntimeEnvironment.getApplication().getPackageName() + "\"]},"
            + "{\"id\":\"chat\",\"title\":\"Chat Plus\"," + icon + "\"show_in_apps\":[\"com.whatsapp\"]}]");

    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    ImeWindow.show(rig);
    // As the input starts, the bar takes the promoted item for the field's app, not the other one.
    awaitShown(() -> rig.ime.topView.contentState.promotedItem != null);
    ImeWindow.frames();
    assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.labels(rig.root).contains("Notes Pro"));
    assertFalse(ComposeTree.labels(rig.root).toString(), ComposeTree.labels(rig.root).contains("Chat Plus"));
    // A tap on it shows its panel over the keys; the panel's X, labelled "Close", declines it: nothing starts
    // (its other views open the store) and the keys come back.
    ComposeTree.click(rig.root, "Notes Pro");
    KeyboardRig.idle();
    View panel = rig.root.findViewById(R.id.promoted_item);
    ArrayList<View> close = new ArrayList<>();
    panel.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    assertTrue(panel.isShown() && ((ImageView) close.get(0)).getDrawable() != null);
    close.get(0).performClick();
    KeyboardRig.idle();
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null
        && !panel.isShown() && rig.root.findViewById(R.id.main_keyboard).isShown());
    // The translation icon is new: it shows its red dot until a tap on it opens the bar.
    assertEquals(ButtonState.RED_DOT_HIGHLIGHT, rig.ime.topView.getState().translationIconState);
    assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "Translation"));
    KeyboardRig.idle();
    assertFalse(SettingsStore.INSTANCE.prefs.getBoolean("is_translation_new", true));
    assertEquals(ButtonState.NORMAL, rig.ime.topView.getState().translationIconState);
    TranslationView bar = (TranslationView) ((ViewGroup) rig.root.findViewById(R.id.translation_view)).getChildAt(0);
    // The swap button turns Marathi to English into English to Marathi.
    bar.findViewById(R.id.img_logo).performClick();
    rig.type("hi");
    TranslationDialog dialog = rig.ime.translationManager;
    awaitShown(() -> dialog.currentState instanceof TranslationState.Translated);

    String lastQuery = server.asked.get(server.asked.size() - 1);
    assertEquals(bar.getTypedText$keyboard(), Uri.parse(lastQuery.substring(4)).getQueryParameter("q"));
    assertEquals("हि", rig.field.getText().toString().trim());

    // A longer text's answer takes the place of the one before it.
    rig.type("m");
    awaitShown(() -> dialog.currentState instanceof TranslationState.Translated);
    assertEquals("हिम", rig.field.getText().toString().trim());
    lastQuery = server.asked.get(server.asked.size() - 1);
    assertTrue(lastQuery, lastQuery.contains("sl=" + dialog.sourceLanguage.code));
    assertTrue(lastQuery, lastQuery.contains("tl=" + dialog.targetLanguage.code));

    // The chip takes the bar's first word back in one edit: the field gets its answer once.
    awaitShown(() -> rig.strip().contains("हिम"));
    rig.type(" ");
    awaitShown(() ->
        rig.ime.topView.getState().revertedSuggestionState instanceof RevertWordSuggestion);
    rig.ime.topView.onRevertClicked(rig.ime.topView.getState().revertedSuggestionState);
    awaitShown(() -> dialog.currentState instanceof TranslationState.Translated);
    assertEquals("हिम", rig.field.getText().toString().trim());

    // The input starts in another app: the item for this one goes.
    EditorInfo other = new EditorInfo();
    other.packageName = "com.example.notes";
    rig.startInput(rig.field.onCreateInputConnection(other), other, false);
    rig.ime.onStartInputView(other, false);
    assertNull(rig.ime.topView.contentState.promotedItem);
    // Translation stays open across the new input, and the bar takes the keys again.
    String inBar = bar.getTypedText$keyboard();
    rig.type("a");
    assertEquals(inBar + "a", bar.getTypedText$keyboard());

    // Offline, the bar shows its error row and Reset.
    String online = TranslationDialog.baseUrl;
    TranslationDialog.baseUrl = "http://127.0.0.1:1/translate_a/single";
    rig.type("b");
    awaitShown(() -> dialog.currentState instanceof TranslationState.Error);
    assertTrue(bar.findViewById(R.id.img_back).isShown());
    TranslationDialog.baseUrl = online;

    // The translation icon again (the menu's, while the bar is open) leaves translation: the bar
    // hides and empties, and the keys type into the app's field.
    tapTranslationIcon(rig);
    assertEquals(View.GONE, dialog.lazyView.getVisibility());
    assertFalse(TranslationDialog.isActive);
    awaitShown(() -> !ComposeTree.labels(rig.root).contains("Speak"));
    String inField = rig.field.getText().toString();
    rig.type("ok");
    assertEquals("", bar.getTypedText$keyboard());
    assertTrue(rig.field.getText().toString(), rig.field.getText().length() > inField.length());

    // Opened again mid-word, as a fresh bar (its empty input row, no error row or Reset), it takes the keys
    // and translates them into the field after the word, which stays.
    tapTranslationIcon(rig);
    assertEquals(View.VISIBLE, dialog.lazyView.getVisibility());
    assertTrue(bar.findViewById(R.id.et_search).isShown());
    assertFalse(bar.findViewById(R.id.search_layout).isShown() || bar.findViewById(R.id.img_back).isShown());
    rig.type("hi");
    assertEquals("hi", bar.getTypedText$keyboard());
    awaitShown(() -> rig.field.getText().toString().trim().endsWith("हि"));
    assertEquals(inField + "okहि", rig.field.getText().toString());
  }

  /**
   * Left mid-word, the bar's word is not part of the app's field's next word: that word is looked up and
   * corrected alone. The bar opened again shows no undo chip for the correction.
   */
  @Test
  public void leftMidWordTheFieldsNextWordIsCorrected() throws Exception {
    server = StandIns.start("translation");
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
    ImeWindow.show(rig);
    // English typing: the language key's other state (transliteration is the default).
    rig.tap("lang");
    rig.type("tea");
    tapTranslationIcon(rig);
    rig.type("pani");
    awaitShown(() -> rig.field.getText().toString().equals("teapani"));
    tapTranslationIcon(rig);
    rig.type(" teh");
    rig.awaitCorrectionOf("teh");
    rig.type(" ");
    assertEquals("teapani the ", rig.field.getText().toString());
    tapTranslationIcon(rig);
    assertFalse(rig.ime.topView.getState().revertedSuggestionState instanceof RevertWordSuggestion);
  }

  /** Left after a word, the bar's undo chip for that word does not stay over the app's field. */
  @Test
  public void leftAfterAWordTheBarsUndoChipGoes() throws Exception {
    server = StandIns.start("translation");
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    ImeWindow.show(rig);
    tapTranslationIcon(rig);
    rig.type("pani");
    awaitShown(() -> rig.strip().contains("पाणी"));
    rig.type(" ");
    awaitShown(() -> ComposeTree.labels(rig.root).contains("पाणी"));
    tapTranslationIcon(rig);
    assertFalse(rig.ime.topView.getState().revertedSuggestionState instanceof RevertWordSuggestion);
  }
}
