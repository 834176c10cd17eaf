/*
 * Toggles whether the menu's sticker is a favourite when its favourite icon is clicked. The
 * sticker's artist value, normalised, is the key into the shared favourite store's map. The click
 * adds or removes that key and saves the store, and plays a bounce animation only when adding. It
 * shows a toast until the discovery preference is set, logs analytics, marks favourites changed
 * and reloads the preview owner if it is the favourites tab. Last, it syncs the icon's selected
 * state.
 */
package app.stickers.ui;

import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import ixvolor.IxvoLor;
import app.media.MediaItem;
import app.sticker.whatsapp.WhatsAppStickerUtils;
import app.stickers.config.Tab;
import app.stickers.ui.StickerMenuBinding;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.common.StickerPanel;
import jj.FavouriteStickerStore;
import jj.FavouriteStickersViewModel;

public final class FavouriteToggleListener implements View.OnClickListener {
  public final MediaItem sticker;
  public final StickerMenuDialog menu;

  public FavouriteToggleListener(MediaItem sticker, StickerMenuDialog menu) {
    this.sticker = sticker;
    this.menu = menu;
  }

  @Override
  public void onClick(View view) {
    StickerMenuDialog menu = this.menu;
    StickerMenuBinding binding = menu.binding;
    FavouriteStickerStore store = FavouriteStickerStore.Holder.getInstance();
    MediaItem sticker = this.sticker;
    String path = sticker.getArtist();
    boolean isFavourite;
    // A sticker without a path is always treated as not yet a favourite, so the click counts as an
    // add even though nothing is stored below.
    if (path == null) {
      isFavourite = false;
    } else {
      isFavourite = store.favourites.containsKey(WhatsAppStickerUtils.normalizePath(path));
    }
    boolean added = !isFavourite;
    if (!isFavourite) {
      View icon = binding.secondIcon;
      // Cancelling and resetting scale, rotation and pivot first makes a quick second tap restart
      // the bounce from rest instead of from a half-scaled state.
      icon.animate().cancel();
      icon.clearAnimation();
      icon.setRotation(0.0f);
      icon.setScaleX(1.0f);
      icon.setScaleY(1.0f);
      icon.setPivotX(icon.getWidth() / 2.0f);
      icon.setPivotY(icon.getHeight() / 2.0f);
      // Chained bounce: grows to 1.6x in 200 ms, then ScaleDownRunnable shrinks to 0.7x in 150 ms
      // and ScaleUpRunnable grows to 1.3x in 100 ms.
      icon.animate()
          .scaleX(1.6f)
          .scaleY(1.6f)
          .setDuration(200L)
          .withEndAction(new ScaleDownRunnable(0, icon))
          .start();
    }
    if (!isFavourite) {
      FavouriteStickerStore favouriteStore = FavouriteStickerStore.Holder.getInstance();
      String stickerPath = sticker.getArtist();
      if (stickerPath != null) {
        String key = WhatsAppStickerUtils.normalizePath(stickerPath);
        favouriteStore.favourites.put(key, sticker.getHeaders());
        favouriteStore.saveFavourites();
      }
    } else {
      FavouriteStickerStore favouriteStore = FavouriteStickerStore.Holder.getInstance();
      String stickerPath = sticker.getArtist();
      if (stickerPath != null) {
        favouriteStore.favourites.remove(WhatsAppStickerUtils.normalizePath(stickerPath));
        favouriteStore.saveFavourites();
      }
    }
    // The toast keeps showing until this preference is true, which StickerSendAction sets after a
    // cached sticker is sent; it also needs a live anchor view to supply a context.
    if (!SettingsStore.INSTANCE.prefs.getBoolean("discovered_favourite_stickers", false)) {
      int messageRes = !isFavourite ? 2132082721 : 2132083256;
      IxvoLor toast = IxvoLor.INSTANCE;
      View anchor = (LazyView) IxvoLor.viewRef.get();
      if (anchor != null) {
        Context context = anchor.getContext();
        if (context != null) {
          String message = context.getString(messageRes);
          IxvoLor.show(toast, message, 1000L);
        }
      }
    }
    AnalyticsLogger.logEvent(added
                ? AnalyticsEvent.FAVOURITE_STICKER_ADDED
                : AnalyticsEvent.FAVOURITE_STICKER_REMOVED);
    // Set on every click, including when the path is null and nothing was stored.
    FavouriteStickersViewModel.favouritesChanged = true;
    StickerPanel stickerScreenViewModel = menu.listener.viewModel;
    StickerPageController<?> previewOwner = stickerScreenViewModel.previewHolder;
    if (previewOwner != null) {
      Tab tab = previewOwner.getSource();
      if (tab != null) {
        String id = tab.getId();
        // Only the favourites page is reloaded, so its grid shows the addition or removal at once;
        // other tabs are left as they are.
        if (id != null && id.equals("favourites")) {
          StickerPageController<?> viewModel = stickerScreenViewModel.previewHolder;
          if (viewModel != null) {
            viewModel.reload();
          }
        }
      }
    }
    binding.secondIcon.setSelected(added);
  }
}
