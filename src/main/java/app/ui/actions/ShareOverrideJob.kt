package app.ui.actions

import com.ixtebex.zendator.webview.QuickWebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareOverrideJob(
    private val url: String,
    private val activity: QuickWebViewActivity,
    private val shareText: String,
    private val subject: String,
    private val requestId: Int?,
    private val label: String,
    private val message: String,
    private val targets: List<String>,
) {

    suspend fun run() {
        // The blocking connect, read and write run on the IO dispatcher. FileDownloadJob switches
        // back to the main dispatcher for each callback.
        withContext(Dispatchers.IO) {
            // Passing this scope lets cancelling run stop the read loop at the next chunk.
            FileDownloadJob(
                url = url,
                destinationProvider = { WhatsAppShareFileSupplier(activity, shareText) },
                progressListener = { (percent, downloaded, total) ->
                    MultiStepCallback(activity, percent, downloaded, total)
                },
                onSuccess = { file ->
                    ShareFileCallback(
                        activity,
                        file,
                        subject,
                        requestId,
                        label,
                        message,
                        targets
                    )
                },
                onCancel = { CloseAndToastAction(activity) },
                onError = { error ->
                    SettingsEventCallback(activity, error)
                }
            ).download(this)
        }
    }
}
