/*
 * Contract for the object behind the top bar. It exposes the current TopViewState snapshot and the
 * auto-fill, clipboard and CyleRo controllers, and it receives the bar's user events: voice, menu,
 * shortcut, language, revert, add-word, suggestion and promoted-item actions. Other methods turn
 * suggestions on or off, register listeners, and pass in layout and touch values such as the size
 * ratio, hold delay and touch progress. The interface defines no implementation and no call order.
 */
package com.ixtebex.topview;

import app.autofill.AutoFillSuggestionsController;

import app.clipboard.ClipboardController;

import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.cylero.CyleRoController;

import keyboard.featurebutton.FeatureButtonState;

import app.fonts2.CustomFontViewModel;

import app.ui.compose.IconState;

import app.obdelia.InputMode;

import prediction.SuggestedWords.SuggestedWordInfo;

public interface TopViewController {
  AutoFillSuggestionsController getAutoFillSource();

  /**
   * Returns the TopViewState declared in this package. Its fields are final, so any change to the
   * bar needs a new snapshot.
   */
  TopViewState getState();

  CyleRoController getCyleRo();

  ClipboardController getClipboardStore();

  void onVoiceClicked(boolean shortPress);

  void onVoiceLongPressed();

  void onUnifiedMenuLongPress();

  void onMenuItemSelected(IconState.NormalIconState.NormalIconType iconType);

  void onMenuShortcutClicked();

  void onShortcutAction(IconState.NormalIconState.NormalIconType iconType);

  void onLanguageSelected(InputMode mode);

  void onRevertClicked(TopViewState.RevertedSuggestionState revertedSuggestion);

  void onAddNewWordClicked();

  void onSuggestionPicked(SuggestedWordInfo wordInfo, int actionIndex);

  void onSuggestionLongPressed(SuggestedWordInfo wordInfo, int actionIndex);

  void onSuggestionEnded(SuggestedWordInfo wordInfo);

  void onPromotedItemClicked(PromotedItem item);

  void enableSuggestions();

  void disableSuggestions();

  void removeListener(TopViewController2.StateListener stateListener);

  void setSuggestionListener(FeatureButtonState.FeatureButton listener);

  void setStickerSuggestionListener(
      TopViewController2.StateListener topViewStickerSuggestionListener);

  void dismissGuideHint();

  void setSizeRatio(float ratio);

  void markQuickMessageExpandedAnimCallIdAsSeen(long longPressDelay);

  void onDismissed();

  void setTopViewVisible(boolean visible);

  void setHoldDelay(long holdDelay);

  void setTouchProgress(float touchProgress);

  void dismissCurrentPanel();

  CustomFontViewModel getQuickMessageState();
}
