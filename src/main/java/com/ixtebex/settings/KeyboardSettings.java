/*
 * Builds a per-editor snapshot of keyboard behaviour from SharedPreferences, resources, the device
 * configuration and the current input field. Constructing it also picks the active input layout
 * through LanguageModeController's static state. The constructor reads each option once, moves the
 * legacy size index over to a float multiplier and decodes the stored theme id. It also starts
 * filling appWorkarounds with the target app's package info, either at once from PackageInfoCache
 * or through a background loader. isWordCharacter and canShowSuggestions combine these fields with
 * whatever layout mode is current when they are called, and targetsLegacySdk answers from whatever
 * package info appWorkarounds holds at that moment.
 */
package com.ixtebex.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;

import async.TimedCache;
import app.voice.capabilities.VoiceCapabilities;
import com.ixtebex.R;
import com.ixtebex.themes.Theme;
import com.ixtebex.themes.ThemeRegistry;
import com.ixtebex.translation.TranslationDialog;
import app.fonts2.FontStore;
import app.haptics.HapticFeedbackHelper;
import app.keyboard.mode.InputFieldInfo;
import app.keyboard.mode.KeyboardConfig;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import language.layout.LayoutPredictorUtils;
import keyboard.state.SuggestionEngine;
import app.pkginfo.PackageInfoCache;
import app.pkginfo.PackageInfoHolder;
import app.pkginfo.PackageInfoLoader;
import app.keyboard.core.BackgroundExecutor;
import app.text.CharFilter;
import app.voice2.VoiceRecognitionLanguage;

import java.util.Locale;

/** Reflects user preferences for the current keyboard. */
public final class KeyboardSettings {
  public final Locale locale;
  public final KeyboardConfig editorInfo;
  public final InputFieldInfo inputState;
  /** The home page: on while the field is its try-it field (the homeInputLayoutSelector option). */
  public final HomePage homePage;

  public final boolean autoCapitalize;

  /** Characters after which voice typing starts with a capital: the sentence terminators. */
  public final java.util.Set<Character> autoCapTriggers =
      new java.util.HashSet<>(java.util.Arrays.asList('.', '?', '!', '\u0964'));
  public boolean doubleSpacePeriod;
  public final boolean popupOnLongPress;

  public final long defaultLongPressDelay;
  // Delay after which a press is registered as a long press.
  public int longPressTimeout;

  public boolean hasSoftKeyboard;

  public boolean vibrateEnabled;
  public boolean soundEnabled;

  public int vibrateLevel;
  public int soundLevel;
  public float keyboardSizeMultiplier;
  public float keyFontSizeMultiplier;

  public boolean revertWord;
  public boolean insertSpace;
  public boolean autoReplace;
  public boolean smartPrediction;

  public final boolean gestureInputEnabled;
  public VoiceRecognitionLanguage voiceTypingLanguage;
  public boolean keyBorders;
  public Theme theme;
  public boolean emojiRow;
  public boolean spaceTrackPadEnabled;
  // 1 shows affiliate links that match the text before the cursor; any other value keeps them off.
  public int affiliateSuggestionsMode;
  public boolean deleteSwipeEnabled;
  public final int orientation;
  /**
   * Per-instance cache for the target app's PackageInfoHolder; targetsLegacySdk reads it back with
   * get(5L).
   */
  public final TimedCache appWorkarounds;

