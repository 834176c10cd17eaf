/*
 * Drives the sticker search panel. onSearch hands a full search to the keyboard switcher.
 * onQueryChanged runs a debounced live preview of at most ten stickers from a dedicated network
 * repository, writing the results into the adapter and view state on the main thread. The flags
 * for search-in-flight and already-logged previews are cleared both by reset and by getLayoutId,
 * so each opening starts fresh. adapter and layoutManager are lateinit and must be assigned before
 * getLayoutId, reset or a preview touches them.
 */
package app.stickers

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsLogger
import app.core.ImeService
import app.media.page.SearchQuery
import app.mediasearch.BaseMediaSearchView
import app.sticker.LoadState
import app.sticker.NetworkStickerRepository
import app.sticker.StickerAnalytics
import app.stickers.config.Tab
import com.ixtebex.stickers.common.StickerPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerSearchController(
    @JvmField val keyboard: ImeService,
    @JvmField val stickerPanel: StickerPanel,
) : BaseMediaSearchView<SearchQuery.StickerQuery>() {

    /**
     * A separate repository instance used only for the typing preview, labelled with its own tag.
     */
    private val liveSuggestions = NetworkStickerRepository(stickerPanel, keyboard, "NetworkStickerLiveSuggestions")
    lateinit var adapter: StickerAdapter
    /** The sticker send started by the last accepted tap (StickerLoadAction), cancelled by the next one. */
    @JvmField var sendTask: com.ixtebex.media.senders.MediaSendTask? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Serves both as the threshold checked against keyboardHeightOffset and as the value
     * getLayoutId returns.
     */
    @JvmField var minItemCount = 0

    /**
     * Each flag makes sure its kind of preview impression is logged at most once until reset or
     * getLayoutId clears it.
     */
    private var trendingPreviewShown = false
    private var searchPreviewShown = false

    // while set, searches and query changes are ignored
    @JvmField var searchInFlight = false

    override fun onSearch(query: String) {
        // Blank or whitespace-only queries are dropped here, unlike onQueryChanged, where a blank
        // query may still show the trending preview.
        if (searchInFlight || query.isBlank()) return

        keyboard.dismissBannerPopup()
        keyboard.mKeyboardSwitcher.showStickers(
            SearchQuery.StickerQuery(
                query,
                currentOpenParams.categoryToOpen,
                currentOpenParams.sourceTag,
                currentOpenParams.showEmptyQuerySearchPreview,
            )
        )
    }

    override fun onQueryChanged(query: String) {
        // clear any outstanding requests
        request?.cancel()

        if (
            !isOpen || searchInFlight
        ) return

        // Without a category source no preview starts, and the previous one stays cancelled.
        val categorySource = stickerPanel.categorySource ?: return

        // A fresh scope is created on each keystroke, and request is the only handle for
        // cancelling it.
        request = CoroutineScope(Dispatchers.Default).launch {
            // Debounce: typing "c", "ca", "cat" within 300 ms cancels the first two jobs during
            // this delay, so only "cat" is fetched.
            delay(300)
            ensureActive()

            // A blank query yields the trending tab only when empty-query previews are enabled and
            // a trending URL exists; otherwise tab is null and the list is cleared.
            val tab = if (query.isBlank()) {
                if (
                    currentOpenParams.showEmptyQuerySearchPreview &&
                    categorySource.trendingUrl != null
                ) {
                    val tab = Tab.NetworkTab(
                        "trending",
                        "trending_search_preview",
                        -1,
                        false,
                        currentOpenParams.sourceTag,
                        null,
                    )
                    tab
                } else {
                    null
                }
            } else {
                Tab.NetworkTab(
                    query,
                    "search_preview",
                    -1,
                    false,
                    currentOpenParams.sourceTag,
                    null,
                )
            }

            if (tab == null) {
                withContext(Dispatchers.Main) {
                    adapter.stickers = emptyList()
                    adapter.hasFooter = false
                    adapter.showPlaceholders = false
                    adapter.notifyDataSetChanged()

                    showLoading(false)
                    showState(ViewState.START_TYPING)
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                showLoading(true)
                // Placeholders appear only when nothing is listed yet, so earlier results stay
                // visible while a newer query loads.
                if (adapter.stickers.isEmpty()) {
                    adapter.showPlaceholders = true
                    adapter.notifyDataSetChanged()
                }
                showState(ViewState.INITIAL_SHOW)
            }

            ensureActive()

            val result = liveSuggestions.fetchStickers(tab)
            // This check stops a query that was replaced during the network call from overwriting
            // the newer query's results.
            ensureActive()

            withContext(Dispatchers.Main) {
                showLoading(false)
                rvResults.scrollToPosition(0)

                when (result) {
                    LoadState.ErrorRetry.INSTANCE, LoadState.NoNetwork.INSTANCE -> {
                        adapter.stickers = emptyList()
                        adapter.hasFooter = false
                        adapter.showPlaceholders = false
                        adapter.notifyDataSetChanged()
                        showState(ViewState.ERROR)
                    }
                    is LoadState.Loaded -> {
                        val stickers = result.stickers
                        // With 14 results for "cat", ten are shown with a footer; 14 trending
                        // results show ten with no footer, and exactly 10 results show no footer.
                        val showPreviewFooter =
                            !query.isBlank() && stickers.size > 10

                        adapter.stickers = stickers.take(10)
                        adapter.hasFooter = showPreviewFooter
                        adapter.showPlaceholders = false
                        adapter.notifyDataSetChanged()

                        if (stickers.isEmpty()) showState(ViewState.NO_RESULT)
                        else showState(ViewState.RESULTS_SHOWN)

                        if (stickers.isNotEmpty()) {
                            // The tab id tells the trending preview apart from a typed-query
                            // preview for impression and search-event logging.
                            if (tab.id == "trending_search_preview" && !trendingPreviewShown) {
                                trendingPreviewShown = true
                                StickerAnalytics.logImpression(
                                    keyboard,
                                    categorySource.analyticsApi,
                                    tab.rank,
                                    result.group,
                                    "trending_search_preview",
                                    tab.name,
                                    null,
                                    tab.sourceTag,
                                )
                                AnalyticsLogger.logSearchEvent(SearchQuery.StickerQuery.DEFAULT, true, tab.name)
                            } else if (tab.id == "search_preview" && !searchPreviewShown) {
                                searchPreviewShown = true
                                StickerAnalytics.logImpression(
                                    keyboard,
                                    categorySource.analyticsApi,
                                    tab.rank,
                                    result.group,
                                    "search_preview",
                                    tab.name,
                                    null,
                                    tab.sourceTag,
                                )
                                AnalyticsLogger.logSearchEvent(SearchQuery.StickerQuery.DEFAULT, true, tab.name)
                            }
                        }
                    }
                    else -> {
                        // Any other LoadState throws on the main thread inside the preview
                        // coroutine.
                        error("Unknown state: $result")
                    }
                }
            }
        }
    }

    override fun reset() {
        super.reset()

        adapter.stickers = emptyList()
        adapter.hasFooter = false
        adapter.showPlaceholders = false
        adapter.notifyDataSetChanged()

        trendingPreviewShown = false
        searchPreviewShown = false
        searchInFlight = false
    }

    override fun getLayoutId(): Int {
        // When the height offset is not above minItemCount, it returns 0 without wiring the
        // RecyclerView or clearing the flags.
        if (keyboard.keyboardHeightOffset <= minItemCount) {
            return 0
        }

        rvResults.adapter = adapter
        rvResults.layoutManager = layoutManager
        rvResults.setHasFixedSize(true)
        rvResults.itemAnimator = DefaultItemAnimator()
        rvResults.setItemViewCacheSize(30)

        // re-initialize states
        trendingPreviewShown = false
        searchPreviewShown = false
        searchInFlight = false

        return minItemCount
    }
}
