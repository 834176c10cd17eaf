package sa

import appconfig.settings.AppConfig

/** Reads a boolean remote-config flag (AppConfig, with its local override). */
object FeatureFlags {
  @JvmStatic fun isEnabled(key: String): Boolean = AppConfig.getBoolean(key)
}
