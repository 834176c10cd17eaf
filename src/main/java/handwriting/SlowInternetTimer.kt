package handwriting

import com.ixtebex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Shows the slow internet message in the handwriting view's title once a minute has passed
 * while the scope is still active.
 */
internal class SlowInternetTimer(private val controller: HandwritingController) {
  /**
   * Only the title changes here; callers decide when the message should no longer be shown.
   */
  suspend fun run(coroutineScope: CoroutineScope) {
    // Wait for one minute.
    delay(60000)
    // Skips the title change if the given scope was cancelled during the one-minute wait.
    if (coroutineScope.isActive) {
      controller.binding.titleText.setText(R.string.handwriting_slow_internet)
    }
  }
}
