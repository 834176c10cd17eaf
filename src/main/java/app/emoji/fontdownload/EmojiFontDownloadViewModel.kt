/*
 * Drives the emoji font download panel through a small state machine. A click switches to the
 * downloading screen and launches the download on an IO coroutine, whose progress, success and
 * error callbacks update state and progress. Every change is pushed to the attached view through
 * updateView, which shows at most one of four containers. On success the panel also schedules a
 * state reset and redraws the emoji category page and the emoji row.
 */
package app.emoji.fontdownload

import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics4.AnalyticsLogger
import app.core.ImeService
import app.emoji.EmojiFontDownload
import app.keyboard.core.ThreadChecks
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView
import com.ixtebex.emoji.page.EmojiScreen
import com.ixtebex.R
import emoji.download.DownloadScreen
import emoji.download.DownloadStatusViewState
import emoji.download.ResetStateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmojiFontDownloadViewModel(val keyboard: ImeService) {

    /**
     * Nullable so that state can change while no panel is attached; updateView then does nothing.
     */
    var downloadView: EmojiFontDownloadView? = null

    /**
     * Selects which container updateView shows. Whenever this is DOWNLOADING_STATUS_VIEW, progress
     * must be non-null, because updateView dereferences it in that branch.
     */
    @JvmField var state: DownloadScreen = DownloadScreen.NONE
    @JvmField var progress: DownloadStatusViewState? = null

    /**
     * Handle for the current download coroutine, kept so that a repeated click can cancel it
     * before starting another.
     */
    var downloadJob: Job? = null

    // Start the download
    fun onDownloadEmojiFontClicked() {
        // Showing the status screen with empty progress before the job starts gives immediate
        // feedback and keeps progress non-null for updateView.
        state = DownloadScreen.DOWNLOADING_STATUS_VIEW
        progress = DownloadStatusViewState.EMPTY
        updateView()
        // Cancel the download job if it is already running
        downloadJob?.cancel(null)
        downloadJob = null

        // Launched in a fresh scope on Dispatchers.IO, so the job has no parent; only downloadJob
        // can cancel it.
        downloadJob =
            CoroutineScope(Dispatchers.IO).launch {
                EmojiFontDownload.downloadEmojiFontFileIfNeeded(
                    { progress, downloadedFileSizeMB, totalFileSizeMB ->
                        state = DownloadScreen.DOWNLOADING_STATUS_VIEW
                        // Qualified with the class name because the lambda parameter named
                        // progress shadows the field.
                        this@EmojiFontDownloadViewModel.progress =
                            DownloadStatusViewState(downloadedFileSizeMB, totalFileSizeMB, progress)
                        updateView()
                    },
                    {
                        AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_FONT_DOWNLOAD_SUCCESS)
                        state = DownloadScreen.DOWNLOAD_SUCCESS_VIEW
                        progress = null
                        updateView()
                        // ResetStateTask receives this view model and is posted to run 2000 ms
                        // after the success screen is shown.
                        ThreadChecks.postDelayed(ResetStateTask(this@EmojiFontDownloadViewModel), 2000)

                        // Reset the emoji category view
                        keyboard.mKeyboardSwitcher.mediaPanelHolder.let {
                            // If the emoji page switcher has not been inflated, there is no
                            // category view to reset.
                            if (it.lazyView?.findInflated(View::class.java) != null) {
                                val emojiScreen =
                                    it.binding.firstLazyView.findInflated(EmojiScreen::class.java)
                                if (emojiScreen != null) {
                                    emojiScreen.emojiScreenWithVerticalScrollAdapterManager
                                        .refreshAll()
                                }
                            }
                        }

                        // Reset the emoji row
                        keyboard.mKeyboardSwitcher.keyboardViews?.let {
                            // Runs only when keyboardViews is non-null; otherwise the emoji row
                            // reset is skipped.
                            with(it.sectionView.emojiRow) {
                                binding.emojiList.adapter = null // Trigger a full rebind
                                binding.emojiList.setAdapter(rowAdapter)
                                refresh()
                            }
                        }
                    },
                    {
                        // The error screen needs no progress, so it is cleared; a retry click sets
                        // it back to EMPTY.
                        state = DownloadScreen.DOWNLOAD_ERROR_VIEW
                        progress = null
                        updateView()
                    }
                )
            }
    }

    /**
     * Reads state, progress and downloadView once into locals, then sets container visibility and
     * text for that state; with no view attached it returns without effect.
     */
    fun updateView() {
        val viewState = state
        val viewStatus = progress
        val view = downloadView
        if (view != null) {
            with(view.binding) {
                when (viewState) {
                    // The idle download screen resets the bar to 0 but reuses the in-progress
                    // message text.
                    DownloadScreen.DOWNLOAD_VIEW -> {
                        view.visible()
                        firstContainer.show()
                        frameContainer.gone()
                        thirdContainer.gone()
                        secondContainer.gone()
                        loadingBar.progress = 0
                        messageView.text =
                            view.resources.getString(
                                R.string.download_panel_download_in_progress_text
                            )
                    }
                    DownloadScreen.DOWNLOADING_STATUS_VIEW -> {
                        view.visible()
                        frameContainer.show()
                        firstContainer.gone()
                        thirdContainer.gone()
                        secondContainer.gone()
                        loadingBar.show()
                        loadingBar.progress = 0
                        messageView.text =
                            view.resources.getString(
                                R.string.download_panel_download_in_progress_text
                            )
                        // A reported progress of exactly 100 while still downloading shows a full
                        // bar with the download_abnormal message instead of the sizes.
                        if (viewStatus!!.progress == 100) {
                            loadingBar.progress = 100
                            messageView.text = view.context.getString(R.string.download_abnormal)
                        } else {
                            // For example, 3.456 MB of 12 MB at progress 28 sets the bar to 28 and
                            // the text to Downloading (3.46 MB/12.00 MB); the decimal separator
                            // follows the default locale.
                            val downloadedSizeMB: Float = viewStatus.downloadedSizeInMB
                            val totalSizeMB: Float = viewStatus.totalFileSizeInMB
                            loadingBar.progress = viewStatus.progress
                            messageView.text =
                                StringBuilder()
                                    .append("Downloading (")
                                    .append(String.format("%.2f", downloadedSizeMB))
                                    .append(" MB/")
                                    .append(String.format("%.2f", totalSizeMB))
                                    .append(" MB)")
                        }
                    }
                    DownloadScreen.DOWNLOAD_SUCCESS_VIEW -> {
                        view.visible()
                        secondContainer.show()
                        firstContainer.gone()
                        frameContainer.gone()
                        thirdContainer.gone()
                    }
                    DownloadScreen.DOWNLOAD_ERROR_VIEW -> {
                        view.visible()
                        thirdContainer.show()
                        firstContainer.gone()
                        frameContainer.gone()
                        secondContainer.gone()
                    }
                    // Unlike the other states, NONE does not call visible on the view; it only
                    // hides all four containers.
                    DownloadScreen.NONE -> {
                        firstContainer.gone()
                        frameContainer.gone()
                        secondContainer.gone()
                        thirdContainer.gone()
                    }
                }
            }
        }
    }
}
