package util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Window set-up for pages drawn edge to edge: the content goes behind transparent system bars
 * (the page pads itself by the insets), and the flags pick dark (true) or light (false) bar icons.
 */
object ActivityUtils {
  @JvmStatic
  fun setupWindow(activity: Activity, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = lightStatusBar
    controller.isAppearanceLightNavigationBars = lightNavigationBar
  }
}
