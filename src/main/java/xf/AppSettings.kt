package xf

import com.ixtebex.settings.SettingsStore
import rd.FeatureId

/** The app's settings as the help-video screen uses them: whether a feature's video was seen. */
class AppSettings private constructor() {
  /** Stored in the local preferences under the feature's key. */
  fun setFeatureSeen(featureId: FeatureId, seen: Boolean) {
    SettingsStore.INSTANCE.localPrefs.edit().putBoolean(featureId.key, seen).apply()
  }

  companion object {
    private val instance = AppSettings()

    @JvmStatic fun getInstance(): AppSettings = instance
  }
}
