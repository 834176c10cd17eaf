/*
 * Calling this worker extension always throws IllegalStateException.
 */
package fenlenor

import androidx.work.CoroutineWorker

internal suspend fun CoroutineWorker.foregroundInfoJob(): Any? {
  error("Not implemented")
}
