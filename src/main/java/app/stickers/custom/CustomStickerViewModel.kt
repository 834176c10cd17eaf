/*
 * Loads the sticker panel's page of user-made stickers, merging custom sticker files with text
 * sticker files into one list. reload sets Idle, then lists both kinds on an IO coroutine and
 * publishes a Loaded state on the main thread. Only the job held in refreshJob may publish.
 * loadStickers reads whatever state is current, so pages see an empty list until a load lands.
 */
package app.stickers.custom

import android.content.Context
import com.ixtebex.stickers.common.StickerPanel
import app.stickers.custom.CustomStickerFile.StickerFileParser
import app.core.ImeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.media.MediaItem
import app.stickers.ui.StickerPageController
import app.stickers.ui.StickerPageView
import app.stickers.config.Tab
import app.stickers.config.Tab.PreloadedTab
import app.textsticker.InstantStickerFile
import app.textsticker.TextStickerFiles
import timber.log.Timber
import app.keyboard.core.ThreadChecks

internal class CustomStickerViewModel(
    private val stickerCache: StickerPanel,
    private val keyboardService: ImeService,
    private val source: PreloadedTab
) : StickerPageController<StickerState>(StickerState.Idle.instance) {

    private var refreshJob: Job? = null

    override fun createPageView(context: Context, position: Int): StickerPageView<*, *> {
        return StickerPanelView(
            this,
            position,
            context
        )
    }

    /**
     * Cancelling here stops a load still in flight from publishing. The state stays as reload last
     * set it until reload runs again.
     */
    override fun onAttach() {
        refreshJob?.cancel()
    }

    override fun getSource(): Tab = source
    override fun getStickerCache(): StickerPanel = stickerCache

    override fun loadStickers(category: String): List<MediaItem> {
        val stickerState = model
        // The category is ignored: a Loaded state returns all its stickers, and any other state
        // returns an empty list.
        if (stickerState !is StickerState.Loaded) {
            return emptyList()
        }
        return stickerState.stickers
    }

    override fun reload() {
        Timber.d("Refreshed")
        // Idle is applied before the new job starts, so views show the unloaded state during the
        // listing.
        applyState(StickerState.Idle.instance)
        refreshJob?.cancel()
        refreshJob =
            CoroutineScope(Dispatchers.IO).launch {
                // Both listings run at once. coroutineScope waits for both, and a failure in one
                // cancels the other and ends the job before any state is set.
                val (textStickers, customStickers) = coroutineScope {
                    val customStickers = async {
                        StickerFileUtils.listCustomStickers(keyboardService).map {
                            val path = it.absolutePath
                            val timestamp = it.lastModified()
                            val (size, width, height) = StickerFileParser.parse(path)
                            CustomStickerFile(path, "custom", timestamp, size, width, height, 20)
                        }
                    }
                    val textStickers = async {
                        // A missing directory gives a null from listFiles, which orEmpty turns
                        // into an empty list. Subdirectories are skipped.
                        TextStickerFiles.getTextStickersDir(keyboardService).listFiles()
                            ?.filterNot { it.isDirectory }
                            .orEmpty()
                            .map { stickerFile ->
                                val timestamp = stickerFile.name.split(".").first().toLong()
                                InstantStickerFile(stickerFile, false, timestamp, false)
                            }
                    }
                    textStickers.await() to customStickers.await()
                }

                // Both kinds share one list, ordered by each item's duration value, largest first.
                val stickers = (textStickers + customStickers).sortedByDescending { it.duration }

                // The state is set on the main thread, and listeners are then told there too.
                // A job cancelled or replaced in the meantime sets nothing.
                // Listeners are notified on the main thread.
                val job = coroutineContext.job
                ThreadChecks.runOnMainThread {
                    if (refreshJob === job && !job.isCancelled) {
                        model = StickerState.Loaded(stickers)
                        applyState(model)
                    }
                }
            }
    }
}
