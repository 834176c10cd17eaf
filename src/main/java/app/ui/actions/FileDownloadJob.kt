/*
 * Downloads a URL into a file chosen by the caller, running on the caller's dispatcher, and
 * reports progress and outcome through callbacks run on the main dispatcher. download connects
 * first, then asks destinationProvider for the file, then copies 1 KB chunks while the given scope
 * stays active. onSuccess or onCancel runs next, and onError is invoked last in every case.
 */
package app.ui.actions

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt

class FileDownloadJob(
    private val url: String,
    private val destinationProvider: () -> File?,
    private val progressListener: (Progress) -> Unit,
    private val onSuccess: (File?) -> Unit,
    private val onCancel: () -> Unit,
    private val onError: (File?) -> Unit,
) {

    suspend fun download(scope: CoroutineScope): File? {
        var connection: HttpURLConnection? = null
        var destinationFile: File? = null

        try {
            // The cast expects an HTTP or HTTPS connection; any other URL scheme throws
            // ClassCastException, which goes to the catch and calls onCancel.
            connection = (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).apply {
                requestMethod = GET
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
            }
            connection.connect()
            // contentLength is -1 when the server sends no length, which keeps progressPercent at
            // 0 below.
            val totalFileSize = connection.contentLength
            // Called only after a successful connect; a null result makes FileOutputStream throw,
            // so onCancel runs and destinationFile stays null.
            destinationFile = destinationProvider()
            // Example: 3,145,728 bytes gives 3,145,728 / 1024 / 1024 = 3.0.
            val totalSizeMB = totalFileSize / BYTES_IN_KB / BYTES_IN_KB

            connection.inputStream.use { input ->
                FileOutputStream(destinationFile).use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var bytesRead: Int
                    var totalBytesRead = 0L

                    // read returns -1 at end of stream; breaking out on an inactive scope also
                    // falls through to onSuccess with the bytes written so far.
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        // Stop reading once the calling scope is no longer active
                        if (!scope.isActive) break
                        // Uses the count from before this chunk, and the Long division truncates:
                        // 1,572,864 * 100 / 3,145,728 = 50.
                        val progressPercent =
                            if (totalFileSize > 0) ((totalBytesRead * 100) / totalFileSize).toDouble().roundToInt() else 0
                        val downloadedSizeMB = totalBytesRead / BYTES_IN_KB / BYTES_IN_KB
                        withContext(Dispatchers.Main) {
                            progressListener(
                                Progress(
                                    progressPercent,
                                    downloadedSizeMB,
                                    totalSizeMB
                                )
                            )
                        }
                        totalBytesRead += bytesRead
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }
            withContext(Dispatchers.Main) { onSuccess(destinationFile) }
            return destinationFile
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onCancel() }
            return destinationFile
        } finally {
            disconnectQuietly(connection)
            // Runs after every outcome: success, failure or cancellation
            withContext(Dispatchers.Main) { onError(destinationFile) }
        }
    }

    /**
     * Any exception from either call is printed and swallowed, so the finally block still reaches
     * onError.
     */
    private fun disconnectQuietly(connection: HttpURLConnection?) {
        try {
            connection?.disconnect()
            connection?.inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val GET = "GET"
        private const val CONNECT_TIMEOUT_MS = 20000
        /**
         * Zero means reads never time out.
         */
        private const val READ_TIMEOUT_MS = 0
        private const val BUFFER_SIZE = 1024
        private const val BYTES_IN_KB = 1024.0
    }
}
