package com.ixtebex.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.text.InputType;
import android.view.ViewGroup;

import app.ui.compose.IconState.NormalIconState.NormalIconType;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.topview.TopViewState.RevertedSuggestionState.RevertWordSuggestion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.StandIns;

/**
 * Translate while typing from the keyboard: the top bar's translation button opens
 * the bar, the keys type into it, and the backend's answer (the translation stand-in, which writes
 * the text in the target language's script) goes into the app's field.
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

  @Test
  public void typedWordIsTranslatedIntoTheField() throws Exception {
    server = StandIns.start("translation");

    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    rig.ime.topView.onShortcutAction(NormalIconType.TRANSLATION);
    KeyboardRig.idle();
    TranslationView bar = (TranslationView) ((ViewGroup) rig.root.findViewById(R.id.translation_view)).getChildAt(0);
    // The swap button turns Marathi to English into English to Marathi.
    bar.findViewById(R.id.img_logo).performClick();
    rig.type("hi");
    TranslationDialog dialog = rig.ime.translationManager;
    for (int i = 0; i < 200 && !(dialog.currentState instanceof TranslationState.Translated); i++) {
      Thread.sleep(20);
      KeyboardRig.idle();
    }

    String lastQuery = server.asked.get(server.asked.size() - 1);
    assertEquals(bar.getTypedText$keyboard(), Uri.parse(lastQuery.substring(4)).getQueryParameter("q"));
    assertEquals("हि", rig.field.getText().toString().trim());

    // A longer text's answer takes the place of the one before it.
    rig.type("m");
    for (int i = 0; i < 200 && !(dialog.currentState instanceof TranslationState.Translated); i++) {
      Thread.sleep(20);
      KeyboardRig.idle();
    }
    assertEquals("हिम", rig.field.getText().toString().trim());
    lastQuery = server.asked.get(server.asked.size() - 1);
    assertTrue(lastQuery, lastQuery.contains("sl=" + dialog.sourceLanguage.code));
    assertTrue(lastQuery, lastQuery.contains("tl=" + dialog.targetLanguage.code));

    // The chip takes the bar's first word back in one edit: the field gets its answer once.
    KeyboardRig.await(() -> rig.strip().contains("हिम"));
    rig.type(" ");
    KeyboardRig.await(() ->
        rig.ime.topView.getState().revertedSuggestionState instanceof RevertWordSuggestion);
    rig.ime.topView.onRevertClicked(rig.ime.topView.getState().revertedSuggestionState);
    KeyboardRig.await(() -> dialog.currentState instanceof TranslationState.Translated);
    assertEquals("हिम", rig.field.getText().toString().trim());
  }
}
