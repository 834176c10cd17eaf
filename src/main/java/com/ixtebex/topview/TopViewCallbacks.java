/*
 * Contract the top bar uses to talk to its host: queries for whether the mic, emoji, sticker and
 * promo buttons and the keyboard are visible, setters for feature icons, the promoted item and the
 * menu layout, lifecycle hooks, and suggestion selection and change events. The interface itself
 * fixes no call order.
 */
package com.ixtebex.topview;

import com.ixtebex.promoteditem.PromotedItem;

import app.ui.compose.IconState;

import app.obdelia.InputMode;

import app.topview.layout.MenuLayoutSelector;

import prediction.SuggestedWords.SuggestedWordInfo;

public interface TopViewCallbacks {
  boolean isMicVisible();

  boolean isEmojiVisible();

  boolean isStickerVisible();

  boolean isPromoVisible();

  void setFeatureIcons(InputMode inputMode);

  void setPromotedItem(PromotedItem promotedItem);

  void setMenuLayout(MenuLayoutSelector layout);

  void onStart();

  void onStop();

  void onWordSelected(String word);

  void onSuggestionChanged(SuggestedWordInfo wordInfo, int actionIndex);

  void onTopViewShown();

  void onTopViewHidden();

  void show();

  void hide();

  void refresh();

  void reset();

  void setExpanded(boolean shouldDisplayExpanded);

  /**
   * Returns the CyleRoState icon for the given page, chosen by whether the bar is shown expanded.
   */
  IconState.CyleRoState getFeatureIcon(
      boolean shouldDisplayExpanded, TopViewState.TopViewPage page);

  boolean isTranslationActive();

  void selectSuggestion(SuggestedWordInfo wordInfo);

  void clearSuggestions();

  void onBackPressed();

  void showMessage(String message);

  boolean isKeyboardVisible();

  void onResume();

  void onAnimationEnd();

  void onPause();

  void onDestroy();
}
