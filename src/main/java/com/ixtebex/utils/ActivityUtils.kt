package com.ixtebex.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Window and navigation helpers of the shortcut screens.
 */
object ActivityUtils {

  /** Opens the system's app-info page of packageName. */
  fun openAppSettings(activity: Activity, packageName: String) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
    activity.startActivity(intent)
  }

  /** Draws behind the system bars, with dark or light bar icons as asked. */
  fun enableEdgeToEdge(activity: Activity, lightSystemBars: Boolean, lightNavigationBar: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    controller.isAppearanceLightStatusBars = lightSystemBars
    controller.isAppearanceLightNavigationBars = lightNavigationBar
  }

  /** Pads root by the system-bar insets, so its content stays clear of the bars. */
  fun applyRootInsets(root: View) {
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
      val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
      insets
    }
  }
}
