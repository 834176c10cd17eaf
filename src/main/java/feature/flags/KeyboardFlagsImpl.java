/*
 * Answers keyboard feature questions from three sources: remote app config booleans, the session
 * cache and the user's keyboard settings. Some flags combine several of these sources.
 */
package feature.flags;

import appconfig.settings.AppConfig;

import appconfig.settings.SessionCache;

import app.voice.capabilities.VoiceCapabilities;

import com.ixtebex.settings.SettingsStore;

import language.layout.LayoutPredictorUtils;

/**
 * Implementation of {@link KeyboardFlags} that reads the app config, the session cache and the
 * keyboard settings.
 */
public final class KeyboardFlagsImpl implements KeyboardFlags {

  // Shared instance; assigned outside this class.
  public static KeyboardFlagsImpl instance;

  @Override
  public boolean isNextWordEnabled() {
    // Comes from the session cache, not AppConfig, so it follows whatever value the session stored
    // under this key.
    return SessionCache.getCachedBoolean("native_next_word_enabled");
  }

  @Override
  public boolean isNativeSuggestionEnabled() {
    // All three conditions must hold; && stops at the first false one, so a NONE predictor type
    // skips the capability and settings lookups.
    return LayoutPredictorUtils.predictorType() != LayoutPredictorUtils.PredictorType.NONE
            && VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT)
            && SettingsStore.INSTANCE.keyboardSettings.smartPrediction;
  }

  @Override
  public boolean isOfflineT13nEnabled() {
    return AppConfig.getBoolean("offline_t13n");
  }

  public boolean isInplaceTransliterationEnabled() {
    // True only when offline_t13n is also on, so this can never be true while isOfflineT13nEnabled
    // is false.
    return AppConfig.getBoolean("offline_t13n") && AppConfig.getBoolean("enable_inplace_transliteration_v2");
  }

  public boolean isNativeSuggestionSettingEnabled() {
    // Reads only the user setting, so it can be true while isNativeSuggestionEnabled is false.
    return SettingsStore.INSTANCE.keyboardSettings.smartPrediction;
  }
}
