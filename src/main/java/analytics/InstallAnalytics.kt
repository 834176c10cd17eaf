/*
 * Runs a one-off install attribution sync. A one-time legacy install event is logged first. Unless
 * settings already report the sync as done, background coroutines fetch the Play Store referrer,
 * three other referrer sources and the advertising ID in parallel. When every fetch has finished
 * and a Play Store referrer is stored, the code logs that referrer, marks the sync and starts the
 * analytics send. The only in-memory state is syncJob, which stops a second call from starting
 * while a sync is active.
 */
package analytics

import tasks.AdvertisingInfo
import app.analytics4.AnalyticsLogger
import android.content.Context
import app.appcontext.AppContextHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.ixtebex.settings.SettingsStore
import app.analytics.AnalyticsEvent
import app.analytics4.AnalyticsLogger as AnalyticsLoggerLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber as Logger
import app.install.referrer.InstallReferrerFetcher
import prefs.PreferenceUtils
import referrer.InstallReferrerCallback
import referrer.PlayStoreReferrerData
import referrer.ReferrerHelper
import referrer.ReferrerStore
import app.analytics3.AnalyticsSender

object InstallAnalytics {

  /**
   * Only isActive is checked, so a finished or cancelled job lets the next call start a fresh
   * sync.
   */
  private var syncJob: Job? = null

  fun sync(context: Context) {
    val settings = SettingsStore.INSTANCE
    // The legacy event fires at most once, and only when the first recorded version code is
    // exactly 11763. The flag is written before the event is logged.
    if (!settings.localPrefs.getBoolean("firebase_install_marked", false) &&
      settings.getFirstAppVersionCode(-1) == 11763) {
      PreferenceUtils.putBoolean(settings.localPrefs, "firebase_install_marked", true)
      AnalyticsLoggerLegacy.logEvent(AnalyticsEvent.INSTALL)
    }

    // Once the sync is done, only the pending send runs and no fetching starts.
    if (settings.isInstallSyncDone()) {
      AnalyticsSender.send()
      return
    }
    // A call made during an active sync returns at once and does not wait for that sync.
    if (syncJob?.isActive == true) {
      Logger.d("Syncing already in progress")
      return
    }
    Logger.d("Syncing started")

    syncJob =
      CoroutineScope(Dispatchers.Default).launch {
        val jobs = listOf(
          async {
            // A referrer stored by an earlier run is reused instead of opening a new connection.
            val res = if (ReferrerStore.hasStoredReferrer()) {
              ReferrerStore.getStoredReferrer()
            } else {
              // Suspends until the continuation is resumed, either by the listener or by the error
              // path below.
              suspendCancellableCoroutine<PlayStoreReferrerData?> { continuation ->
                val client = InstallReferrerClient.newBuilder(context).build()
                val listener = InstallReferrerCallback(client, continuation)
                try {
                  client.startConnection(listener)
                } catch (e: Exception) {
                  Logger.e(e)
                  AppContextHolder.crashLogger.logNonfatal(e)
                  // If the connection cannot start, a fallback tagged START_CONNECTION_ERROR is
                  // stored and returned. If no fallback can be made, the result is null and this
                  // job is cancelled.
                  val errorData = ReferrerHelper.makeFallbackReferrer("START_CONNECTION_ERROR")
                  if (errorData != null) {
                    ReferrerHelper.storeReferrerData(errorData)
                    ReferrerHelper.resumeIfActive(continuation, errorData)
                  } else {
                    ReferrerHelper.resumeIfActive(continuation, null)
                  }
                }
              }
            }
            Logger.d("Completed Playstore data: %s", res)
            // Without Play Store data this job is cancelled, which also stops the sync
            if (res == null) {
              cancel()
            }
          },
          async {
            val dataTask =
              InstallReferrerFetcher(InstallReferrerFetcher.ReferrerSource.FACEBOOK).fetch(context)
            Logger.d("Completed Facebook data: %s", dataTask)
          },
          async {
            val dataTask =
              InstallReferrerFetcher(InstallReferrerFetcher.ReferrerSource.INSTAGRAM).fetch(context)
            Logger.d("Completed Instagram data: %s", dataTask)
          },
          async {
            val dataTask =
              InstallReferrerFetcher(InstallReferrerFetcher.ReferrerSource.FACEBOOK_LITE).fetch(context)
            Logger.d("Completed Facebook Lite data: %s", dataTask)
          },
          async {
            AdvertisingInfo.fetchAdvertisingId(context)
            Logger.d("Completed Advertising ID")
          }
        )
        Logger.d("Waiting for all jobs to complete")
        // awaitAll rethrows if any job failed or was cancelled, so the steps below run only after
        // every fetch has completed normally.
        jobs.awaitAll()
        Logger.d("All jobs completed")

        // Checked again because the referrer, or its fallback, may have been stored during this
        // run.
        if (ReferrerStore.hasStoredReferrer()) {
          AnalyticsLogger.logInstallReferrer()

          val currentSettings = SettingsStore.INSTANCE
          // The flag is set before the send is launched, so later calls take the early return
          // above.
          if (!currentSettings.isInstallSyncDone()) {
            PreferenceUtils.putBoolean(currentSettings.localPrefs, "install_sync_ongoing_or_success", true)
            CoroutineScope(Dispatchers.Default).launch {
              AnalyticsSender.send()
            }
          }
        }
      }
  }
}
