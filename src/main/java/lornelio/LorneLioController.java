/*
 * Drives the emoji search panel in the keyboard. Setup starts a one-time background load of the
 * emoji search map and picks one or two result rows from the available height. Each search goes
 * through the host's LorneLio object, whose single searchDispatcher job is replaced every time,
 * and LorneLioResultsCallback fills the grid adapter. Reset empties the grid, posts pending search
 * analytics as JSON requests when they are enabled, and cancels any running search.
 */
package lornelio;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ImeService;
import app.mediasearch.BaseMediaSearchView;
import app.media.page.SearchQuery;
import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import com.ixtebex.settings.SettingsStore;
import emoji.search.LorneLio;
import emoji.search.LoadEmojiMapContinuation;
import emoji.search.SearchCoroutine;
import emojianalytics.LorneLioAnalytics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.backend.SupabaseHeaders;
import appconfig.settings.AppConfig;
import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;
import timber.log.Timber;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Map;

public final class LorneLioController extends BaseMediaSearchView<SearchQuery.EmojiQuery> {
  public final ImeService host;
  /**
   * layoutManager, emojiRowAdapter, twoRowHeight and rowCount are never assigned in this class, so
   * they must be set before getLayoutId or any search runs.
   */
  public GridLayoutManager layoutManager;
  public EmojiRowAdapter emojiRowAdapter;

  public int twoRowHeight;
  public int rowCount;

  public LorneLioAnalytics analytics;

