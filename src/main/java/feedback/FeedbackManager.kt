package feedback

import android.view.HapticFeedbackConstants
import android.view.View

/** Touch feedback for the app's screens. */
class FeedbackManager private constructor() {
  /** A short vibration on the tapped view, as for a key press. */
  fun performHapticFeedback(view: View) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
  }

  companion object {
    private val instance = FeedbackManager()

    @JvmStatic fun getInstance(): FeedbackManager = instance
  }
}