  /**
   * inputState may be null; then every field-derived flag below is false, so canShowSuggestions,
   * the emoji row and double-space period all end up off.
   */
  public KeyboardSettings(
      Context context,
      SharedPreferences prefs,
      Resources res,
      KeyboardConfig editorInfo,
      InputFieldInfo inputState) {
    this.locale = res.getConfiguration().locale;
    this.editorInfo = editorInfo;
    this.inputState = inputState;
    this.homePage = new HomePage(inputState != null && inputState.isHomeLayoutSelector);

    autoCapitalize = prefs.getBoolean("auto_cap", true);
    boolean popupDefault = res.getBoolean(R.bool.popup_default_on);
    // The user's popup toggle counts only when the resource allows toggling; otherwise the
    // resource default wins whatever is stored.
    popupOnLongPress =
        res.getBoolean(R.bool.allow_popup_prefs_toggling)
            ? prefs.getBoolean("popup_on", popupDefault)
            : popupDefault;
    defaultLongPressDelay = res.getInteger(R.integer.config_long_press_key_timeout);
    Configuration configuration = res.getConfiguration();
    // True only when the configuration reports physical keys that are not hidden; a device with no
    // keys, or with its keyboard hidden, gives false.
    hasSoftKeyboard =
        (configuration.keyboard != Configuration.KEYBOARD_NOKEYS
            && configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES);

    longPressTimeout = prefs.getInt("longpress_timeout", res.getInteger(R.integer.longpress_delay));

    parseFloatResource(res);

    gestureInputEnabled = prefs.getBoolean("gesture_input_enabled", true);

    // While TranslationDialog.isActive the layout mode is left untouched; otherwise the stored
    // Manglish flag and default layout are applied first and may be overridden below.
    if (!TranslationDialog.isActive) {
      boolean isTextInput = inputState != null && inputState.isTextInput;
      boolean hasNativeLayout = FontStore.fontsLoaded;
      boolean allowCorrections = inputState != null && inputState.allowCorrections;
      boolean useSuggestionLayout = inputState != null && inputState.suggestionsEnabledLayoutOnly;
      boolean needsSuggestions = inputState != null && inputState.needsSuggestions;
      boolean strictLatin = inputState != null && inputState.strictLatin;

      SettingsStore settingsStore = SettingsStore.INSTANCE;
      LanguageModeController.setManglish(settingsStore.isManglishMode());
      KeyboardLayout defaultInputLayout = settingsStore.getDefaultInputLayout();
      LanguageModeController.setMode(defaultInputLayout);
      // Overrides apply only to fields that are not text input, which includes a null inputState;
      // e.g. with no inputState and no loaded fonts every flag is false, so with a LATIN default
      // no branch changes the stored mode.
      if (!isTextInput) {
        // Loaded fonts or a strict-Latin field force LATIN with Manglish off, ahead of every other
        // check.
        if (hasNativeLayout || strictLatin) {
          LanguageModeController.setMode(KeyboardLayout.LATIN);
          LanguageModeController.setManglish(false);
        } else if (KeyboardLayout.Companion.defaultLayout() == KeyboardLayout.LATIN) {
          if (needsSuggestions) {
            LanguageModeController.setMode(KeyboardLayout.Companion.defaultLayout());
            LanguageModeController.setManglish(false);
          } else if (useSuggestionLayout) {
            if (!LanguageModeController.currentMode.hasSuggestions()) {
              LanguageModeController.setMode(KeyboardLayout.Companion.defaultLayout());
              LanguageModeController.setManglish(true);
            }
          } else if (allowCorrections
              && KeyboardLayout.Companion.defaultLayout() == KeyboardLayout.LATIN) {
            LanguageModeController.setMode(KeyboardLayout.LATIN);
            LanguageModeController.setManglish(false);
          }
        }
      }
    }

    vibrateEnabled = prefs.getBoolean("vibrate", true);
    soundEnabled = prefs.getBoolean("sound", false);

    vibrateLevel = prefs.getInt("vibrate_level", HapticFeedbackHelper.hapticMode);
    soundLevel = prefs.getInt("sound_level", 50);
    float multiplier;
    if (prefs.contains("keyboard_size")) {
      // Converts the legacy size index into a size multiplier.
      int oldProgress = prefs.getInt("keyboard_size", 1);
      // Index 0, 2 and 3 give 0.9, 1.12 and 1.23; 1 or any unknown index gives 1.0, the same tiers
      // TieredSeekBarModel spans.
      switch (oldProgress) {
        case 0:
          multiplier = 0.9F;
          break;
        case 2:
          multiplier = 1.12F;
          break;
        case 3:
          multiplier = 1.23F;
          break;
        default:
          multiplier = 1.0F;
      }
      // The old key is removed in the same edit that writes the float, so later constructions take
      // the else branch and the conversion happens once.
      prefs.edit().remove("keyboard_size").putFloat("keyboard_size_multiplier", multiplier).apply();
    } else {
      // With nothing stored, the default is the seek-bar setting's own scale.
      multiplier =
          prefs.getFloat(
              "keyboard_size_multiplier",
              SeekBarSettings.getSeekBarSetting("keyboard_size_multiplier").getScale());
    }
    keyboardSizeMultiplier = multiplier;

    keyFontSizeMultiplier =
        prefs.getFloat(
            "key_font_size_multiplier",
            SeekBarSettings.getSeekBarSetting("key_font_size_multiplier").getScale());

    revertWord = prefs.getBoolean("revert_word", false);
    insertSpace = prefs.getBoolean("insert_space", true);
    autoReplace = prefs.getBoolean("auto_replace", true);
    smartPrediction = prefs.getBoolean("smart_prediction", true);

    prefs.getBoolean("number_row", false);
    prefs.getBoolean("long_press_for_symbols", false);

    // Without native voice typing the language is always ENGLISH; with it, the stored mode is
    // used, except that ROMANIZED falls back to ENGLISH in search fields.
    if (!VoiceCapabilities.isCapabilityEnabled(
        VoiceCapabilities.Capability.NATIVE_VOICE_TYPING)) {
      voiceTypingLanguage = VoiceRecognitionLanguage.ENGLISH;
    } else {
      voiceTypingLanguage = SettingsStore.INSTANCE.getVoiceMode();
      if (voiceTypingLanguage == VoiceRecognitionLanguage.ROMANIZED
          && inputState != null
          && inputState.isSearchField) {
        voiceTypingLanguage = VoiceRecognitionLanguage.ENGLISH;
      }
    }

    keyBorders = prefs.getBoolean("key_border", true);

    {
      // The stored theme id is Base64 text, decoded to bytes and turned into a string with the
      // platform default charset; an unset preference passes null to findTheme.
      String themeSelected = prefs.getString("theme_selected", null);
      String packageId;
      if (themeSelected == null) {
        packageId = null;
      } else {
        packageId =
            new String(Base64.decode(themeSelected, Base64.DEFAULT));
      }
      theme = ThemeRegistry.findTheme(packageId);
    }

    emojiRow = false;
    // The emoji row is possible only on a non-null field that disallows corrections and outside
    // landscape; its value comes from SettingsStore's prefs rather than the prefs argument,
    // defaulting to true.
    if (inputState != null
        && !inputState.allowCorrections
        && res.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
      emojiRow = SettingsStore.INSTANCE.prefs.getBoolean("emoji_row", true);
    }

    spaceTrackPadEnabled = prefs.getBoolean("pref_space_track_pad", true);
    affiliateSuggestionsMode = prefs.getInt("affiliate_suggestions_mode", 1);
    deleteSwipeEnabled = prefs.getBoolean("pref_delete_swipe", true);
    // Captured once, so a later rotation is seen only by a new KeyboardSettings.
    orientation = res.getConfiguration().orientation;
    appWorkarounds = new TimedCache("AppWorkarounds");

    // Double-space period needs both the preference and a private-layout field; without inputState
    // it is false.
    if ((inputState != null)) {
      String targetApp = inputState.targetApp;
      if (prefs.getBoolean("pref_key_use_double_space_period", false)
          && inputState.isPrivateLayout) {
        doubleSpacePeriod = true;
      } else {
        doubleSpacePeriod = false;
      }
      // A null targetApp skips the cache lookup and goes straight to the background loader.
      PackageInfo pkgInfo =
          (targetApp != null) ? PackageInfoCache.cache.get(targetApp) : null;
      // A cache hit fills appWorkarounds synchronously; on a miss the loader gets the application
      // context and this instance's appWorkarounds, so the background task does not hold on to the
      // passed context.
      if (pkgInfo != null) {
        appWorkarounds.set(new PackageInfoHolder(pkgInfo));

      } else {
        // Not cached yet: load the package info in the background.
        BackgroundExecutor.DEFAULT_RUNNER.execute(
            new PackageInfoLoader(context.getApplicationContext(), targetApp, appWorkarounds));
      }
    } else {
      doubleSpacePeriod = false;
    }
  }

