/*
 * Drives the network-backed sticker suggestion tray. fetchSuggestions snapshots the session config
 * and keyword tabs from StickerConfigRepository at the start of a session, cancels any earlier
 * search job and queued main-thread work, and launches a SearchCoroutine on the default
 * dispatcher; StickerQueryTask then issues the request. The tray callbacks log analytics, record
 * impression, close and send times in local preferences, and route the more button to the sticker
 * panel. resetSession cancels the job, tagged requests and queued callbacks and clears
 * currentlyMatchedQuery, which makes the next fetch reload the config.
 */
package app.suggestion;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.keyboard.core.DeviceUtils;
import app.media.page.SearchQuery;
import app.net.json.ServiceLocator;
import app.sticker.StickerAnalytics;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.config.StickerConfigRepository;
import app.stickers.suggestions.ActionRunnable;
import app.stickers.suggestions.StickerGroup;
import app.stickers.suggestions.StickerStateHandler;
import app.stickers.suggestions.SuggestionKeywords;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.SettingsStore;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.collections.builders.MapBuilder;

import kotlinx.coroutines.BuildersKt;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class StickerSuggestionsHandler extends SuggestionTrayHandler {
  public final ImeService ime;
  public final StickerConfigRepository sessionSource;
  public final SuggestionKeywords repository;
  /**
   * Bound to the main looper; fetchSuggestions and resetSession both clear every callback and
   * message queued on it.
   */
  public final Handler mainHandler;

  /**
   * The latest launched search; each fetchSuggestions call cancels it before replacing it.
   */
  public Job searchJob;
  /**
   * Config snapshot; while null, StickerQueryTask gets no URL and hides the tray, and the
   * analytics calls pass a null endpoint.
   */
  public StickerConfigNetworkModel sessionState;
  /**
   * Keyword tabs from the same snapshot; isEligible returns false while this is null or empty.
   */
  public List<SuggestionKeywords.KeywordMatcher> suggestions;
  /**
   * The searchQuery last sent to the network, set by StickerQueryTask; null marks the start of a
   * session.
   */
  public String currentlyMatchedQuery;

  public StickerSuggestionsHandler(ImeService ime, StickerConfigRepository sessionSource, SuggestionKeywords repository) {
    super(ime);
    this.ime = ime;
    sessionSource.getClass();
    this.sessionSource = sessionSource;
    this.repository = repository;
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final ImeService getIme() {
    return ime;
  }

  @Override
  public final Map<String, Object> buildLogParams(int position, StickerGroup group) {
    group.getClass();
    Pair pair1 = new Pair<>("sticker_query", group.getSearchQuery());
    Pair pair2 = new Pair<>("open_expanded", group.getOpenExpanded());
    Pair pair3 = new Pair<>("is_sticker_suggestions", Boolean.TRUE);
    Pair pair4 = new Pair<>("sticker_pos", Integer.valueOf(position));
    StickerConfigNetworkModel sessionState = this.sessionState;
    String analyticsUrl;
    if (sessionState != null) {
      analyticsUrl = sessionState.getAnalyticsApi();
    } else {
      analyticsUrl = null;
    }

    // The analytics_endpoint entry may hold null when no config is loaded yet.
    Map<String, Object> destination = MapsKt.mapOf(pair1, pair2, pair3, pair4, new Pair<>("analytics_endpoint", analyticsUrl));
    return destination;
  }

  @Override
  public final void fetchSuggestions(LazyView view, String query, StickerStateHandler callback) {
    view.getClass();

    // The snapshot is refreshed only while no query is matched, so config and tabs stay fixed for
    // the rest of a session until resetSession clears currentlyMatchedQuery.
    if (currentlyMatchedQuery == null) {
      sessionState = sessionSource.config;
      suggestions = sessionSource.tabs;
    }

    Job job = searchJob;
    if (job != null) {
      job.cancel((java.util.concurrent.CancellationException) null);
    }
    // Also drops anything still queued on mainHandler, so nothing queued for an earlier search
    // runs after the new one starts.
    mainHandler.removeCallbacksAndMessages(null);
    // A fresh CoroutineScope is created per call, so the returned Job kept in searchJob is the
    // only handle for cancelling this search.
    searchJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchCoroutine(this, query, view, callback, null));
  }

  @Override
  public final void onShown(StickerGroup group) {
    group.getClass();
    AnalyticsLogger.logEvent(AnalyticsEvent.SUGGESTION_STICKER_TRAY_SHOWN);

    SettingsStore settings = SettingsStore.INSTANCE;
    long currentTimeMillis = System.currentTimeMillis();
    settings.localPrefs.edit().putLong("sticker_suggestions_last_impression_time", currentTimeMillis).apply();

    StickerConfigNetworkModel session = sessionState;
    String analyticsUrl;
    if (session != null) {
      analyticsUrl = session.getAnalyticsApi();
    } else {
      analyticsUrl = null;
    }
    StickerAnalytics.logImpression(ime, analyticsUrl, -1, group.getGroup(), "suggestion", group.getSearchQuery(), group.getOpenExpanded(), null);
  }

  @Override
  public final void onHidden(boolean closed) {
    SettingsStore settings = SettingsStore.INSTANCE;
    // The closed-before flag and closed time are written on every hide, whether the tray was
    // closed or dismissed; only the analytics event differs.
    settings.localPrefs.edit().putBoolean("sticker_suggestions_closed_before", true).apply();

    long currentTimeMillis = System.currentTimeMillis();
    settings.localPrefs.edit().putLong("sticker_suggestions_last_closed_time", currentTimeMillis).apply();

    Object eventName;
    if (closed) {
      eventName = AnalyticsEvent.SUGGESTION_STICKER_TRAY_CLOSED;
    } else {
      eventName = AnalyticsEvent.SUGGESTION_STICKER_TRAY_DISMISSED;
    }
    AnalyticsLogger.logEvent((AnalyticsEvent) eventName);
  }

  @Override
  public final void onExpandClicked(StickerGroup group) {
    group.getClass();
    AnalyticsLogger.logEvent(AnalyticsEvent.SUGGESTION_STICKER_EXPAND_CLICKED);
  }

  @Override
  public final void onMoreClicked(String query) {
    AnalyticsLogger.logEvent(AnalyticsEvent.SUGGESTION_STICKER_MORE_CLICKED);
    // Opens the sticker panel with a StickerQuery built from the tray's query.
    ime.mKeyboardSwitcher.showStickers(new SearchQuery.StickerQuery(null, query, false, null, 13));
  }

  @Override
  public final void onSent(ActionRunnable sticker) {
    SettingsStore settings = SettingsStore.INSTANCE;
    long currentTimeMillis = System.currentTimeMillis();
    // The send time is stored before the sticker action runs, so it is written even if the action
    // throws.
    settings.localPrefs.edit().putLong("sticker_suggestions_last_sent_time", currentTimeMillis).apply();
    sticker.invoke();
  }

  @Override
  public final void onCommit(StickerGroup group) {
    group.getClass();
    // The superclass rejects a null group and closes the IME dialogs before the received event is
    // built and sent.
    super.onCommit(group);
    StickerConfigNetworkModel sessionState = this.sessionState;
    String analyticsUrl;
    if (sessionState != null) {
      analyticsUrl = sessionState.getAnalyticsApi();
    } else {
      analyticsUrl = null;
    }

    MapBuilder params = new MapBuilder<>();
    params.put("category_rank", -1);
    params.put("q", group.getSearchQuery());
    params.put("group", group.getGroup());
    params.put("open_expanded", group.getOpenExpanded());
    params.put("source", "suggestion");
    params.put("app", StickerAnalytics.getAppPackage(ime));
    StickerAnalytics.addCommonParams(params);
    StickerAnalytics.sendEvent(ime, analyticsUrl, "received", params.build());
  }

  @Override
  public final void resetSession() {
    super.resetSession();
    Job searchJob = this.searchJob;
    if (searchJob != null) {
      searchJob.cancel((java.util.concurrent.CancellationException) null);
    }
    // Cancels requests with the StickerSuggestions tag that StickerQueryTask sets, so a response
    // from the old session is not delivered to its FetchResultHandler.
    ServiceLocator.Companion.getInstance(ime).requestQueue.cancelAll("StickerSuggestions");
    // Clearing this makes the next fetchSuggestions reload config and tabs, and lets a repeat of
    // the last query be sent again.
    this.currentlyMatchedQuery = null;
    this.mainHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onLinkClicked(StickerGroup group) {
    group.getClass();
    String url = Uri.parse(group.getInfoLink()).toString();
    DeviceUtils.openUrl(ime, url);
  }

  @Override
  public final void resetClosedTime() {
    // Overwrites the closed time that onHidden stores.
    SettingsStore.INSTANCE.localPrefs.edit().putLong("sticker_suggestions_last_closed_time", -1L).apply();
  }

  @Override
  public final boolean isEligible() {
    if (super.isEligible()) {
      Collection source = suggestions;
      // Adds to the base checks a non-empty tab list and an editor field that is not secure.
      if (source != null && !source.isEmpty() && !ime.inputLogic.isEditingSecureField()) {
        return true;
      }
    }
    return false;
  }
}
