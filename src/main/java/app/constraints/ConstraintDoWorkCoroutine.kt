/*
 * Exposes the worker's suspending e() call as an internal extension function.
 */
package app.constraints

import androidx.work.impl.workers.ConstraintTrackingWorker

internal suspend fun ConstraintTrackingWorker.constraintDoWorkCoroutine() = e()
