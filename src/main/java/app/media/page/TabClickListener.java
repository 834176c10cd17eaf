/*
 * Handles two GIF-related buttons. Action 0 expects a MediaSearchPanel as target, logs
 * GIF_TAB_SELECTED and opens the media panel with an empty GIF query. Any other action expects a
 * GifsScreen and opens search with an empty query through its presenter, which must be a
 * MediaSearchPanel. A target of the wrong type fails with ClassCastException on click.
 */
package app.media.page;

import android.view.View;

import app.analytics.AnalyticsEvent;

import com.ixtebex.gifs.ui.GifsScreen;

import app.mediasearch.MediaPageListener;

import app.analytics4.AnalyticsLogger;

public final class TabClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public TabClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        MediaSearchPanel panel = (MediaSearchPanel) this.target;
        panel.getClass();
        AnalyticsLogger.logEvent(AnalyticsEvent.GIF_TAB_SELECTED);
        SearchQuery.GifQuery emptyQuery = SearchQuery.GifQuery.EMPTY;
        panel.keyboard.mKeyboardSwitcher.showMediaPanel(emptyQuery);
        break;
      default:
        GifsScreen screen = (GifsScreen) this.target;
        MediaPageListener pageListener = screen.presenter;
        SearchQuery.GifQuery emptyQuery2 = SearchQuery.GifQuery.EMPTY;
        ((MediaSearchPanel) pageListener).showSearch(emptyQuery2);
        break;
    }
  }
}
