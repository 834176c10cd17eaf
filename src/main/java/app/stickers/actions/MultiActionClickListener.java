/*
 * Single click listener whose behaviour is picked by a type code fixed at construction, with the
 * target cast to the type that code expects. Code 0 closes a sticker-added toast activity, 1
 * reloads a quick web view page, and 2 logs a sticker tab event and opens the sticker view. Any
 * other code handles back in the GIF screen.
 */
package app.stickers.actions;

import android.view.View;

import app.analytics.AnalyticsEvent;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerAddedToastActivity;
import app.media.page.MediaSearchPanel;
import app.media.page.SearchQuery;
import app.analytics4.AnalyticsLogger;

import java.util.Set;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public MultiActionClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        Object target = this.target;
        switch (clickType) {
            case 0:
                {
                    CustomStickerAddedToastActivity activity = (CustomStickerAddedToastActivity) target;
                    // removeCallbacksAndMessages(null) drops every pending callback and message on
                    // this handler before the activity finishes.
                    activity.handler.removeCallbacksAndMessages(null);
                    activity.finish();
                    return;
                }
            case 1:
                {
                    QuickWebViewActivity activity = (QuickWebViewActivity) target;
                    Set<String> specialUrls = QuickWebViewActivity.specialUrls;
                    activity.loadPage();
                    return;
                }
            case 2:
                {
                    MediaSearchPanel panel = (MediaSearchPanel) target;
                    AnalyticsLogger.logEvent(AnalyticsEvent.STICKER_TAB_SELECTED);
                    panel.keyboard.mKeyboardSwitcher.showStickers(SearchQuery.StickerQuery.DEFAULT);
                    return;
                }
            default:
                {
                    GifsScreen screen = (GifsScreen) target;
                    // While searching, back resets the search to an empty GIF query. Otherwise it
                    // leaves the media view through the presenter, which must be a
                    // MediaSearchPanel.
                    if (screen.isSearching) {
                        screen.showSearchResults(new SearchQuery.GifQuery(""));
                    } else {
                        ((MediaSearchPanel) screen.presenter).onMediaBack();
                    }
                    return;
                }
        }
    }
}