  /** Whether the keyboard serves the home page's try-it field, where the layout picked there reaches it. */
  public static final class HomePage {
    public final boolean enabled;

    public HomePage(boolean enabled) {
      this.enabled = enabled;
    }
  }

  /**
   * Reads a float from a string array at the index given by an integer resource; the names
   * "floatMaxValue" and "floatNegativeInfinity" stand for those float values.
   */
  public static float parseFloatResource(Resources resources) {
    // Example: key 2 with map entries "0.9", "1.0", "1.12" returns 1.12; a negative key, a key
    // past the end, or text that Float.parseFloat rejects all end at Float.MAX_VALUE.
    int floatMapKey = resources.getInteger(R.integer.keyboard_size_multiplier);
    String[] keyboardSizeFloatMap = resources.getStringArray(R.array.keyboard_size_multiplier_map);
    if (floatMapKey >= 0) {
      try {
        if (floatMapKey < keyboardSizeFloatMap.length) {
          String value = keyboardSizeFloatMap[floatMapKey];
          if ("floatMaxValue".equals(value)) {
            return Float.MAX_VALUE;
          }
          if ("floatNegativeInfinity".equals(value)) {
            return Float.NEGATIVE_INFINITY;
          }
          return Float.parseFloat(value);
        }
      } catch (NumberFormatException e) {
        // Falls back to the maximum value below.
      }
    }
    return Float.MAX_VALUE;
  }

