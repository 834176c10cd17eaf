package com.ixtebex.topview;

import android.content.Intent;
import android.view.View;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.translation.TranslationDialog;

import app.core.ImeService;
import app.inputmode.LanguageModeController;
import app.keyboard.KeyboardHost;
import app.keyboard.KeyboardPanelType;
import app.keyboard.core.Flavor;
import app.keyboard.mode.KeyboardPanel;
import app.keyboard.mode.KeyboardState;
import app.keyboard.mode.LanguageSwitch;
import app.obdelia.InputMode;
import app.suggestions2.TypingController;
import app.topview.compose.ButtonState;
import app.topview.layout.MenuLayoutSelector;
import app.ui.compose.IconState;
import app.voice2.VoiceInputController;
import appconfig.settings.AppConfig;
import dictionary.DictionaryProvider;
import prediction.SuggestedWords.SuggestedWordInfo;

/**
 * What the top bar's buttons do on the keyboard: the input service's side of
 * {@link TopViewController2}. Each button opens its panel on the keyboard host, and the state
 * queries tell the controller what the keyboard shows at the moment. ImeService creates one in
 * onCreate (topViewCallbacks = new TopViewActions(this)).
 */
public final class TopViewActions implements TopViewCallbacks {
  public final ImeService ime;

  public TopViewActions(ImeService ime) {
    this.ime = ime;
  }

  private KeyboardHost host() {
    return ime.mKeyboardSwitcher;
  }

  private static boolean isShown(View view) {
    return view != null && view.getVisibility() == View.VISIBLE;
  }

  /** Translation is on: the bar shows the translation page and the mic translates. */
  @Override
  public boolean isMicVisible() {
    return ime.translationManager.isTranslationActive();
  }

  /** The media panel (emoji, GIF, stickers) covers the keyboard and brings its own bar. */
  @Override
  public boolean isEmojiVisible() {
    KeyboardHost host = host();
    return host.isInitialized() && isShown(host.mediaPanelHolder.lazyView);
  }

  /** The number pad shows: the left icon leads back to the letters. */
  @Override
  public boolean isStickerVisible() {
    KeyboardState state = host().inputStateManager;
    return state != null && state.panel == KeyboardPanel.NUMPAD;
  }

  /** The mic is still to be highlighted (it was never tapped); a tap clears the flag. */
  @Override
  public boolean isPromoVisible() {
    return SettingsStore.INSTANCE.prefs.getBoolean("pref_mic_highlighted", true);
  }

  /** A language was picked in the unified menu. */
  @Override
  public void setFeatureIcons(InputMode inputMode) {
    LanguageModeController.switchLanguage(inputMode, ime, LanguageSwitch.Source.KEYBOARD_CHOOSER_DIALOG);
  }

  /** The promoted item's icon was tapped: its card opens in place of the keys. */
  @Override
  public void setPromotedItem(PromotedItem promotedItem) {
    KeyboardHost host = host();
    host.currentPromotedItem = promotedItem;
    host.showPanel(KeyboardPanelType.PROMOTED_APP);
  }

  /** The unified menu opens with the given layout. */
  @Override
  public void setMenuLayout(MenuLayoutSelector layout) {
    ime.topMenuState.layoutSelector.setValue(layout);
    host().showPanel(KeyboardPanelType.UNIFIED_MENU);
  }

  /**
   * "Add new word" at the end of the strip: the native-word entry screen opens with the word being
   * typed as its English word, marked as coming from the keyboard (it closes after the save, and
   * the missing-word report says from_suggestion).
   */
  @Override
  public void onStart() {
    TypingController logic = ime.inputLogic;
    Intent intent = new Intent(ime, UserNativeWordEntryActivity.class);
    intent.putExtra("en_word", logic.connection.composingText.toString());
    intent.putExtra("is_from_keyboard", true);
    ImeService.addNewTaskFlags(intent);
    ime.startActivity(intent);
  }

  /** A banner or hint of the bar was dismissed: the bar is rebuilt without it. */
  @Override
  public void onStop() {
    ime.refreshTopView();
  }

  /** Undo of a backspace swipe: the deleted word comes back. */
  @Override
  public void onWordSelected(String word) {
    ime.inputLogic.commitTypedText(word);
    ime.updateSuggestions();
  }

  /** A suggestion was long-pressed: the word is taken out of the learned words. */
  @Override
  public void onSuggestionChanged(SuggestedWordInfo wordInfo, int actionIndex) {
    DictionaryProvider.getInstance().removeFromHistory(wordInfo.word);
    ime.updateSuggestions();
  }

  /**
   * Closes the panel or menu that covers the keys, so the next action starts from the keyboard; the
   * number pad's ABC button comes here too, and leads back to the letters.
   */
  @Override
  public void onTopViewShown() {
    ime.dismissPopups();
    KeyboardHost host = host();
    if (host.isInitialized() && !host.getMainKeyboardView().isShown()) {
      ime.restoreKeyboard();
    }
    if (isStickerVisible()) {
      host.inputStateManager.setAlphabetKeyboard(-1, -1);
    }
  }

  /** The number-pad button: the number pad shows, or the letters again when it already shows. */
  @Override
  public void onTopViewHidden() {
    KeyboardState state = host().inputStateManager;
    if (state.panel == KeyboardPanel.NUMPAD) {
      state.setAlphabetKeyboard(-1, -1);
    } else {
      state.setNumpadKeyboard();
    }
  }

  /** The mic: voice typing starts. */
  @Override
  public void show() {
    new VoiceInputController(ime).startVoiceInput();
  }

  /** The GIF button opens the GIF panel. */
  @Override
  public void hide() {
    host().showPanel(KeyboardPanelType.GIF);
  }

