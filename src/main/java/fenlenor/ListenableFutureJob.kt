/*
 * Runs a suspend block in the given scope and settles the completer with its result, with
 * cancellation on CancellationException, or with any other error.
 */
package fenlenor

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun <R> listenableFutureJob(
  scope: CoroutineScope,
  block: suspend CoroutineScope.() -> R,
  deferred: CallbackToFutureAdapter.Completer<R>
) {
  try {
    deferred.set(scope.block())
  } catch (e: CancellationException) {
    deferred.setCancelled()
  } catch (e: Throwable) {
    deferred.setException(e)
  }
}
