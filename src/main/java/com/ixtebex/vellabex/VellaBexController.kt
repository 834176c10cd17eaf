/*
 * Runs the promoted-tiles strip of the keyboard. It fetches tile pages from a configured server,
 * optionally merged with a local search of installed apps, filters them by install rules, and
 * turns the results into VellaBexState values for a lazily inflated view. A fresh query flows
 * requestTiles, then fetchTiles, then postTilesRequest, then TilesResponseCallback. Drill-down and
 * "more" taps go through showPendingTile, which caches each opened page in stateByKey and makes it
 * the current tilesState. Async callbacks recheck isCurrentQuery before rendering, and
 * dispatchState does nothing until lazyView has been assigned.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixtebex.vellabex

import app.analytics4.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.edit
import referrer.ReferrerStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixtebex.R
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.vellabex.testing.TilesTestingActivity
import com.ixtebex.settings.SettingsStore
import com.squareup.moshi.adapter
import app.keyboard.core.DeviceUtils
import app.keyboard.core.GsonHolder2
import app.keyboard.core.ThreadChecks
import appconfig.settings.AppConfig
import app.appcontext.AppContextHolder
import display.DarkModeUtils
import logging.EventLogger
import app.analytics.AnalyticsEvent
import app.core.ImeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.network.ContentType
import app.network.HttpMethod
import app.network.Clients
import app.network.ResponseException
import app.network.ParsingException
import app.network.Request
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import app.dispatch.DispatchRunnable
import app.ui.extensions.ThemeMode
import tiles.TileLayout
import app.bindings.InstalledPackagesTracker
import app.bindings.LocalAppTileServer
import app.bindings.VellaBexConfigStore
import tiles.TileMetrics
import app.bindings.TilePillRow
import app.bindings.TilesResponseCallback
import app.bindings.TilesPage
import time.TimeUtils
import timber.log.Timber
import ixvolor.IxvoLor
import java.util.Locale

/**
 * Holds the tile session for one ImeService: the open page, the navigation cache, the query guards
 * and the sets used to deduplicate analytics.
 */
class VellaBexController(@JvmField val service: ImeService) {

  // region State

  @JvmField val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  /**
   * Lazy, but init reads it at once, so the server object is created together with the controller.
   */
  private val prefsStore = lazy { LocalAppTileServer(service) }

  /**
   * Moshi adapters: responseStore parses tile responses and requestStore writes request bodies,
   * both only inside postTilesRequest.
   */
  @JvmField val responseStore = GsonHolder2.serializer.adapter<VellaBexResponse>()
  @JvmField val requestStore = GsonHolder2.serializer.adapter<PromotedTileRequestModel>()

  @JvmField val store = VellaBexConfigStore()
  /**
   * Supplies the package set for hasInstalledPackage and the installed-app count sent in each
   * request.
   */
  val installedApps = InstalledPackagesTracker(service)

  // Pre-fetched responses, keyed by lowercase query.
  @JvmField val responseCache = HashMap<String, VellaBexResponse>()

  /**
   * Screen metrics are read once on first use and then sent unchanged in every request model.
   */
  private val maxTileCount = lazy { TileMetrics.maxTileCount(service) }
  private val minTileCount = lazy { TileMetrics.minTileCount(service) }
  private val tileSpacing = lazy { TileMetrics.tileSpacing(service) }
  private val tileHeight = lazy { TileMetrics.tileHeight(service) }

  /**
   * Async results remember the value this held when they started and are dropped by isCurrentQuery
   * if it has changed since.
   */
  var currentQuery: String = ""
  private var title: String = ""
  /**
   * Sent as the query for pending-tile requests and passed by showFetchedState to renderResponse
   * as the shown query.
   */
  @JvmField var pendingQuery: String = ""

  /**
   * Impression hashes already fired by sendImpressions; nothing in this class clears it, so a hash
   * fires once per controller.
   */
  private val loggedImpressions = HashSet<String>()

  /**
   * Pages opened so far, keyed by tile key, so that reopening a tile needs no new request;
   * resetState empties it.
   */
  @JvmField val stateByKey = LinkedHashMap<String, TilesPage>()

  /**
   * Must be assigned before any state can reach the view; dispatchState checks isInitialized and
   * otherwise drops the state.
   */
  lateinit var lazyView: LazyView
  var campaign: PromotedTileCampaignModel? = null

  /**
   * Set by onCloseClick; nothing in this class sets it back, so every later isCurrentQuery check
   * fails and all async results are ignored.
   */
  var closed = false
  var editorInfo: EditorInfo? = null
  var activePackage: String? = null
  @JvmField
  var activeIndex = 0

