package display

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/** The device's dark mode, as sent with the tiles request and the close-click report. */
object DarkModeUtils {
  /** The system night-mode setting: "yes", "no", "auto" or "custom". */
  @JvmStatic
  fun darkMode(context: Context): String {
    val manager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
    return when (manager?.nightMode) {
      UiModeManager.MODE_NIGHT_YES -> "yes"
      UiModeManager.MODE_NIGHT_NO -> "no"
      UiModeManager.MODE_NIGHT_CUSTOM -> "custom"
      else -> "auto"
    }
  }

  /** Whether the current configuration is night: "yes", "no" or "undefined". */
  @JvmStatic
  fun currentDarkMode(context: Context): String =
    when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_YES -> "yes"
      Configuration.UI_MODE_NIGHT_NO -> "no"
      else -> "undefined"
    }
}
