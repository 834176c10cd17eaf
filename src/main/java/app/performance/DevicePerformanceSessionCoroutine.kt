package app.performance

import app.core.ImeService

/**
 * Replaces any earlier device-state snapshot on the session with a fresh one.
 */
private suspend fun DevicePerformanceSessionCoroutine(sessionState: DevicePerformanceSessionState, owner: ImeService) {
    val it = owner.applicationContext
    val collectDeviceState = DeviceInfoCollector.collectDeviceState(it)
    sessionState.sessionState = collectDeviceState
}
