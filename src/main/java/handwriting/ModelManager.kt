/*
 * Downloads, tracks and deletes the ML Kit digital ink model for the "mr-IN" tag, and records its
 * readiness and download time in local preferences. downloadModel checks readiness, network and an
 * in-flight download before asking RemoteModelManager for the model. While that runs,
 * startProgressReporting launches an IO coroutine that estimates progress and posts onReady so the
 * listener can redraw. The success and failure callbacks cancel that coroutine and reset the
 * downloading flag it polls. preloadModelIfNeeded chooses between downloading and deleting based
 * on elapsed days, and deleteModel cancels progress work and clears the stored preferences.
 */
package handwriting

import app.analytics.AnalyticsEvent
import android.content.Context
import android.text.format.DateUtils
import app.appcontext.AppContextHolder
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore.INSTANCE as GlobalSettings
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer
import app.keyboard.core.DeviceUtils
import app.keyboard.core.ThreadChecks.post
import app.inputmode.KeyboardLayout
import app.storage.ElapsedDays
import app.analytics4.AnalyticsLogger.logEvent
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The manager for handwriting model downloading/deleting. The class helps control downloading
 * logic, whether the model is ready to be used or not.
 */
internal class ModelManager(private val context: Context) {

  /** Told when the model is ready (also while a download advances) and when a download fails. */
  interface Listener {
    /**
     * Called when the model is already ready, when a download starts, on each progress tick and
     * when it finishes.
     */
    fun onReady()

    fun onError(errorType: ErrorType)
  }

  enum class ErrorType {
    FAILED_INTERNET,
    FAILED_STORAGE,
    FAILED_INTERNAL
  }

  /**
   * Progress reporting only starts while this is non-null, and deleteModel clears it so no
   * callbacks follow a deletion.
   */
  var listener: Listener? = null
  // The progress percentage of the download.
  @JvmField var downloadProgress: Float = 0F
  // Stays true if downloading model is started.
  @JvmField var downloading = false
  /**
   * Closed and cleared by deleteModel.
   */
  @JvmField var activeDownload: DigitalInkRecognizer? = null
  /**
   * The progress coroutine, cancelled on success, on failure and on deletion.
   */
  private var downloadJob: Job? = null

  /** Starts downloading the model if it has not yet been downloaded. */
  fun downloadModel() {
    if (isModelReady()) {
      listener?.onReady()
      return
    }
    if (!DeviceUtils.isNetworkAvailable(context)) {
      listener?.onError(ErrorType.FAILED_INTERNET)
      return
    }
    // A repeat call during a download starts no second download; it only restarts progress
    // reporting, for example after a new listener is attached.
    if (downloading) {
      startProgressReporting()
      return
    }

    downloading = true
    downloadProgress = 0F
    // Posted so the listener sees the 0% state before the first progress tick.
    post { listener?.onReady() }
    startProgressReporting()
    logEvent(AnalyticsEvent.HANDWRITING_DOWNLOAD_STARTED)
    // ML Kit must be initialized before RemoteModelManager.getInstance is used.
    MlKitContext.initializeIfNeeded(context)
    RemoteModelManager.getInstance()
      .download(getModelIdentifier(), DownloadConditions.Builder().build())
      .addOnSuccessListener { onModelDownloadFinished() }
      .addOnFailureListener { e ->
        downloadJob?.cancel()
        downloading = false
        listener?.onError(
          if (isNetworkError(e)) ErrorType.FAILED_INTERNET else ErrorType.FAILED_INTERNAL
        )
      }
  }

  private fun startProgressReporting() {
    // If no listener set, calling this function has no effect.
    if (listener != null) {
      // Keeps a single progress coroutine running at a time.
      if (downloadJob?.isActive != true) {
        val totalKbSize =
          context.resources.getInteger(R.integer.handwriting_model_total_size_kb).toLong()
        // Holds, per file path, the largest length seen, for the lifetime of this coroutine.
        val fileCache = HashMap<String, Long>()
        downloadJob?.cancel()

        downloadJob = CoroutineScope(Dispatchers.IO).launch {
          while (isActive) {
            if (!downloading) {
              break
            }

            val lastProgress = downloadProgress
            // The first half is simulated at 0.5 every 100 ms, so going from 0 to 50.5 takes 101
            // ticks, about 10 seconds. After that, the real file sizes are polled every 500 ms.
            val delayTime = if (downloadProgress <= 50F) {
              downloadProgress += 0.5F
              100L
            } else {
              var progressPercentage = 0F
              val filePath = File(
                context.filesDir, "mlkit_digital_ink_recognition/shared/datadownload/public"
              )
              if (filePath.exists()) {
                // Keeps the largest size seen for each downloaded file.
                for (the_file in filePath.walkTopDown().filter { it.isFile }) {
                  fileCache[the_file.absolutePath] = max(
                    the_file.length(),
                    fileCache[the_file.absolutePath] ?: 0L
                  )
                }
                // Integer division by 1024 truncates to whole KB. For example, 10,240,000 bytes
                // gives 10000 KB; with a total of 20000 KB that is 50%, so progress becomes 50 +
                // 0.5 × 50 = 75.
                val modelDownloadedKbSize = fileCache.values.sum() / 1024
                val percentage = modelDownloadedKbSize.toFloat() / totalKbSize * 100
                progressPercentage = percentage.coerceIn(0f, 100f)
              }
              downloadProgress = 50F + 0.5F * progressPercentage
              500L
            }
            // Capped at 95 so that only onModelDownloadFinished reports 100.
            if (downloadProgress >= 95) {
              downloadProgress = 95F
            }

            // Progress must only increase.
            downloadProgress = max(downloadProgress, lastProgress)
            post { listener?.onReady() }

            delay(delayTime)
          }
        }
      }
    }
  }