  /**
   * Set by renderResponse and cleared whenever the strip goes idle; showCachedResponse uses it to
   * skip a page already rendered for pendingQuery.
   */
  @JvmField var lastSearchQuery: String? = null
  private var refreshJob: Job? = null

  // Theme mode, chosen on first render and kept afterwards.
  private var themeMode: ThemeMode? = null

  /**
   * The page being shown; pendingTile is the tile whose page is still loading, and only one is
   * tracked at a time.
   */
  @JvmField var tilesState: TilesPage? = null
  @JvmField var pendingTile: PromotedTile? = null

  // Dedup for PROMOTED_TILES_SHOWN
  private var lastShownKey: String? = null

  /**
   * Starts a background cache refresh only if the local app cache was never filled and no earlier
   * refresh job is still active, so repeated construction does not stack jobs.
   */
  init {
    val repository = prefsStore.value
    if (!repository.preferences.localAppCache.getBoolean("has_cached", false)) {
      val job = repository.cacheJob
      if (job == null || !job.isActive) {
        repository.cacheJob = repository.scope.launch(Dispatchers.IO) { repository.refreshCache() }
      }
    }
  }

  // endregion

  // region Interface

  @get:JvmName("hasTiles")
  val hasTiles: Boolean
    get() = pendingTile != null || tilesState?.let { it.parent != null || it.pills.isNotEmpty() } == true

  /**
   * Rows for the pill bar: every pill already on the page's path gets true, and each valid pill
   * gets true only when its keyHash matches the pill tile now loading. Without a current page the
   * list is empty.
   */
  val buildTilePills: List<TilePillRow>
    get() {
      val s = tilesState ?: return emptyList()
      val loadingPill = (pendingTile as? PromotedTile.PillTile)?.pill
      val r = s.response
      return s.pills.map { TilePillRow(it.pill, true, r.pillStyle) } +
        s.validPills.map { it as TilePillModel
          TilePillRow(it, loadingPill != null && it.keyHash == loadingPill.keyHash, r.pillStyle)
        }
    }

  /**
   * Sends Loading(false) even when nothing was pending, so resetState always clears any spinner.
   */
  fun clearPendingTile() {
    pendingTile = null
    dispatchState(VellaBexState.Loading(false))
  }

