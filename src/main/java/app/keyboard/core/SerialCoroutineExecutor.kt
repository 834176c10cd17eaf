/*
 * Runs submitted Runnables one at a time, in submission order, on a single coroutine launched on
 * the given dispatcher and fed by an unbounded channel. A failing task is logged and the loop
 * moves on to the next one. enqueue throws IllegalStateException when the channel refuses a task.
 */
package app.keyboard.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

class SerialCoroutineExecutor(dispatcher: CoroutineDispatcher) {

    private val queue: Channel<Runnable> = Channel(Channel.UNLIMITED)

    init {
        val worker = CoroutineScope(dispatcher + SupervisorJob())

        worker.launch {
            for (task in queue) {
                try {
                    task.run()
                } catch (t: Throwable) {
                    // If the worker coroutine was cancelled, this rethrows the cancellation and
                    // ends the loop instead of logging it as an ordinary task failure.
                    coroutineContext.ensureActive()
                    Timber.e(t, "SerialCoroutineExecutor task failed")
                }
            }
        }
    }

    fun enqueue(task: Runnable) {
        val result = queue.trySend(task)
        if (result.isFailure) {
            // The close cause is attached only when the failure comes from a closed channel.
            val cause = if (result.isClosed) result.exceptionOrNull() else null
            throw IllegalStateException(
                "SerialCoroutineExecutor is closed",
                cause,
            )
        }
    }
}
