/*
 * Downloads an emoji font over HTTP, checks it against a fixed MD5 digest, and exposes the result
 * as a typeface on a shared TextPaint. downloadEmojiFontFileIfNeeded is the entry point. It either
 * accepts an already valid file or, while holding a mutex, streams the file to disk through
 * downloadEmojiFontFile and hashes it again. The verification result is stored in local
 * preferences as the expected digest string. loadTypeface reads that value to choose between the
 * downloaded font and Typeface.DEFAULT. emojiFontFileFolder and emojiFontFile are lateinit and
 * must be assigned before any method here runs.
 */
package app.emoji

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import okio.source
import com.ixtebex.settings.SettingsStore
import okio.Buffer
import okio.HashingSource
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object EmojiFontDownload {
  /** Where the emoji font is downloaded from: an address setting, so it can be pointed at another server. */
  var fontUrl: URL = URL("https://cdn.example/emoji/NotoColorEmoji-emojicompat-v16.ttf")
  lateinit var emojiFontFileFolder: File
  lateinit var emojiFontFile: File

  /**
   * Stays Typeface.DEFAULT until loadTypeface finds a verified file it can parse.
   */
  var typeface: Typeface = Typeface.DEFAULT
    private set
  /**
   * Held for the whole download and verification in downloadEmojiFontFileIfNeeded, so concurrent
   * callers write the file one at a time.
   */
  private val downloadMutex = Mutex()
  val textPaint = TextPaint()

  fun isEmojiFontFileValid(): Boolean {
    // A missing file, an empty file or any read error all count as invalid.
    if (!emojiFontFile.exists() || emojiFontFile.length() <= 0L) return false
    val md5 = try {
      HashingSource.md5(emojiFontFile.source()).use { md5Source ->
        Buffer().apply {
          // The digest is computed from the bytes passing through the hashing source, so each
          // complete segment is dropped to keep the buffer from growing with the file.
          while (md5Source.read(this, 8192L) != -1L) {
            val completeSegmentByteCount = completeSegmentByteCount()
            if (completeSegmentByteCount > 0L) {
              skip(completeSegmentByteCount)
            }
          }
          // Discards the last partial segment; only the hash matters.
          if (size > 0L) {
            skip(size)
          }
        }
        md5Source.hash.hex()
      }
    } catch (_: Exception) {
      null
    }
    return md5 == "4404de083a7f5b25115ebb88ae1dc65d"
  }

  @JvmStatic fun isEmojiFontVerified() =
    SettingsStore.INSTANCE.localPrefs.getString("verified_emoji_font_md5", null) == "4404de083a7f5b25115ebb88ae1dc65d"

  fun loadTypeface() {
    val prefs = SettingsStore.INSTANCE.localPrefs
    val verifiedFontMd5 = prefs.getString("verified_emoji_font_md5", null)
    // A ready flag with no stored digest triggers a one-time rehash, and saveVerificationState
    // then removes the flag, so this branch runs at most once.
    if (prefs.getBoolean("is_emoji_font_ready_to_use", false) && verifiedFontMd5 == null) {
      saveVerificationState(isEmojiFontFileValid())
    }
    typeface = if (isEmojiFontVerified()) try {
      Typeface.createFromFile(emojiFontFile)
    } catch (_: Exception) {
      // A file that fails to parse clears verification, and the default typeface is used.
      saveVerificationState(false)
      null
    } ?: Typeface.DEFAULT else Typeface.DEFAULT
    textPaint.typeface = typeface
  }

  private fun saveVerificationState(isVerified: Boolean) {
    SettingsStore.INSTANCE.localPrefs.edit()
      .putString("verified_emoji_font_md5", if (isVerified) "4404de083a7f5b25115ebb88ae1dc65d" else null)
      .remove("is_emoji_font_ready_to_use")
      .apply()
  }

  suspend fun downloadEmojiFontFile(onProgress: suspend (Int, Float, Float) -> Unit) {
    // Clears verification first, so an interrupted download is never treated as verified.
    saveVerificationState(false)
    emojiFontFileFolder.mkdirs()
    val connection = fontUrl.openConnection() as HttpURLConnection
    connection.requestMethod = "GET"
    connection.connect()

    // Get the length of the file to be downloaded
    val fileLength = when {
      // contentLengthLong needs API 24. Either call returns -1 when the length is unknown, which
      // gives 0 percent and 0 MB below.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> connection.contentLengthLong
      else -> connection.contentLength.toLong()
    }

    try {
      connection.inputStream.use { input ->
        val buffer = ByteArray(1024)
        var bytesRead = 0
        var downloaded = 0L
        val fileLengthMb = fileLength.coerceAtLeast(0L) / 1024f / 1024f

        FileOutputStream(emojiFontFile).use { output ->
          while (input.read(buffer).also { bytesRead = it } != -1) {
            // Check if the coroutine is still active
            if (!coroutineContext.isActive) {
              // Leaves the partial file in place, and the caller's ensureActive then throws.
              break
            }

            // For example, 512 KiB downloaded of 2 MiB reports 25, 0.5 and 2.0.
            val downloadedMb = downloaded / 1024f / 1024f
            withContext(Dispatchers.Main) {
              // Update the download progress
              onProgress(
                if (fileLength > 0L) (downloaded * 100f / fileLength).roundToInt() else 0,
                downloadedMb, fileLengthMb
              )
            }

            downloaded += bytesRead
            output.write(buffer, 0, bytesRead)
          }
        }
      }
    } finally {
      connection.disconnect()
      connection.inputStream.close()
    }
  }

  suspend fun downloadEmojiFontFileIfNeeded(
    onProgress: suspend (Int, Float, Float) -> Unit,
    onSuccess: suspend () -> Unit,
    onFailure: suspend () -> Unit
  ) {
    if (isEmojiFontFileValid()) {
      saveVerificationState(true)
      loadTypeface()
      withContext(Dispatchers.Main) { onSuccess() }
    } else {
      downloadMutex.lock()
      try {
        downloadEmojiFontFile(onProgress)
        // Throws if the download was cancelled, which reaches the cancellation branch that deletes
        // the partial file.
        coroutineContext.ensureActive()

        val verificationState = isEmojiFontFileValid()
        saveVerificationState(verificationState)
        loadTypeface()

        if (verificationState) {
          withContext(Dispatchers.Main) { onSuccess() }
        } else {
          withContext(Dispatchers.Main) { onFailure() }
        }
      } catch (e: CancellationException) {
        emojiFontFile.delete()
      } catch (e: Exception) {
        // Network and I/O errors only report failure, because verification was already cleared
        // when the download started.
        withContext(Dispatchers.Main) { onFailure() }
      } finally {
        downloadMutex.unlock()
      }
    }
  }
}