  @Override
  public final int getLayoutId() {
    // A new analytics object is made and the active flag is re-read from AppConfig on each call;
    // the other methods skip all analytics while analytics is still null.
    this.analytics = new LorneLioAnalytics();
    LorneLioAnalytics.active = AppConfig.getBoolean("log_emoji_search_analytics_v3");
    LorneLio shortcutManager = host.shortcutManager;

    // The map load starts only once per LorneLio instance; later calls see the stored job and skip
    // it.
    if (shortcutManager.searchMapLoader == null) {
      shortcutManager.searchMapLoader =
              BuildersKt.launch(
                      CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                      EmptyCoroutineContext.INSTANCE,
                      CoroutineStart.DEFAULT,
                      new LoadEmojiMapContinuation(shortcutManager, null));
    }

    // Use a single row when two rows of results don't fit in the available height
    Timber.Forest.d(
        "availableHeight: %s heightOfTwoRowResults: %s",
        host.getKeyboardHeightOffset(), twoRowHeight);
    // Example: a height offset of 300 with twoRowHeight 400 gives a span count of 1; an offset of
    // 400 or more gives 2.
    layoutManager.setSpanCount(host.getKeyboardHeightOffset() < twoRowHeight ? 1 : 2);

    RecyclerView rvResults = getRvResults();
    rvResults.setLayoutManager(layoutManager);
    rvResults.setAdapter(emojiRowAdapter);
    rvResults.setHasFixedSize(true);
    rvResults.setItemAnimator(null);
    rvResults.setItemViewCacheSize(2);
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  /**
   * Appends SeparatorItems until items holds totalEmojis entries: with totalEmojis 8 and 5 items,
   * 3 separators are added; with 8 or more items nothing changes.
   */
  public static void padWithEmptyRows(int totalEmojis, ArrayList items) {
    int remaining = totalEmojis - items.size();
    if (remaining > 0) {
      int index = 0;
      ArrayList arrayList = new ArrayList(remaining);
      while (index < remaining) {
        arrayList.add(new EmojiRowAdapter.SeparatorItem());
        index++;
      }
      items.addAll(arrayList);
    }
  }

  public LorneLioController(ImeService ime) {
    this.host = ime;
  }

  @Override
  public final void reset() {
    super.reset();
    this.emojiRowAdapter.items = EmojiRowAdapter.wrapItems(CollectionsKt.emptyList());
    this.emojiRowAdapter.notifyDataSetChanged();

    if (this.analytics != null) {
      if (LorneLioAnalytics.lastSearchQuery != null) {
        ArrayList pendingImpressions = LorneLioAnalytics.pendingImpressions;
        if (LorneLioAnalytics.active) {
          // The loop walks a copy because empty queries and successful responses remove events
          // from pendingImpressions, which would break iteration over the live list.
          Iterable<LorneLioAnalytics.LorneLioAnalyticsEvent> pendingImpressionsList =
                  CollectionsKt.toList(pendingImpressions);

          for (LorneLioAnalytics.LorneLioAnalyticsEvent obj : pendingImpressionsList) {
            // Events with an empty query are dropped without being sent.
            if (obj.query.length() == 0) {
              pendingImpressions.remove(obj);
            } else {
              MapBuilder jsonMapBuilder = new MapBuilder<>();
              jsonMapBuilder.put("current_app_version", 11763);
              jsonMapBuilder.put("installation_id", SettingsStore.INSTANCE.getInstallationId());
              jsonMapBuilder.put("language", "marathi");
              jsonMapBuilder.put(
                  "keyboard_session_uuid", SettingsStore.INSTANCE.keyboardSessionUuid);
              jsonMapBuilder.put("query", obj.query);
              jsonMapBuilder.put(
                      "emojis_used",
                      CollectionsKt.joinToString(obj.emojisUsed, ",", "", "", -1, "...", null));
              jsonMapBuilder.put("result_shown", obj.resultShown);
              jsonMapBuilder.put(
                      "exp_group", AppConfig.getString("emoji_search_map_exp_group"));
              Map build = jsonMapBuilder.build();

              // The event leaves the pending list only when a response arrives, so after a failed
              // request it stays there for a later reset to send again.
              JsonObjectRequest jsonObjectRequest =
                      new JsonObjectRequest(
                              1,
                              "https://analytics-project.example/rest/v1/emoji_search_analytics",
                              build,
                              response -> LorneLioAnalytics.pendingImpressions.remove(obj),
                              error -> Timber.Forest.e("Error sending emoji search analytics: %s", error),
                              (Map) SupabaseHeaders.preferHeaders,
                              false);

              jsonObjectRequest.setTag("LorneLioAnalytics");
              jsonObjectRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
              ServiceLocator.Companion
                  .getInstance(host)
                  .requestQueue
                  .add(jsonObjectRequest);
            }
          }
        }
        // lastSearchQuery is cleared even when analytics is inactive, so later resets skip this
        // block until a new result delivery sets it again.
        LorneLioAnalytics.lastSearchQuery = null;
      }
    }

    Job job2 = host.shortcutManager.searchDispatcher;
    if (job2 != null) {
      job2.cancel((java.util.concurrent.CancellationException) null);
    }
  }

  @Override
  public final void onSearch(String str) {
    // Searches here only when analytics exists and is active; in that mode onQueryChanged leaves
    // non-blank text to this method.
    if (this.analytics != null && LorneLioAnalytics.active) {
      runSearch(str, true);
    }
  }

  @Override
  public final void onQueryChanged(String str) {
    // Searches on every change when analytics is missing or off, and always for blank text.
    if (this.analytics == null
        || !LorneLioAnalytics.active
        || StringsKt.isBlank(str)) {
      runSearch(str, false);
    }
  }

  public final void runSearch(String str, boolean cancel) {
    // Loading is shown here and hidden again at the end of LorneLioResultsCallback.
    showLoading(true);
    LorneLio shortcutManager = host.shortcutManager;
    LorneLioResultsCallback lorneLioResultsCallback =
        new LorneLioResultsCallback(this, str);
    // The previous job is cancelled before a new one is stored, so searchDispatcher tracks only
    // the latest query.
    Job previousSearch = shortcutManager.searchDispatcher;
    if (previousSearch != null) {
      previousSearch.cancel((java.util.concurrent.CancellationException) null);
    }
    // An empty query skips the search and shows the default emoji list at once through the same
    // callback.
    if (str.length() == 0) {
      lorneLioResultsCallback.invoke(
          EmojiRow.DefaultEmojiList.buildEmojiList(shortcutManager.context));
      return;
    } else if (shortcutManager.searchMapLoader == null) {
      return;
    }

    // SearchCoroutine gets the inverse of cancel, so a call from onSearch passes false and one
    // from onQueryChanged passes true.
    shortcutManager.searchDispatcher =
        BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new SearchCoroutine(shortcutManager, !cancel, str, lorneLioResultsCallback, null));
  }
}