  /**
   * Writing the tag is what makes isModelReady return true afterwards.
   */
  private fun onModelDownloadFinished() {
    GlobalSettings.apply {
      localPrefs.edit()
        .putString("handwriting_model_ready_tag", "mr-IN")
        .putLong("handwriting_model_downloaded_time", System.currentTimeMillis())
        .apply()
    }
    downloadJob?.cancel()
    downloading = false
    downloadProgress = 100F
    listener?.onReady()
  }

  /** Delete the downloaded model. */
  fun deleteModel() {
    // Close any active downloading.
    downloadJob?.cancel()
    activeDownload?.close()
    activeDownload = null
    listener = null
    val model = getModelIdentifier()
    MlKitContext.initializeIfNeeded(context)
    // A NullPointerException here is logged as nonfatal, and the preferences are still cleared
    // below.
    try {
      RemoteModelManager.getInstance().deleteDownloadedModel(model)
    } catch (e: NullPointerException) {
      AppContextHolder.crashLogger.logNonfatal(Exception("Failed to delete model", e))
    }
    GlobalSettings.localPrefs.edit()
      .remove("handwriting_model_ready_tag")
      .remove("handwriting_model_downloaded_time").apply()
  }

  /**
   * Within the first 14 days, downloads the model unless preloading is disabled by the user.
   * After that, deletes a downloaded model that is at least 14 days old if handwriting is not the
   * default layout and has never been used.
   */
  fun preloadModelIfNeeded() {
    val retentionStartTime = GlobalSettings.retentionStartTime
    // A value of -1 means no start time is recorded; since -1 is below 14, that case counts as the
    // first period and leads to a download.
    val loadTime = if (retentionStartTime == -1L) -1L else ElapsedDays.daysSince(
      retentionStartTime,
      DateUtils.DAY_IN_MILLIS
    )
    if (loadTime < 14) {
      val isDisabled = GlobalSettings.localPrefs.getBoolean(
        "handwriting_model_dont_preload",
        false
      )
      if (!isDisabled) {
        downloadModel()
      }
      return
    } else if (GlobalSettings.defaultInputLayout == KeyboardLayout.HANDWRITING) {
      return
    }
    val hasVisited =
      GlobalSettings.localPrefs.getBoolean("handwriting_used", false)
    // is model ready
    if (!hasVisited && isModelReady()) {
      val lastDownloadTimestamp = GlobalSettings.localPrefs.getLong(
        "handwriting_model_downloaded_time", -1L
      )
      // A missing timestamp counts as old enough to delete.
      if (lastDownloadTimestamp == -1L ||
        ElapsedDays.daysSince(
          lastDownloadTimestamp,
          DateUtils.DAY_IN_MILLIS
        ) >= 14
      ) {
        deleteModel()
      }
    }
  }

  companion object {
    /**
     * Returns true if the model has been downloaded. Migrates the old 'handwriting_model_ready'
     * boolean preference.
     */
    fun isModelReady(): Boolean {
      // When a tag is stored, it alone decides the result; any tag other than "mr-IN" returns
      // false.
      val loadLocalTag = GlobalSettings.localPrefs.getString(
        "handwriting_model_ready_tag",
        null
      )
      if (loadLocalTag != null) {
        return "mr-IN" == loadLocalTag
      }
      val loadBoolean: Boolean =
        GlobalSettings.localPrefs.getBoolean("handwriting_model_ready", false)
      // Migrates the old boolean. The timestamp is set to now, so preload deletion waits another
      // 14 days.
      if (loadBoolean) {
        GlobalSettings.localPrefs.edit()
          .remove("handwriting_model_ready")
          .apply()
        GlobalSettings.localPrefs.edit()
          .putString("handwriting_model_ready_tag", "mr-IN")
          .putLong(
            "handwriting_model_downloaded_time",
            System.currentTimeMillis()
          )
          .apply()
      }
      return loadBoolean
    }

    /**
     * Checks if given expection is connected to a network issue.
     */
    fun isNetworkError(ex: Exception): Boolean {
      // SocketException and SocketTimeoutException are both IOException subclasses. Any other
      // exception counts as a network error if its message holds one of the two markers, or if its
      // cause does; the check recurses through causes until it reaches one that is not an
      // Exception.
      return when (ex) {
        is SocketException,
        is SocketTimeoutException,
        is IOException -> {
          true
        }
        else -> {
          if (ex.message?.contains("NETWORK_ERROR") == true || ex.message?.contains("UNKNOWN_IO_ERROR") == true) {
            true
          } else {
            (ex.cause as? Exception)?.let { isNetworkError(it) } ?: false
          }
        }
      }
    }

    @JvmField var instance: ModelManager? = null

    @JvmStatic fun getModelIdentifier(): DigitalInkRecognitionModel {
      // The !! throws if ML Kit returns no identifier for this tag.
      val identifier = DigitalInkRecognitionModelIdentifier.fromLanguageTag("mr-IN")!!
      return DigitalInkRecognitionModel.builder(identifier).build()
    }
  }
}
