/*
 * Function run when a previewed sticker is sent: it may reload the owning page, resets the
 * preview, reports a Sent state, records that a favourite was sent, and logs analytics.
 */
package app.stickers.ui;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.media.MediaItem;
import com.ixtebex.settings.SettingsStore;
import prefs.PreferenceUtils;

public final class StickerSendAction implements kotlin.jvm.functions.Function1 {
  public final StickerPreviewController controller;
  public final StickerSendCallback sendCallback;
  public final MediaItem sticker;

  public StickerSendAction(
      MediaItem sticker, StickerSendCallback sendCallback, StickerPreviewController controller) {
    this.controller = controller;
    this.sendCallback = sendCallback;
    this.sticker = sticker;
  }

  @Override
  public Object invoke(Object o) {
    StickerPreviewController controller = this.controller;
    MediaItem sticker = this.sticker;

    // The reload happens for a sticker titled "whatsapp" or for one that is remote or cached;
    // other stickers leave the page as it is.
    if (kotlin.jvm.internal.Intrinsics.areEqual(
        sticker.getTitle(),
        "whatsapp")
        || sticker.isRemote()
        || sticker.isCached()) {
      StickerPageController previewOwner =
          controller.viewModel.previewHolder;
      if (previewOwner != null) {
        previewOwner.reload();
      }
    }
    // The sticker is held in this action, so clearing the controller's selection here does not
    // affect the Sent report below.
    controller.reset();
    StickerSendCallback sendCallback = this.sendCallback;

    StickerSendState.Sent result = new StickerSendState.Sent(sticker);
    sendCallback.accept(result);
    // Sending a cached sticker sets the flag that stops FavouriteToggleListener's toast.
    if (sticker.isCached()) {
      PreferenceUtils.put(
          SettingsStore.INSTANCE.prefs,
          "discovered_favourite_stickers",
          true);
    }
    if (sticker.isRemote() || sticker.isCached()) {
      AnalyticsLogger.log(sticker.isCached() ? AnalyticsEvent.FAVOURITE_STICKER_SENT : AnalyticsEvent.RECENT_STICKER_SENT);
    }
    return kotlin.Unit.INSTANCE;
  }
}
