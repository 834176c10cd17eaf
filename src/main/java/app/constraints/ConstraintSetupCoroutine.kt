/*
 * A top-level suspending function that passes the output data, constraint tracker and work spec to
 * the worker's d method.
 */
package app.constraints

import androidx.work.d_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import i9.m_2
import app.work.y_2

internal suspend fun constraintSetupCoroutine(
    worker: ConstraintTrackingWorker,
    workerOutputData: d_2,
    constraintTracker: m_2,
    workSpec: y_2
) = worker.d(workerOutputData, constraintTracker, workSpec)
