/*
 * Copies the content behind the URI in sourceItem.text into destination and reports the outcome to
 * a callback kept in clipboardStorage.clipLabels under the destination's absolute path. Success
 * passes resultItem to the callback, while any exception deletes the partial file and passes null.
 * The callback lookup runs on the main dispatcher, and both streams are closed on every path.
 */
package app.clipboard

import android.net.Uri
import app.clip.ClipboardModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class CopyMediaClipCoroutine(
    private val clipboardStorage: ClipboardRepository,
    private val sourceItem: ClipboardModel,
    private val destination: File,
    private val resultItem: ClipboardModel,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            timber.log.Timber.d("Copying media clip")
            File(clipboardStorage.context.filesDir, "clipboard_media").mkdir()
            // A null stream is turned into an IOException so it takes the failure path.
            inputStream = clipboardStorage.context.contentResolver.openInputStream(
                Uri.parse(sourceItem.text),
            ) ?: throw IOException()
            outputStream = FileOutputStream(destination)
            val buffer = ByteArray(8192)
            var read = inputStream.read(buffer)
            var fileSize = 0L
            // A negative read marks the end of the stream, and cancelling scope also stops the
            // loop early.
            while (read >= 0 && scope.isActive) {
                outputStream.write(buffer, 0, read)
                fileSize += read
                // 10485760 bytes is 10 × 1024 × 1024; the check comes after the write, so the
                // chunk that reaches the limit is written and then removed by the delete in the
                // catch.
                if (fileSize >= 10485760L) {
                    // Enforce that the file is not larger than 10mb
                    throw IOException()
                }
                read = inputStream.read(buffer)
            }

            // An empty source is treated as a failure instead of being reported as a copy.
            if (fileSize == 0L) {
                throw IOException()
            }
            // Check if label is still stored, if so call the callback and remove it
            withContext(Dispatchers.Main) {
                // If the entry has already been removed, no callback runs.
                if (clipboardStorage.clipLabels.containsKey(destination.absolutePath)) {
                    val onCopied = clipboardStorage.clipLabels.remove(
                        destination.absolutePath,
                    ) as app.keyboard.core.MediaCopyCallback<ClipboardModel?>?
                    onCopied?.accept(resultItem)
                }
            }
        } catch (e: Exception) {
            destination.delete()
            withContext(Dispatchers.Main) {
                val onCopied = clipboardStorage.clipLabels.remove(
                    destination.absolutePath,
                ) as app.keyboard.core.MediaCopyCallback<ClipboardModel?>?
                onCopied?.accept(null)
            }
        } finally {
            try {
                inputStream?.close()
            } catch (ignore: Throwable) {
            }

            try {
                outputStream?.close()
            } catch (ignore: Throwable) {
            }
        }
    }
}
