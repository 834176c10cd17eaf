/*
 * Click handler shared by several screens, with the constructor's type choosing both the action
 * and the class the target is cast to. Type 0 advances a ThemePreviewView to its next item, and
 * type 1 empties a MediaSearchController's query, clears its host's input logic and re-applies the
 * default layout. Type 4 calls onMediaBack on a MediaSearchPanel, and type 2 or any other value
 * steps a sticker menu's preview back one sticker. A target whose class does not match its type
 * makes the cast throw ClassCastException.
 */
package mediapanel;

import android.os.Bundle;
import android.view.View;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.media.page.MediaSearchPanel;
import app.ui.binding.CardListBinding;
import app.core.ImeService;
import java.util.List;
import ixvolor.IxvoLor;
import app.mediasearch.MediaPageListener;
import app.mediasearch.MediaSearchController;
import app.stickers.ui.StickerMenuDialog;
import app.stickers.ui.StickerPreviewController;
import app.media.MediaItem;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public NavigationClickListener(int i, Object obj) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = type;
    Object obj = this.target;
    switch (i) {
      case 0:
        ThemePreviewView themePreviewView = (ThemePreviewView) obj;
        // Wraps to 0 past the end: with five items, index 4 becomes (4 + 1) % 5 = 0. An empty
        // items list makes the modulo throw ArithmeticException.
        int nextIndex = (themePreviewView.selectedIndex + 1) % themePreviewView.items.size();
        themePreviewView.selectedIndex = nextIndex;
        themePreviewView.bindItem(themePreviewView.items.get(nextIndex));
        return;
      case 1:
        MediaSearchController mediaSearchController = (MediaSearchController) obj;
        CardListBinding mediaSearchViewBinding = mediaSearchController.binding;
        ImeService host = mediaSearchController.host;
        // Reaching this before the binding is set throws UninitializedPropertyAccessException, not
        // a NullPointerException.
        if (mediaSearchViewBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
          throw null;
        }
        mediaSearchViewBinding.emptySection.editText.setText(null);
        host.inputLogic.clear();
        host.applyDefaultLayout();
        return;
      case 4:
        MediaPageListener mediaPageListener = (MediaPageListener) obj;
        ((MediaSearchPanel) mediaPageListener).onMediaBack();
        return;
      default:
      // Type 3 and any other unlisted value land here together with type 2, so their target must
      // be a StickerMenuDialog.
      case 2:
        StickerPreviewController stickerPreviewController =
            ((StickerMenuDialog) obj).listener;
        List list = stickerPreviewController.stickers;
        int currentIndex = stickerPreviewController.tabIndex;
        // Steps back one sticker, wrapping around to the last one.
        if (currentIndex <= 0) {
          // With three stickers, index 0 wraps to getLastIndex = 2. With an empty list it becomes
          // -1, so getOrNull below returns null and only the message is shown.
          stickerPreviewController.tabIndex = kotlin.collections.CollectionsKt.getLastIndex(list);
        } else {
          stickerPreviewController.tabIndex = currentIndex - 1;
        }
        MediaItem analyticsReporter = (MediaItem) kotlin.collections.CollectionsKt.getOrNull(list, stickerPreviewController.tabIndex);
        if (analyticsReporter != null) {
          String title = analyticsReporter.getTitle();
          // The logged position is one-based, so index 2 is reported as 3.
          int index2 = stickerPreviewController.tabIndex + 1;
          Bundle bundle = new Bundle();
          bundle.putString("item_category", title);
          AnalyticsEvent stickerPreviewBackButton = AnalyticsEvent.STICKER_PREVIEW_BACK_BUTTON;
          bundle.putInt("sticker_position", index2);
          AnalyticsLogger.logEventWithParams(stickerPreviewBackButton, bundle);
        }
        // With a single sticker the index wraps onto itself. The event is still logged above, but
        // the message is shown instead of re-showing the same sticker.
        if (analyticsReporter != null && stickerPreviewController.stickers.size() > 1) {
          stickerPreviewController.selectedSticker = analyticsReporter;
          StickerMenuDialog stickerMenu = stickerPreviewController.stickerMenu;
          if (stickerMenu != null)
            stickerMenu.showItem(analyticsReporter);
          return;
        }
        IxvoLor.show("No more stickers in this section");
        return;
    }
  }
}
