/*
 * One click-listener class serving three buttons, chosen by variant. Variant 0 forwards to a
 * TilePillDispatcher, and variant 1 steps a theme preview back one item with wrap-around. Any
 * other variant advances a sticker preview, logs analytics and shows the new sticker.
 */
package app.bindings;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.stickers.ui.StickerMenuDialog;
import kotlin.collections.CollectionsKt;
import ixvolor.IxvoLor;
import app.media.MediaItem;
import mediapanel.ThemePreviewView;
import kotlin.collections.CollectionsKt;
import app.stickers.ui.StickerPreviewController;

public final class StickerNavClickListener implements View.OnClickListener {

  public final int variant;
  public final Object receiver;

  public StickerNavClickListener(int i, Object obj) {
    this.variant = i;
    this.receiver = obj;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.variant) {
      case 0:
        ((TilePillDispatcher) this.receiver).invoke();
        return;
      case 1:
        ThemePreviewView themePreviewView = (ThemePreviewView) this.receiver;
        // With 5 items, index 0 gives previous -1 and (5 - 1) % 5 = 4, the last item. An empty
        // list makes the modulo divide by zero and throws ArithmeticException.
        int previous = themePreviewView.selectedIndex - 1;
        // step back one item, wrapping around to the end of the list
        int i2 = themePreviewView.selectedIndex =
            (themePreviewView.items.size() + previous) % themePreviewView.items.size();
        themePreviewView.bindItem(themePreviewView.items.get(i2));
        return;
      default:
        StickerPreviewController stickerPreviewController = ((StickerMenuDialog) this.receiver).listener;
        List stickers = stickerPreviewController.stickers;
        // The index wraps to 0 at the last index; for an empty list getLastIndex is -1, so the
        // index resets to 0 and getOrNull returns null.
        if (stickerPreviewController.tabIndex >= CollectionsKt.getLastIndex(stickers)) {
          stickerPreviewController.tabIndex = 0;
        } else {
          stickerPreviewController.tabIndex++;
        }
        MediaItem stickerItem = (MediaItem) CollectionsKt.getOrNull(stickers, stickerPreviewController.tabIndex);
        if (stickerItem != null) {
          String logs = stickerItem.getTitle();
          // The logged position is one-based, so tabIndex 2 logs sticker_position 3.
          int i = stickerPreviewController.tabIndex + 1;
          Bundle analyticsEventData = new Bundle();
          analyticsEventData.putString("item_category", logs);
          AnalyticsEvent analyticsEvent = AnalyticsEvent.STICKER_PREVIEW_NEXT_BUTTON;
          analyticsEventData.putInt("sticker_position", i);
          AnalyticsLogger.logEventWithParams(analyticsEvent, analyticsEventData);
        }
        // With one sticker, the index wraps back to the same item and the toast is shown instead;
        // an empty list also shows the toast.
        if (stickerItem != null && stickerPreviewController.stickers.size() > 1) {
          stickerPreviewController.selectedSticker = stickerItem;
          StickerMenuDialog bottomSheetPresenter = stickerPreviewController.stickerMenu;
          if (bottomSheetPresenter != null) {
            bottomSheetPresenter.showItem(stickerItem);
            return;
          }
          return;
        }
        IxvoLor.show("No more stickers in this section");
        return;
    }
  }
}
