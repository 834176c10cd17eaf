/*
 * Drives one network-backed sticker tab. reload checks connectivity, publishes Loading, cancels
 * earlier work, then fetches on an IO coroutine and posts the resulting LoadState into model and
 * the page. loadStickers exposes stickers only while the state is Loaded. trackResults logs
 * analytics for Loaded states, both after each fetch completes and whenever the page is attached.
 */
package app.sticker

import app.analytics4.AnalyticsLogger
import android.content.Context
import com.ixtebex.stickers.common.StickerPanel
import app.core.ImeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber
import app.media.MediaItem
import app.net.json.ServiceLocator
import app.media.page.SearchQuery
import app.stickers.config.Tab
import app.stickers.ui.StickerPageController
import app.stickers.ui.StickerPageView
import app.keyboard.core.DeviceUtils
import app.keyboard.core.ThreadChecks

/**
 * Sticker page whose stickers are loaded from the network.
 */
class NetworkStickersViewModel(
  private val repository: NetworkStickerRepository,
  private val appConfig: ImeService,
  private val stickerSource: StickerPanel,
  private val searchRequest: Tab.NetworkTab
) : StickerPageController<LoadState>(LoadState.Loading.INSTANCE) {

  /**
   * Holds the latest fetch coroutine so that a later reload or onAttach can cancel it.
   */
  private var refreshJob: Job? = null

  /**
   * Only cancels work: it drops queued requests tagged with the repository's tag and stops the
   * running fetch coroutine, and reload calls it before starting a new fetch.
   */
  override fun onAttach() {
    // Cancel any ongoing load of stickers.
    ServiceLocator.Companion().getInstance(repository.context).requestQueue.cancelAll(repository.tag)
    refreshJob?.cancel()
  }

  override fun getSource(): Tab = searchRequest

  override fun getStickerCache(): StickerPanel = stickerSource

  /**
   * The query argument is not used, and any state other than Loaded yields an empty list.
   */
  override fun loadStickers(query: String): List<MediaItem> = when (val state = model) {
    is LoadState.Loaded -> state.stickers
    else -> emptyList()
  }

  override fun createPageView(context: Context, tabIndex: Int): StickerPageView<*, *> =
    StickerPanelView(this, tabIndex, context)

  override fun attach() {
    super.attach()
    // Re-logs the current state, so a tab that already holds Loaded stickers records another
    // impression each time it is attached.
    trackResults(model)

    // Passes the source's overlay animation on, if it has one.
    searchRequest.keyboardOverlayAnimation?.let {
      appConfig.keyboardLanguageManager.show(it)
    }
  }

  override fun reload() {
    Timber.d("Refreshed")
    // Without a network the fetch is skipped, the page is told NoNetwork and refreshJob is left
    // untouched.
    if (!DeviceUtils.isNetworkAvailable(appConfig)) {
      model = LoadState.NoNetwork.INSTANCE
      page?.onItemClick(LoadState.NoNetwork.INSTANCE)
      return
    }
    model = LoadState.Loading.INSTANCE
    page?.onItemClick(LoadState.Loading.INSTANCE)
    onAttach()
    refreshJob =
      CoroutineScope(Dispatchers.IO).launch {
        val state: LoadState = repository.fetchStickers(searchRequest)
        // If the job was cancelled during the fetch, this throws and the result is never posted to
        // the page.
        ensureActive()
        // Triggers the UI update with either the list of Stickers or the error that occurred.
        ThreadChecks.post {
          model = state
          page?.onItemClick(state)
          trackResults(state)
        }
      }
  }

  fun trackResults(state: LoadState) {
    // Loading, NoNetwork and any other non-Loaded state produce no analytics.
    if (state is LoadState.Loaded) {
      val panelTag = state.group
      val noResults = state.stickers.isEmpty()
      val success = noResults.not()
      var panelSource = searchRequest.name
      val tabKey = searchRequest.id

      // If it's a search request, log the search event
      if (tabKey == "search_result") {
        AnalyticsLogger.logSearchEvent(
          SearchQuery.StickerQuery.DEFAULT,
          success,
          panelSource
        )
      }
      
      // An empty search result is still logged above as an unsuccessful search, but no impression
      // is logged for it.
      if (noResults) return

      // Search results are logged as "search", other tabs as "category" with the tab id.
      val sourceType: String
      if (tabKey == "search_result") {
        sourceType = "search"
      } else {
        sourceType = "category"
        // For category tabs the tab id replaces the tab name as the logged source.
        panelSource = tabKey
      }
      val batchCode = stickerSource.categorySource?.getAnalyticsApi()
      StickerAnalytics.logImpression(
        appConfig,
        batchCode,
        searchRequest.rank,
        panelTag,
        sourceType,
        panelSource,
        null,
        searchRequest.sourceTag
      )
    }
  }
}
