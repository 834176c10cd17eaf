/*
 * Opens the media search panel with the default sticker query when clicked, reaching the panel
 * through the screen's media page listener, which must be a MediaSearchPanel for the cast to
 * succeed.
 */
package app.stickers.ui;

import android.view.View;

import app.media.page.MediaSearchPanel;
import app.media.page.SearchQuery;
import app.mediasearch.MediaPageListener;
import com.ixtebex.stickers.common.StickersScreen;

public final class MediaPageClickListener implements View.OnClickListener {
  public final StickersScreen stickerScreen;

  public MediaPageClickListener(StickersScreen stickerScreen) {
    this.stickerScreen = stickerScreen;
  }

  @Override
  public void onClick(View view) {
    MediaPageListener listener = stickerScreen.mMediaPageListener;
    SearchQuery.StickerQuery type = SearchQuery.StickerQuery.DEFAULT;
    ((MediaSearchPanel) listener).showSearch(type);
  }
}
