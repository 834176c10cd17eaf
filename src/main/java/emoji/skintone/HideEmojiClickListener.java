/*
 * Hides an emoji when clicked. It logs the event, removes the emoji from recents, adds its head to
 * the hidden set and saves that set under "hidden_emojis". It then marks the emoji row and recents
 * as dirty, refreshes the visible emoji UI, re-sends an active LorneLioController search, and
 * closes all dialogs.
 */
package emoji.skintone;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.renvivo.EmojiData;
import app.media.page.MediaSearchPanel;
import app.mediasearch.MediaSearchController;
import lornelio.LorneLioController;
import emoji.data.HiddenEmojiStore;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.emoji.page.EmojiScreen;
import com.ixtebex.media.recents.RecentManager;
import com.ixtebex.settings.SettingsStore;

import java.util.HashSet;

public final class HideEmojiClickListener implements View.OnClickListener {
  public final AnalyticsEvent event;
  public final SkinTonePopup host;
  public final EmojiData emoji;

  public HideEmojiClickListener(AnalyticsEvent event, SkinTonePopup host, EmojiData emoji) {
    this.event = event;
    this.host = host;
    this.emoji = emoji;
  }

  @Override
  public final void onClick(View view) {
    AnalyticsLogger.logEvent(event);
    ImeService activity = host.activity;
    RecentManager recents = RecentManager.getEmojiInstance(activity);
    EmojiData emoji = this.emoji;
    // Recents and the hidden set are both keyed by the emoji's head, not by a skin-tone variant.
    recents.removeEntry(emoji.head);
    HiddenEmojiStore hiddenEmojiStore = HiddenEmojiStore.Holder.getInstance();
    String head = emoji.head;
    // The store's own set is changed in place, and the same set is written to prefs.
    HashSet<String> hiddenEmojis = hiddenEmojiStore.hiddenEmojis;
    hiddenEmojis.add(head);
    SettingsStore.INSTANCE
        .localPrefs
        .edit()
        .putStringSet("hidden_emojis", hiddenEmojis)
        .apply();
    // These flags mark the emoji row and the recent category to be rebuilt.
    EmojiRow.isUpdating = true;
    EmojiScreen.recentDirty = true;
    activity.refreshEmojiRow();
    MediaSearchPanel mediaSearchPanel = activity.mKeyboardSwitcher.mediaPanelHolder;
    LazyView lazyView = mediaSearchPanel.lazyView;
    // The emoji screen is looked up only when the lazy panel reports an inflated view.
    if (lazyView != null && lazyView.findInflated(View.class) != null) {
      EmojiScreen screen = mediaSearchPanel.binding.firstLazyView.findInflated(EmojiScreen.class);
      if (screen != null) {
        screen.refreshRecentCategory();
      }
    }
    MediaSearchController mediaSearchController = activity.bannerPopup;
    if (mediaSearchController.activeSearch instanceof LorneLioController) {
      // Re-sends the current query so the search results are rebuilt after the hide.
      MediaSearchController.dispatchQuery(mediaSearchController);
    }
    // Closing all dialogs also closes the popup that held this option.
    activity.dialogManager.closeAll();
  }
}