  /**
   * Picks the theme once and sends a Tiles state. An empty list hides the strip only when there
   * are also no pills or pending page to keep on screen.
   */
  fun showTiles(
    tiles: ArrayList<AppSuggestionModel>,
    title: String,
    query: String,
    response: VellaBexResponse?,
    scrollToPosition: Int?
  ) {
    if (tiles.isEmpty() && !hasTiles) {
      hideTiles()
      return
    }
    // The first render fixes themeMode. With no response, such as local apps only, it reads the
    // mode stored for this package. With a response, it uses forceTheme or FOLLOW_SYSTEM and
    // stores that for next time.
    val mode =
      themeMode
        ?: run {
          val key = "last_selected_theme_mode_$activePackage"
          if (response == null) {
            val stored = SettingsStore.INSTANCE.prefs.getString(key, null)
            ThemeMode.entries.firstOrNull { it.value == stored } ?: ThemeMode.FOLLOW_SYSTEM
          } else {
            (response.forceTheme ?: ThemeMode.FOLLOW_SYSTEM).also {
              SettingsStore.INSTANCE.prefs.edit { putString(key, it.value) }
            }
          }
        }
    themeMode = mode
    // Pills are turned off only for PRODUCT_TILES_V3. The last flag is true when a scroll position
    // was given or the layout is HORIZONTAL; with no position the scroll target is 0.
    val dataType = response?.dataType ?: TileLayout.HORIZONTAL
    dispatchState(
      VellaBexState.Tiles(
        tiles,
        query,
        title,
        dataType,
        mode,
        response?.forceLightBgColor,
        response?.showLargeStaticIcons ?: false,
        dataType != TileLayout.PRODUCT_TILES_V3,
        response?.closeClickUrls,
        buildTilePills,
        tilesState?.previousPage != null,
        tilesState?.response?.drilldownHeading,
        scrollToPosition ?: 0,
        scrollToPosition != null || dataType == TileLayout.HORIZONTAL
      )
    )
    // PROMOTED_TILES_SHOWN fires once per distinct currentQuery, not on every re-render of the
    // same query.
    if (lastShownKey != currentQuery) {
      lastShownKey = currentQuery
      AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTED_TILES_SHOWN, activePackage, null)
    }
  }

  /**
   * Hides the view first and then drops navigation, the search request, the local-apps job and the
   * prefetched responses, so a later query starts from an empty cache.
   */
  fun hideTiles() {
    dispatchState(VellaBexState.Idle.INSTANCE)
    resetState()
    lastSearchQuery = null
    cancelPendingRequest(searchOnly = true)
    responseCache.clear()
  }

  /** Returns true if result will be displayed: either cached or will fetch from network. */
  fun showPendingTile(tile: PromotedTile): Boolean {
    // Returns false without changing state when no campaign is active or the tile's page cannot
    // build a URL, so the caller can fall back.
    val n = campaign ?: return false
    val s = tile.page.buildUrl(tile.id) ?: return false
    // A page opened before is shown again from stateByKey with no network call; only the search
    // request is cancelled.
    val cached = stateByKey[tile.key]
    if (cached != null) {
      cancelPendingRequest(searchOnly = true)
      showFetchedState(cached, tile.position)
      return true
    }
    // pendingTile is set before the request goes out, so the callbacks below can tell whether a
    // newer tile has replaced it.
    pendingTile = tile
    dispatchState(VellaBexState.Loading(true))
    tile.onAttached(this)
    val requestModel = buildRequestModel(n, pendingQuery, emptyList())
    val query = currentQuery
    cancelPendingRequest(searchOnly = true)
    postTilesRequest(
      url = s,
      request = requestModel,
      onSuccess = { response ->
        if (isCurrentQuery(query) && pendingTile == tile) {
          showFetchedState(tile.toTile(response), tile.position)
        }
      },
      onError = { error ->
        logParseError(error)
        if (pendingTile == tile) clearPendingTile()
      }
    )
    return true
  }

  /**
   * Fires each impression URL, skipping blanks and unparsable values.
   */
  fun sendImpressions(urls: List<String?>) {
    urls.forEach { url ->
      if (url.isNullOrEmpty()) return@forEach
      val parsed = url.toHttpUrlOrNull() ?: return@forEach
      // The last "impression_hash" parameter decides whether this impression was already sent.
      val hashIndex =
        (parsed.querySize - 1 downTo 0).firstOrNull {
          parsed.queryParameterName(it).equals("impression_hash", ignoreCase = true)
        }
      val impressionHash = hashIndex?.let { parsed.queryParameterValue(it) }
      // A URL without a hash always fires; with one, HashSet.add returns false for a repeat. For
      // ?id=1&impression_hash=a&impression_hash=b the hash is b: the first time it fires as ?id=1,
      // and later copies with b are skipped.
      val canSend = impressionHash == null || loggedImpressions.add(impressionHash)
      if (canSend) {
        var trackingUrl: String = url
        // Every impression_hash parameter is removed before sending, not just the one that was
        // checked.
        if (impressionHash != null) {
          val newUrl = parsed.newBuilder()
          newUrl.removeAllQueryParameters("impression_hash")
          trackingUrl = newUrl.build().toString()
        }
        fireTrackingUrl(trackingUrl)
      }
    }
  }

  /**
   * Guard used by all delayed callbacks: false after close, or once the query has moved on.
   */
  fun isCurrentQuery(query: String): Boolean =
    !closed && currentQuery == query

  /**
   * Only ParsingException is reported. The stored marker is compared with the first-open day, so
   * after one report the same first-open day is never reported again.
   */
  fun logParseError(error: ResponseException) {
    if (error is ParsingException) {
      val settings = SettingsStore.INSTANCE
      val loggedDay = settings.prefs.getLong("tiles_parse_error_logged", -1L)
      val firstOpen = settings.firstAppOpenTime()
      if (loggedDay != (if (firstOpen == -1L) -1L else TimeUtils.floorDiv(firstOpen, 86400000L))) {
        val firstOpenNow = settings.firstAppOpenTime()
        settings.prefs.edit()
          .putLong(
            "tiles_parse_error_logged",
            if (firstOpenNow != -1L) TimeUtils.floorDiv(firstOpenNow, 86400000L) else -1L
          )
          .apply()
        AppContextHolder.crashLogger.logNonfatal(error)
      }
    }
  }

  /**
   * Three outcomes: drill-down and "more" tiles open a nested page, search tiles are handed back
   * to the service, and any other tile is launched through the chain below.
   */
  fun onSuggestionClick(current: AppSuggestionModel) {
    val urlApps = current.clickUrlApps
    val appsToOpenWithClickUrl = current.preferredUrlApps
    val preferredUrl = current.preferredUrl
    val componentName = current.componentName
    val actionType = current.actionType
    val clickUrl = current.clickUrl

    // Drill-down and more tiles open a nested page in place.
    if (current.isDrilldown) {
      val s = tilesState
      if (s != null && showPendingTile(PromotedTile.AppTile(s, current))) {
        logTileClick(current)
        fireTrackingUrls(current.clickTrackingUrls)
        return
      }
    } else if (current.isMoreAction) {
      val s = tilesState
      val resolved =
        if (s == null) {
          false
        } else {
          // Keeps the rest of the response's tiles. For "more_append" the split index is one less
          // than the number of valid, showable tiles; with 4 such tiles it is 3, and with none,
          // maxOf clamps -1 to 0.
          val allContent = s.response.data.filter { it.contentHash != current.contentHash }
          val moreSplitIndex =
            if (current.tileType == "more_append") {
              maxOf(0, allContent.count { t -> t.isValid && hasInstalledPackage(t) } - 1)
            } else {
              null
            }
          showPendingTile(PromotedTile.AppTileGroup(s, current, ArrayList(allContent), moreSplitIndex))
        }
      // If showPendingTile refuses, the click is neither logged nor tracked here, and since this
      // branch has no fallback nothing else happens.
      if (resolved) {
        logTileClick(current)
        fireTrackingUrls(current.clickTrackingUrls)
        return
      }
    } else {
      if (current.itemType == "install_card" && !TextUtils.isEmpty(current.installButtonText)) {
        AnalyticsLogger.logItemEvent(
          AnalyticsEvent.PROMOTED_TILES_INSTALL_CARD_CLICKED,
          activePackage,
          current.brand
        )
      }
      logTileClick(current)

      // The brand text becomes the search query only for search tiles; other tiles send null.
      val searchQuery = if (actionType == "search" || current.isSearchQuery) current.brand else null

      val capturedQuery = currentQuery
      // Runs after 100 ms and only if the query is still the same by then.
      service.mainHandler.postDelayed({
        if (isCurrentQuery(capturedQuery)) service.onPromotedTileClicked(searchQuery)
      }, 100L)

      // Search tiles are handled by the delayed callback above.
      if (actionType == "search" || current.isSearchQuery) {
        fireTrackingUrls(current.clickTrackingUrls)
        return
      }

      // A launch that throws is still treated as handled; the fallback reopens the app.
      val packageLaunched = current.packageName.isNotEmpty().let { hasPkg ->
        if (!hasPkg) return@let false
        val intent = LaunchIntents.getLaunchIntent(service, current.packageName)
          ?: return@let false
        val componentNamePart = componentName.orEmpty()
        if (componentNamePart.isNotEmpty()) {
          intent.component = ComponentName(current.packageName, componentNamePart)
        }
        try {
          service.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
          launchAppOrFallback(current)
        } catch (_: SecurityException) {
          launchAppOrFallback(current)
        }
        true
      }
      if (packageLaunched) {
        fireTrackingUrls(current.clickTrackingUrls)
        return
      }

      // Launch attempts in order: preferredUrl in its listed apps, then clickUrl in its listed
      // apps, then a custom tab if openInChrome, then a plain URL open. The first success fires
      // the click trackers.
      if (preferredUrl.orEmpty().isNotEmpty() &&
        appsToOpenWithClickUrl.orEmpty().isNotEmpty() &&
        DeviceUtils.launchFirstMatchingApp(
          service,
          preferredUrl.orEmpty(),
          appsToOpenWithClickUrl.orEmpty()
        )
      ) {
        fireTrackingUrls(current.clickTrackingUrls)
        return
      }
      if (
        clickUrl.orEmpty().isNotEmpty() &&
        urlApps.orEmpty().isNotEmpty() &&
        DeviceUtils.launchFirstMatchingApp(service, clickUrl.orEmpty(), urlApps.orEmpty())
      ) {
        fireTrackingUrls(current.clickTrackingUrls)
        return
      }
      if (current.openInChrome == true &&
        DeviceUtils.openCustomTab(service, clickUrl.orEmpty())
      ) {
        fireTrackingUrls(current.clickTrackingUrls)
        return
      }
      if (DeviceUtils.openUrl(service, clickUrl.orEmpty())) {
        fireTrackingUrls(current.clickTrackingUrls)
      } else {
        // When no way to open the tile works, the strip is hidden and no click tracking is sent.
        hideTiles()
      }
    }
  }

  fun logTileClick(suggestion: AppSuggestionModel) {
    AnalyticsLogger.logItemEvent(
      AnalyticsEvent.PROMOTED_TILES_CLICKED,
      activePackage,
      suggestion.brand
    )
    EventLogger.logEvent(AnalyticsEvent.PROMOTED_SUGGESTIONS_CLICKED)
  }

  /**
   * Resets navigation first. With local suggestions on, the local app search runs on Default and
   * then posts to main. The cancellation check there drops the result if cancelPendingRequest
   * cancelled refreshJob in between.
   */
  fun requestTiles(campaign: PromotedTileCampaignModel, text: String, query: String) {
    resetState()
    // Preloads the view inflater while the data is still loading.
    lazyView.inflater.preload()
    if (campaign.localSuggestionsEnabled) {
      refreshJob = coroutineScope.launch(Dispatchers.Default) {
        // This flag is written on the background dispatcher before the search runs, on every
        // request with local suggestions on.
        SettingsStore.INSTANCE.prefs.edit { putBoolean("log_app_open_for_tiles", true) }
        val localApps = prefsStore.value.search(text)
        ensureActive()
        ThreadChecks.runOnMainThread {
          if (coroutineContext[Job]?.isCancelled != true) fetchTiles(campaign, localApps, query, text)
        }
      }
      return
    }
    fetchTiles(campaign, emptyList(), query, text)
  }

  /**
   * Posts one JSON report to each close URL, then marks the controller closed and hides the strip;
   * a null list sends nothing.
   */
  fun onCloseClick(closeClickUrls: List<String>?) {
    AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTED_TILES_CLOSED, activePackage, null)
    EventLogger.logEvent(AnalyticsEvent.PROMOTED_SUGGESTIONS_CLOSED)
    for (url in closeClickUrls ?: emptyList()) {
      val settings = SettingsStore.INSTANCE
      val payload = buildMap<String, String?> {
        put("installation_id", settings.installationId())
        put("exp1_group", AppConfig.getString("group"))
        put("exp2_group", AppConfig.getString("exp2_group"))
        put("exp3_group", AppConfig.getString("exp3_group"))
        put("exp4_group", AppConfig.getString("exp4_group"))
        put("group", AppConfig.getString("promoted_tiles_group"))
        put("dark_mode", DarkModeUtils.darkMode(service))
        put("current_dark_mode", DarkModeUtils.currentDarkMode(service))
        put("device_manufacturer", Build.MANUFACTURER)
        put("dk_theme_name", service.themeManager.mThemeKey.theme.themeId)
        put("dk_theme_preference_name", service.themeManager.themePreferenceName())
        put("di", settings.deviceId())
        put("dk_active_package", activePackage)
        // The query is lowercased with Locale.ROOT so the value does not depend on the device
        // locale; with no search it is sent as "".
        put("q", lastSearchQuery?.lowercase(Locale.ROOT) ?: "")
      }
      val method = HttpMethod.POST
      val timeout = 1000L * 20
      val request = Request<Unit>(
        method,
        url,
        Request.Body.ProviderBody { JSONObject(payload).toString() },
        ContentType.JSON,
        emptyMap(),
        null,
        null,
        timeout,
        timeout,
        10000L,
        0L,
        { },
        { },
        { }
      )
      val client = Clients.getDispatcher()
      ThreadChecks.runOnMainThread(DispatchRunnable(request, 1, client))
    }
    closed = true
    hideTiles()
  }

  /**
   * Gathers device, theme, experiment, editor and screen data into one request. activePackage must
   * be set before this runs, because the !! throws when it is null.
   */
  internal fun buildRequestModel(
    campaign: PromotedTileCampaignModel,
    query: String,
    localApps: List<LocalAppModel>
  ): PromotedTileRequestModel {
    // A null or empty campaign name is sent as "default".
    val campaignName = campaign.campaignName.let { if (it.isNullOrEmpty()) "default" else it }
    val settings = SettingsStore.INSTANCE
    val requestPackage =
      activePackage!!.let {
        // For the tester package, a configured tiles_tester_package replaces the real one unless
        // that config value is empty.
        if (it == "com.ixtebex.tester") {
          AppConfig.getString("tiles_tester_package").ifEmpty { it }
        } else {
          it
        }
      }
    val exp1Group = AppConfig.getString("group")
    val exp2Group = AppConfig.getString("exp2_group")
    val exp3Group = AppConfig.getString("exp3_group")
    val exp4Group = AppConfig.getString("exp4_group")
    val firstAppOpenTime = settings.firstAppOpenTime()
    val firstOpen = settings.firstAppOpenTime()
    // floorDiv keeps -1 as "unknown". For example, a first-open time of 172800000 gives day 2.
    val firstOpenDay = if (firstOpen == -1L) -1L else TimeUtils.floorDiv(firstOpen, 86400000L)
    val editor = editorInfo
    return PromotedTileRequestModel(
      36,
      requestPackage,
      service.packageName,
      settings.deviceId(),
      service.themeManager.mThemeKey.theme.themeId,
      service.themeManager.themePreferenceName(),
      campaignName,
      currentQuery,
      query,
      campaign.localSuggestionsEnabled,
      campaign.remoteSearchEnabled,
      localApps,
      activeIndex,
      tileHeight.value,
      maxTileCount.value,
      minTileCount.value,
      tileSpacing.value,
      settings.installationId(),
      settings.uuid(),
      exp1Group,
      exp1Group,
      exp2Group,
      exp3Group,
      exp4Group,
      firstAppOpenTime,
      ReferrerStore.getReferrerUrl().orEmpty(),
      firstOpenDay,
      installedApps.packages.size,
      settings.prefs.getString("meta_anon_id", null).orEmpty(),
      settings.prefs.getString("firebase_app_instance_id", null).orEmpty(),
      Build.VERSION.RELEASE ?: "",
      Build.VERSION.SDK_INT,
      Build.MANUFACTURER,
      Build.MODEL,
      DarkModeUtils.darkMode(service),
      settings.prefs.getFloat("device_screen_size", 0.0f),
      settings.getFirstAppVersionCode(0),
      11763,
      AppConfig.getString("promoted_tiles_group"),
      editor?.imeOptions,
      editor?.inputType,
      editor?.hintText?.toString(),
      DarkModeUtils.currentDarkMode(service),
      settings.prefs.getString("install_attribution_info", null),
    )
  }

  /**
   * A non-empty showIfInstalled list wins: the tile shows if any listed package is installed.
   * Otherwise it shows only if no hideIfInstalled package is installed. Example: show [a, b] with
   * b installed gives true; hide [c] with c installed gives false.
   */
  fun hasInstalledPackage(app: AppSuggestionModel): Boolean {
    val requiredPresent = app.showIfInstalled.orEmpty()
    if (requiredPresent.isNotEmpty()) return requiredPresent.any { installedApps.packages.contains(it) }
    val forbiddenPresent = app.hideIfInstalled.orEmpty()
    return forbiddenPresent.none { installedApps.packages.contains(it) }
  }

  /** Whether the app's install rules let it show (as in renderResponse). */
  fun canShow(app: AppSuggestionModel): Boolean = hasInstalledPackage(app)

  /** Cancels the running local-apps job and either the tiles search request or all requests. */
  fun cancelPendingRequest(searchOnly: Boolean = true) {
    // The local-apps job is always cancelled. searchOnly cancels only requests tagged
    // promoted_tiles_search, which leaves tracking and close reports running. Otherwise every call
    // on the shared client is cancelled.
    refreshJob?.cancel()
    if (searchOnly) {
      Clients.getDispatcher().cancel("promoted_tiles_search")
      return
    }
    val client = Clients.getDispatcher()
    ThreadChecks.runOnMainThread { client.client.dispatcher.cancelAll() }
  }

  fun launchAppOrFallback(current: AppSuggestionModel) {
    val repository = prefsStore.value
    if (current.packageName.isNotEmpty()) {
      // Both the package entry and the package+"@" entry are dropped from launchableApps before
      // the relaunch.
      repository.preferences.launchableApps.edit()
        .remove(current.packageName)
        .remove(current.packageName + "@")
        .apply()
    }
    if (current.packageName.isNotEmpty()) {
      val intent = LaunchIntents.getLaunchIntent(service, current.packageName)
      if (intent != null) {
        try {
          // A SecurityException here shows the play_store_is_required message instead of
          // launching.
          service.startActivity(intent)
          return
        } catch (_: SecurityException) {
          IxvoLor.show(R.string.play_store_is_required)
        }
        return
      }
    }
  }

  /**
   * Always clears the page, the pending tile and the page cache. NavigationCleared is sent only if
   * a page was actually shown, using that page's background color.
   */
  fun resetState() {
    val previous = tilesState
    tilesState = null
    clearPendingTile()
    stateByKey.clear()
    if (previous == null) return
    dispatchState(
      VellaBexState.NavigationCleared(
        themeMode ?: ThemeMode.FOLLOW_SYSTEM,
        previous.response.forceLightBgColor
      )
    )
  }

  /**
   * Turns local apps into plain tiles with the section title from the last render. An empty
   * component name becomes null.
   */
  @JvmName("showLocalApps") internal fun showLocalApps(query: String, apps: List<LocalAppModel>) {
    if (!isCurrentQuery(query)) return
    val tiles = ArrayList<AppSuggestionModel>(apps.size).apply {
      apps.forEach { local ->
        add(AppSuggestionModel(_name = local.name, _packageName = local.packageName, _componentName = local.componentName.ifEmpty { null }))
      }
    }
    showTiles(tiles, title, "", null, null)
  }

  /**
   * Caches the page under its key before rendering, so a later showPendingTile for the same key
   * finds it.
   */
  fun showFetchedState(state: TilesPage, scrollToPosition: Int?) {
    stateByKey[state.key] = state
    tilesState = state
    clearPendingTile()
    renderResponse(state.response, pendingQuery, currentQuery, scrollToPosition)
  }

  fun showCachedResponse(cached: VellaBexResponse, query: String, requestQuery: String) {
    if (!isCurrentQuery(requestQuery)) return
    // Skips the render when this pendingQuery was already shown.
    if (lastSearchQuery == pendingQuery) return
    // Only an error-free, non-empty cached response becomes the root page under the empty key.
    // Others still go to renderResponse, which can hide the strip.
    if (cached.error == 0 && cached.data.isNotEmpty()) {
      resetState()
      val page = TilesPage("", null, emptyList(), cached)
      stateByKey[""] = page
      tilesState = page
      clearPendingTile()
    }
    renderResponse(cached, query, requestQuery, null)
  }

  /**
   * Updates only the pill bar, without rebuilding the tile list.
   */
  fun notifyTilesChanged() {
    val rows = buildTilePills
    val mode = themeMode ?: ThemeMode.FOLLOW_SYSTEM
    val bgColor = tilesState?.response?.forceLightBgColor
    dispatchState(VellaBexState.Pills(rows, mode, bgColor))
  }

  @JvmName("loadStaticTiles")
  internal fun fetchTiles(
    campaign: PromotedTileCampaignModel,
    localApps: List<LocalAppModel>,
    query: String,
    text: String
  ) {
    if (!isCurrentQuery(query)) return
    // Whitespace-only text counts as no search and uses the static endpoint.
    val isSearch = text.trim().isNotEmpty()
    // Typed text without remote search only shows matching local apps.
    if (isSearch && !campaign.remoteSearchEnabled) {
      showLocalApps(query, localApps)
      return
    }
    // A cache hit renders at once, but the request below is still sent and can replace it. A miss
    // only shows the typed query until the response arrives.
    val cached = responseCache[text.lowercase(Locale.ROOT)]
    if (cached != null) {
      showCachedResponse(cached, text, query)
      Timber.Forest.d("Showing from pre-fetched cache data of %s", text.lowercase(Locale.ROOT))
    } else {
      Timber.Forest.d(
        "Cache miss for %s. Only have cache for %s",
        text.lowercase(Locale.ROOT),
        responseCache.keys
      )
      dispatchState(VellaBexState.Query(text))
    }
    val requestModel = buildRequestModel(campaign, text, localApps)
    val baseUrl = AppConfig.getString("promoted_tiles_url").toHttpUrlOrNull()
    // Without a valid promoted_tiles_url the strip is hidden and nothing is sent.
    if (baseUrl == null) {
      dispatchState(VellaBexState.Idle.INSTANCE)
      resetState()
      lastSearchQuery = null
      return
    }
    val urlBuilder = baseUrl.newBuilder()
    urlBuilder.addPathSegment("tiles")
    // The path becomes base/tiles/search or base/tiles/static.
    urlBuilder.addPathSegment(if (isSearch) "search" else "static")
    var url = urlBuilder.build()
    // The tester package replaces any "tag" parameter with the text typed in the testing screen.
    if (activePackage == "com.ixtebex.tester") {
      val testerBuilder = url.newBuilder()
      testerBuilder.removeAllQueryParameters("tag")
      testerBuilder.addQueryParameter("tag", TilesTestingActivity.enteredText)
      url = testerBuilder.build()
    }
    postTilesRequest(
      url = url,
      request = requestModel,
      onSuccess = { response -> TilesResponseCallback(this, text, query).invoke(response) },
      onError = { error ->
        logParseError(error)
        showLocalApps(query, localApps)
      }
    )
  }

  fun renderResponse(
    response: VellaBexResponse,
    query: String,
    requestQuery: String,
    scrollToPosition: Int?
  ) {
    // Recorded before any branch, so even an error response marks this query as rendered.
    lastSearchQuery = query
    val layout = response.dataType ?: TileLayout.HORIZONTAL
    val data = response.data
    val responseTitle = response.title
    val error = response.error
    when (layout) {
      TileLayout.BANNER -> {
        if (error == 0) {
          var bannerTitle: String? = responseTitle
          if (responseTitle.isNullOrEmpty()) {
            // Empty titles fall back to a fixed string resource.
            bannerTitle = service.getString(2132083238)
          }
          // The banner is the first valid tile that passes install rules; with none, nothing is
          // rendered.
          val banner = data.firstOrNull { it.isValid && hasInstalledPackage(it) } ?: return
          Glide.with(service)
            .load(banner.iconUrl)
            .listener(object : RequestListener<Drawable> {
              override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
              ): Boolean = false

              override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
              ): Boolean {
                // Glide calls back off the main thread, so the state is posted to main and
                // rechecked against requestQuery. Returning false lets Glide finish its normal
                // handling.
                ThreadChecks.runOnMainThread {
                  if (isCurrentQuery(requestQuery)) {
                    dispatchState(VellaBexState.Banner(banner, bannerTitle.orEmpty(), resource, null, response.closeClickUrls))
                  }
                }
                return false
              }
            })
            .submit()
        }
      }
      else -> {
        // An error response in any non-banner layout hides the strip and clears navigation.
        if (error != 0) {
          dispatchState(VellaBexState.Idle.INSTANCE)
          resetState()
          lastSearchQuery = null
          return
        }
        val sectionTitle =
          if (responseTitle.isNullOrEmpty()) service.getString(2132083238) else responseTitle
        title = sectionTitle
        val tiles = ArrayList<AppSuggestionModel>()
        for (model in data) {
          if (!model.isValid) {
            // An invalid tile ends everything when nothing is on screen yet; once tiles or pills
            // exist it is just skipped.
            if (!hasTiles) {
              dispatchState(VellaBexState.Idle.INSTANCE)
              resetState()
              lastSearchQuery = null
              return
            }
            continue
          }
          // Drill-down and "more" tiles appear only if the current page already holds their child.
          if ((model.isDrilldown || model.isMoreAction) && tilesState?.findChild(model.childKey) == null) {
            continue
          }
          if (hasInstalledPackage(model)) {
            tiles.add(model)
          }
          // For example, a non-scrollable layout with 8 valid, showable tiles stops right after
          // the fifth is added; scrollable layouts keep every match.
          if (tiles.size != 5) continue
          // Non-scrollable layouts show at most five tiles.
          if (!(response.dataType ?: TileLayout.HORIZONTAL).isScrollableTile()) break
        }
        showTiles(tiles, sectionTitle, query, response, scrollToPosition)
      }
    }
  }

  fun dispatchState(state: VellaBexState) {
    // Before lazyView is assigned every state is dropped, including Idle.
    if (!::lazyView.isInitialized) return
    when (state) {
      is VellaBexState.Tiles, is VellaBexState.Banner -> {
        // Only Tiles and Banner may inflate the view; the other states reach it only if it already
        // exists.
        lazyView.inflate(VellaBexView::class.java).handleEvent(state)
        lazyView.visibility = View.VISIBLE
        service.refreshTopView()
      }
      // Idle hides the container even when the view was never inflated.
      VellaBexState.Idle.INSTANCE -> {
        lazyView.findInflated(VellaBexView::class.java)?.handleEvent(state)
        lazyView.visibility = View.GONE
        service.refreshTopView()
      }
      is VellaBexState.Loading,
      is VellaBexState.NavigationCleared,
      is VellaBexState.Pills,
      is VellaBexState.Query -> {
        lazyView.findInflated(VellaBexView::class.java)?.handleEvent(state)
      }
    }
  }

  // endregion

  // region internal

  fun fireTrackingUrls(urls: List<String?>) {
    for (url in urls) fireTrackingUrl(url)
  }

  /**
   * A null or unparsable URL is dropped silently. The GET has no body and no tag, so searchOnly
   * cancellation leaves it running.
   */
  private fun fireTrackingUrl(url: String?) {
    if (url == null) return
    val trackingUrl = url.toHttpUrlOrNull() ?: return
    val method = HttpMethod.GET
    val timeout = 20 * 1000L
    require(!method.supportsBody()) { "body must be set for $method requests" }
    val request = Request<Unit>(
      method,
      trackingUrl.toString(),
      null,
      ContentType.JSON,
      emptyMap(),
      null,
      null,
      timeout,
      timeout,
      10000L,
      0L,
      { },
      { },
      { }
    )
    val client = Clients.getDispatcher()
    ThreadChecks.runOnMainThread(DispatchRunnable(request, 1, client))
  }

  /**
   * Posts the request to the shared client with the promoted_tiles_search tag, which is what
   * cancelPendingRequest(searchOnly = true) cancels. It uses 5-second timeouts, parses the body
   * with responseStore and sends the result to onSuccess or onError.
   */
  private fun postTilesRequest(
    url: HttpUrl,
    request: PromotedTileRequestModel,
    onSuccess: (VellaBexResponse) -> Unit,
    onError: (ResponseException) -> Unit
  ) {
    val timeout = 5 * 1000L
    val tilesRequest = Request(
      HttpMethod.POST,
      url.toString(),
      Request.Body.ProviderBody { requestStore.toJson(request) },
      ContentType.JSON,
      emptyMap(),
      "promoted_tiles_search",
      null,
      timeout,
      timeout,
      10000L,
      0L,
      { body -> responseStore.fromJson(body)!! },
      onSuccess,
      onError
    )
    val client = Clients.getDispatcher()
    ThreadChecks.runOnMainThread(DispatchRunnable(tilesRequest, 1, client))
  }

  // endregion

  object LaunchIntents {
    /**
     * Returns null when the package has no launch activity. Otherwise it adds three fixed flags
     * before returning the intent.
     */
    fun getLaunchIntent(context: Context, packageName: String): Intent? {
      val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return null
      launchIntent.addFlags(268435456)
      launchIntent.addFlags(2097152)
      launchIntent.addFlags(67108864)
      return launchIntent
    }
  }
}
