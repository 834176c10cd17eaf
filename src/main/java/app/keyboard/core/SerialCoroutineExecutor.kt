package app.keyboard.core

import br.z0_2
import bv.d_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import zw.a_2

/**
 * Runs enqueued tasks one at a time, in enqueue order, on one coroutine.
 */
class SerialCoroutineExecutor(dispatcher: CoroutineDispatcher) {

    /**
     * Unlimited capacity means trySend fails only after the channel is closed.
     */
    private val queue: Channel<Runnable> = Channel(Channel.UNLIMITED)

    init {
        val worker = CoroutineScope(dispatcher + d_2.a())

        worker.launch {
            for (task in queue) {
                // A throwing task is caught so the loop keeps serving later tasks.
                try {
                    task.run()
                } catch (t: Throwable) {
                    z0_2.c(coroutineContext)
                    a_2.a.f(t, "SerialCoroutineExecutor task failed")
                }
            }
        }
    }

    fun enqueue(task: Runnable) {
        val result = queue.trySend(task)
        if (result.isFailure) {
            val cause = if (result.isClosed) result.exceptionOrNull() else null
            throw IllegalStateException(
                "SerialCoroutineExecutor is closed",
                cause,
            )
        }
    }
}
