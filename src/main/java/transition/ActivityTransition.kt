package transition

import android.app.Activity
import com.ixtebex.R

/** The closing animation of the app's full-screen pages (as DiagnosticInfoActivity's finish). */
object ActivityTransition {
  @JvmStatic
  fun applyExitTransition(activity: Activity) {
    @Suppress("DEPRECATION")
    activity.overridePendingTransition(R.anim.no_animation, R.anim.translate_from_right_to_left)
  }
}