  /**
   * The letter test uses the native layout's letter set only while NATIVE_LAYOUT is current and
   * SuggestionEngine reports a native layout, and Character.isLetter otherwise; word connectors
   * from editorInfo and Unicode combining spacing marks always count. Because the mode is read at
   * call time, the same code point can give different answers after a layout switch.
   */
  public final boolean isWordCharacter(int codePoint) {
    return (LanguageModeController.currentMode == KeyboardLayout.NATIVE_LAYOUT
                && SuggestionEngine.hasNativeLayout
            ? CharFilter.isLayoutLetter(codePoint, LayoutPredictorUtils.flavorLayoutId())
            : Character.isLetter(codePoint))
        || editorInfo.isWordConnector(codePoint)
        || (Character.COMBINING_SPACING_MARK == Character.getType(codePoint));
  }

  /**
   * False for a null inputState, for fields that do not ask for suggestions, and whenever the mode
   * current at call time is HANDWRITING.
   */
  public final boolean canShowSuggestions() {
    return inputState != null
        && inputState.showSuggestions
        && LanguageModeController.currentMode != KeyboardLayout.HANDWRITING;
  }

  /**
   * Whether the target app's package info is known and it targets an SDK version below 16.
   */
  public final boolean targetsLegacySdk() {
    // Gives false while appWorkarounds holds nothing, e.g. after a cache miss before anything is
    // stored; each null along the chain gives false rather than throwing.
    PackageInfoHolder liveInfo = (PackageInfoHolder) appWorkarounds.get(5L);
    return (liveInfo != null
        && liveInfo.packageInfo != null
        && liveInfo.packageInfo.applicationInfo != null
        && liveInfo.packageInfo.applicationInfo.targetSdkVersion < 16);
  }
}
