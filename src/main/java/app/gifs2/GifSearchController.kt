/*
 * Runs GIF searches for the keyboard's media search view and pushes the results into a GifAdapter.
 * Each query change cancels the previous job and waits a short debounce before showing loading
 * placeholders. It then bridges the provider's callback-based request into a suspending call and
 * applies the outcome on the main thread as an error, empty or results state. Blank queries are
 * searched as trending. The adapter, isLocked and the two analytics flags are shared with reset
 * and getLayoutId, which clear them, so adapter and layoutManager must be assigned before either
 * of those runs.
 */
package app.gifs2

import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsLogger
import app.core.ImeService
import gifload.GifLoadState
import app.gifs.GifRequest
import app.gifs.ImageObject
import gifload.SearchCallback
import app.gifs.ui.GifActionHandler
import app.keyboard.core.DeviceUtils
import app.media.page.SearchQuery
import app.mediasearch.BaseMediaSearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import providers.Providers

class GifSearchController(@JvmField val keyboard: ImeService) :
    BaseMediaSearchView<SearchQuery.GifQuery>() {
    lateinit var adapter: GifAdapter
    lateinit var layoutManager: LinearLayoutManager

    @JvmField var minItemCount: Int = 0
    @JvmField var isLocked: Boolean = false
    /**
     * These flags keep the search event logged at most once for trending and once for keywords,
     * until reset or getLayoutId clears them.
     */
    var trendingLogged = false
    var keywordLogged = false

    override fun onSearch(query: String) {
        // Committing a search is skipped while locked or for blank text. Otherwise the banner
        // popup is released and the media panel opens for the query.
        if (isLocked || query.isBlank()) return
        keyboard.bannerPopup.release()
        keyboard.mKeyboardSwitcher.showMediaPanel(SearchQuery.GifQuery(query))
    }

    override fun reset() {
        super.reset()
        adapter.showPlaceholders = false
        adapter.items = emptyList()
        adapter.hasMore = false
        adapter.notifyDataSetChanged()
        isLocked = false
        trendingLogged = false
        keywordLogged = false
    }

    override fun onQueryChanged(query: String) {
        // Cancelling first means a keystroke that arrives during the previous job's delay stops
        // that job. As a result, only the last query in a burst of typing reaches the provider.
        request?.cancel()
        if (!isOpen) return
        if (isLocked) return
        request = CoroutineScope(Dispatchers.Default).launch {
            delay(QUERY_SEARCH_DELAY_MILLIS)
            ensureActive()
            val isTrending = query.isBlank()
            val actualQuery = if (isTrending) "trending" else query

            withContext(Dispatchers.Main) {
                showLoading(true)
                // Placeholders appear only when no results are on screen. A refresh over existing
                // results leaves them visible while loading is shown.
                if (adapter.items.isEmpty()) {
                    adapter.showPlaceholders = true
                    adapter.notifyDataSetChanged()
                }
                showState(ViewState.INITIAL_SHOW)
            }

            val state = suspendCancellableCoroutine<GifLoadState> { continuation ->
                val observer = ChannelForwarder<GifLoadState>(continuation)
                // Without a network, the continuation is fed an error state right away, and there
                // is no request handle to cancel.
                val request = if (!DeviceUtils.isNetworkAvailable(keyboard)) {
                    observer.accept(GifLoadState.NetworkErrorState.INSTANCE); null
                } else {
                    val gifRequest = GifRequest(
                        actualQuery,
                        false, true, RESULT_SIZE_TO_QUERY,
                        if (actualQuery.isEmpty() || actualQuery.equals("trending", ignoreCase = true)) {
                            GifRequest.RequestType.TRENDING
                        } else {
                            GifRequest.RequestType.KEYWORD_BASED
                        }
                    )
                    (Providers.provider.value as GifActionHandler).buildRequest(gifRequest, SearchCallback(observer, gifRequest))
                }
                // If the job is cancelled while waiting, the request handle and the cancellation
                // cause go to KlipyErrorHandler. The handle is null when offline.
                continuation.invokeOnCancellation { KlipyErrorHandler(request).invoke(it) }
            }
            // A job cancelled after the response arrives stops here, so stale results never
            // overwrite the adapter.
            ensureActive()

            withContext(Dispatchers.Main) {
                showLoading(false)
                // Each outcome starts from the top of the list, so a new result set never opens
                // scrolled partway down.
                rvResults.scrollToPosition(0)
                when (state) {
                    is GifLoadState.ApiErrorState, is GifLoadState.NetworkErrorState -> {
                        adapter.showPlaceholders = false
                        adapter.items = emptyList()
                        adapter.hasMore = false
                        adapter.notifyDataSetChanged()
                        showState(ViewState.ERROR)
                    }

                    is GifLoadState.SuccessState -> {
                        val data = state.results as List<ImageObject>
                        if (data.isEmpty()) {
                            adapter.showPlaceholders = false
                            adapter.items = emptyList()
                            adapter.hasMore = false
                            adapter.notifyDataSetChanged()
                            showState(ViewState.NO_RESULT)
                        } else {
                            adapter.showPlaceholders = false
                            // Show at most RESULT_SIZE_TO_SHOW items; keyword searches with
                            // more results get an extra search item at the end
                            val results = data.take(RESULT_SIZE_TO_SHOW)
                            adapter.items = results
                            // For example, a keyword search returning 11 results shows 10 plus the
                            // trailing search item. A trending search returning 11 shows 10 and no
                            // extra item.
                            adapter.hasMore = !isTrending && data.size > RESULT_SIZE_TO_SHOW
                            adapter.notifyDataSetChanged()
                            showState(ViewState.RESULTS_SHOWN)
                            val finalKeyword = state.request.keyword
                            if (data.isNotEmpty()) {
                                // This check compares exactly to lowercase trending, unlike the
                                // case-insensitive check that chose the request type.
                                if (finalKeyword == "trending") {
                                    if (!trendingLogged) {
                                        trendingLogged = true
                                        AnalyticsLogger.logSearchEvent(
                                            SearchQuery.GifQuery.EMPTY, true,
                                            finalKeyword
                                        )
                                    }
                                } else if (!keywordLogged) {
                                    keywordLogged = true
                                    AnalyticsLogger.logSearchEvent(
                                        SearchQuery.GifQuery.EMPTY, true, finalKeyword
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
            // If we don't have any height to show the widget, return.
            if (keyboard.keyboardHeightOffset <= minItemCount) return 0
            rvResults.layoutManager = layoutManager
            rvResults.adapter = adapter
            rvResults.setHasFixedSize(true)
            // With no item animator, notifyDataSetChanged swaps contents without change
            // animations.
            rvResults.itemAnimator = null
            rvResults.setItemViewCacheSize(2)
            isLocked = false
            trendingLogged = false
            keywordLogged = false
            // Any offset above minItemCount returns minItemCount itself, after the list is wired
            // and the lock and analytics flags are cleared.
            return minItemCount
    }

    companion object {
        /**
         * This debounce is applied to each query change before the request is built.
         */
        private const val QUERY_SEARCH_DELAY_MILLIS = 300L
        private const val RESULT_SIZE_TO_QUERY = 11

        // Number of results shown; one more is queried to tell whether more exist
        private const val RESULT_SIZE_TO_SHOW = 10
    }
}
