/*
 * Runs a FileDownloadJob on the IO dispatcher for one share request, wiring each download callback
 * to a helper built from the activity and the share parameters.
 */
package app.ui.actions

import com.ixtebex.zendator.webview.QuickWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ShareOverrideJob(
    private val url: String,
    private val activity: QuickWebViewActivity,
    private val shareText: String,
    private val subject: String,
    private val requestId: Int?,
    private val label: String,
    private val message: String,
    private val targets: List<String>?,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; run supplies its own scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The receiver scope of withContext is the one download checks, so cancelling the caller
        // stops the copy loop.
        withContext(Dispatchers.IO) {
            // Each callback builds a fresh helper per call, including one MultiStepCallback per
            // progress update; SettingsEventCallback receives the file after every outcome because
            // onError runs in the finally block of download.
            FileDownloadJob(
                url = url,
                destinationProvider = { WhatsAppShareFileSupplier(activity, shareText).invoke() as File? },
                progressListener = { progress ->
                    MultiStepCallback(0, activity).invoke(progress)
                },
                onSuccess = { file ->
                    ShareFileCallback(
                        activity,
                        subject,
                        requestId,
                        label,
                        message,
                        targets
                    ).invoke(file)
                },
                onCancel = { CloseAndToastAction(activity).invoke() },
                onError = { error ->
                    SettingsEventCallback(0, activity).invoke(error)
                }
            ).download(this)
        }
    }
}
