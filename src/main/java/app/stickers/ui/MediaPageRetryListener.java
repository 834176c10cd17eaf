/*
 * On click, asks the screen's media page listener, cast to MediaSearchPanel, to go back from the
 * media view; the cast fails if the listener is any other type.
 */
package app.stickers.ui;

import android.view.View;

import app.media.page.MediaSearchPanel;
import app.mediasearch.MediaPageListener;
import com.ixtebex.stickers.common.StickersScreen;

public final class MediaPageRetryListener implements View.OnClickListener {
  public final StickersScreen stickerScreen;

  public MediaPageRetryListener(StickersScreen stickerScreen) {
    this.stickerScreen = stickerScreen;
  }

  @Override
  public void onClick(View view) {
    MediaPageListener listener = stickerScreen.mMediaPageListener;
    ((MediaSearchPanel) listener).onMediaBack();
  }
}
