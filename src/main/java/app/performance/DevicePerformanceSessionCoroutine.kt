package app.performance

import app.core.ImeService
import appconfig.settings.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sampling.LanguageOption

/**
 * Replaces any earlier device-state snapshot on the session with a fresh one.
 */
private suspend fun DevicePerformanceSessionCoroutine(sessionState: SessionState, owner: ImeService) {
    val it = owner.applicationContext
    val collectDeviceState = DeviceInfoCollector.instance.collectDeviceState(it) as org.json.JSONObject
    sessionState.sessionState = collectDeviceState
}

/**
 * The device-performance session of the keyboard (DevicePerformanceAnalytics.startSession): when no
 * session runs, an input view opens one for the sampled share of sessions
 * (device_performance_analytics_sampling_rate, percent). The hardware info is collected once, the
 * device state per session; spans (transliteration) add their timings, and the screen going off
 * sends the session (ScreenStateReceiver, DevicePerformanceUploader.flush).
 */
object DevicePerformanceAnalytics {
    @JvmStatic
    fun startSession(owner: ImeService) {
        if (DevicePerformanceUploader.session != null) return
        if (!LanguageOption.isSessionSampled(AppConfig.getDouble("device_performance_analytics_sampling_rate"))) return
        val sessionState = SessionState()
        DevicePerformanceUploader.session = sessionState
        val scope = CoroutineScope(Dispatchers.IO)
        if (DevicePerformanceUploader.deviceInfo == null) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = StartSessionContinuation(owner, null) as suspend CoroutineScope.() -> Unit)
        }
        DevicePerformanceUploader.sessionJob = scope.launch { DevicePerformanceSessionCoroutine(sessionState, owner) }
    }
}