  /** The writing-assistant (AI) icon opens the writing assistant. */
  @Override
  public void refresh() {
    host().showPanel(KeyboardPanelType.WRITING_ASSISTANT);
  }

  /** The clipboard button opens the clipboard. */
  @Override
  public void reset() {
    host().showPanel(KeyboardPanelType.CLIPBOARD);
  }

  /** The text-sticker button: the sticker tray turns to text stickers of the typed text, or back. */
  @Override
  public void setExpanded(boolean shouldDisplayExpanded) {
    StickerSuggestionsController stickers = ime.stickerSuggestions;
    if (shouldDisplayExpanded) {
      stickers.currentState.resetSession();
      stickers.currentState = stickers.terminalState;
      ime.updateSuggestions();
    } else {
      stickers.hide(true);
    }
  }

  /**
   * The writing-assistant icon: red dot while new icons are marked and the assistant was never
   * used (TopViewController2.setTopViewVisible records its first use).
   */
  @Override
  public IconState.CyleRoState getFeatureIcon(
      boolean shouldDisplayExpanded, TopViewState.TopViewPage page) {
    ButtonState iconState =
        shouldDisplayExpanded
                && !SettingsStore.INSTANCE.prefs.getBoolean("writing_assistant_used", false)
            ? ButtonState.RED_DOT_HIGHLIGHT
            : ButtonState.NORMAL;
    // In place of translation while the Writing assistant icon switch is on and the assistant is
    // unlocked as on the settings home (its flavours, and the config flag or a subscription).
    boolean showAi =
        SettingsStore.INSTANCE.prefs.getBoolean("enable_writing_assistant_icon", true)
            && Flavor.isTop7Language()
            && (AppConfig.getBoolean("writing_assistant_enable")
                || SubscriptionManager.hasActiveSubscription());
    return new IconState.CyleRoState(iconState, showAi, IconState.CyleRoState.NudgeType.NONE);
  }

  /** Text stickers are sent as images: the button works only where the field takes images. */
  @Override
  public boolean isTranslationActive() {
    return ime.canSendImage();
  }

  /**
   * A suggestion was tapped: it replaces the word being typed, followed by a space when Space after a
   * suggestion is on.
   */
  @Override
  public void selectSuggestion(SuggestedWordInfo wordInfo) {
    TypingController logic = ime.inputLogic;
    logic.commitTypedText(wordInfo.word + (SettingsStore.INSTANCE.keyboardSettings.insertSpace ? " " : ""));
    // A placed candidate ends what was written: the handwriting canvas starts empty for the next one.
    if (ime.handwritingController.binding != null) {
      ime.handwritingController.binding.handwriting.clear();
    }
    logic.finishComposing();
    logic.suggestedWords = null;
    ime.updateSuggestions();
  }

  /** The themes button opens the themes screen of the app. */
  @Override
  public void clearSuggestions() {
    openHome(1);
  }

  /** Closes the unified menu when it is open; the keys show again. */
  @Override
  public void onBackPressed() {
    KeyboardHost host = host();
    if (host.isInitialized() && isShown(host.keyboardViews.fifteenthLazyView)) {
      ime.restoreKeyboard();
    }
  }

  /** Revert of a word: the word before the cursor is replaced by the given one. */
  @Override
  public void showMessage(String message) {
    TypingController logic = ime.inputLogic;
    logic.finishComposing();
    String before = logic.connection.getTextBeforeCursor();
    int end = before.length();
    while (end > 0 && Character.isWhitespace(before.charAt(end - 1))) {
      end--;
    }
    int start = end;
    while (start > 0 && !Character.isWhitespace(before.charAt(start - 1))) {
      start--;
    }
    // The spaces after the word stay; only the word itself is swapped.
    String trailing = before.substring(end);
    // One edit: read empty in between, the translation bar would add its answer a second time.
    int cursor = logic.connection.selectionStart;
    logic.connection.connection.setComposingRegion(cursor - (before.length() - start), cursor);
    logic.commitTypedText(message + trailing);
    logic.connection.update(0);
    ime.updateSuggestions();
  }

  /** The unified menu is open (no hint on its icon then). */
  @Override
  public boolean isKeyboardVisible() {
    KeyboardHost host = host();
    return host.isInitialized() && isShown(host.keyboardViews.fifteenthLazyView);
  }

  /** The settings icon opens the app's settings. */
  @Override
  public void onResume() {
    openHome(2);
  }

  /** The emoji button opens the emoji panel. */
  @Override
  public void onAnimationEnd() {
    host().showPanel(KeyboardPanelType.EMOJI);
  }

  /** The sticker button opens the sticker panel. */
  @Override
  public void onPause() {
    host().showPanel(KeyboardPanelType.STICKER);
  }

  /** The translation button: translation starts, and its bar shows over the keys. */
  @Override
  public void onDestroy() {
    TranslationDialog translation = ime.translationManager;
    // A tap while the bar shows leaves translation.
    if (isShown(translation.lazyView)) {
      translation.release();
      return;
    }
    TranslationDialog.isActive = true;
    if (translation.lazyView != null) {
      translation.lazyView.setVisibility(View.VISIBLE);
      // Opened again: the bar's set-up ran only as it first inflated.
      translation.takeKeys();
      translation.lazyView.inflate(View.class);
    }
    // The bar opens fresh: the app field's last correction is not taken back from it.
    ime.topView.resetRevertState();
    ime.refreshTopView();
  }

  /** Opens the app's home screen at a page (1 themes, 2 settings), as promoted items do. */
  private void openHome(int referringScreen) {
    Intent intent = new Intent(ime, HomeActivity.class);
    intent.putExtra("referring_screen", referringScreen);
    ImeService.addNewTaskFlags(intent);
    ime.startActivity(intent);
  }
}
