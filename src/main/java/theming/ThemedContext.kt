package theming

import android.content.Context
import android.content.res.Configuration
import app.ui.extensions.ThemeMode

/**
 * A context whose night mode is forced to LIGHT or DARK, so resources resolve for that mode. The
 * other modes return this context as it is.
 */
fun Context.createThemedContext(themeMode: ThemeMode): Context {
  // The copy is edited so this context's own configuration is left unchanged.
  val configuration = Configuration(resources.configuration)
  configuration.uiMode = when (themeMode) {
    ThemeMode.LIGHT ->
      (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_NO
    ThemeMode.DARK ->
      (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
    else -> return this
  }
  return createConfigurationContext(configuration)
}
