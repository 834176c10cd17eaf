/*
 * Connects a sticker grid's item events to the panel returned by the page controller's
 * getStickerCache. Selection questions read the panel state, taps open a preview with the page's
 * loaded stickers, and long taps toggle selection. The create, expand and search buttons route to
 * the panel; expand also logs analytics and requests permission from the "whatsapp" session
 * loader.
 */
package app.stickers.ui;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.media.MediaItem;
import app.sticker.NetworkStickerModel.SearchButtonOptions;
import app.sticker.whatsapp.WhatsAppStickerLoader;
import com.ixtebex.stickers.common.StickerType;

public final class StickerSectionActions implements StickerAdapter.StickerActionListener {
  public final StickerPageController<?> tabState;

  public StickerSectionActions(StickerPageController<?> tabState) {
    this.tabState = tabState;
  }

  @Override
  public boolean isSelectionEnabled() {
    // Selection mode holds exactly when the panel state is a SelectionStickerType.
    return tabState.getStickerCache().panelState instanceof StickerType.SelectionStickerType;
  }

  @Override
  public boolean isStickerSelected(MediaItem sticker) {
    return tabState.getStickerCache().containsSticker(sticker);
  }

  @Override
  public void onStickerClicked(MediaItem sticker) {
    StickerPageController<?> tabState = this.tabState;
    // The preview gets the full list loaded for this page's tab id, not just the tapped sticker.
    tabState.getStickerCache().showStickerPreview(sticker, tabState.loadStickers(tabState.getSource().getId()));
  }

  @Override
  public void onStickerLongClicked(MediaItem sticker) {
    tabState.getStickerCache().toggleSticker(sticker);
  }

  @Override
  public void onCreateNewClicked() {
    StickerPageController<?> tabState = this.tabState;
    tabState.getStickerCache().openSpecialCategory(tabState.getSource().getId());
  }

  @Override
  public void onExpandClicked() {
    AnalyticsLogger.logEvent(AnalyticsEvent.WA_TAB_PROMPT_CARD_CLICKED);
    ((WhatsAppStickerLoader) tabState.getStickerCache().whatsAppSession.getValue()).requestPermission();
  }

  @Override
  public void onUnlockClicked() {}

  @Override
  public void onSearchOptionSelected(SearchButtonOptions option) {
    tabState.getStickerCache().sendStickerToEditor(option);
  }
}
