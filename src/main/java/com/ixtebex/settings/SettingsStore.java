/*
 * Holds keyboard settings in one process-wide instance and reads and writes two SharedPreferences
 * files. prefs holds user-facing settings such as theme, emoji row, voice mode, recents and
 * clipboard lists. localPrefs holds device-local data such as the installation id, prompt markers
 * and install source. Several getters migrate legacy keys when they read them, deleting the old
 * key and writing the new one, so the first call after an upgrade has side effects. The fields
 * prefs, localPrefs, resources and environment are read as they stand, so they must be assigned
 * before init runs. init builds the in-memory KeyboardSettings, and the setters then keep it in
 * step with the stored values while logging analytics.
 */
package com.ixtebex.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import app.analytics.AnalyticsEvent;
import appconfig.settings.AppConfig;
import app.appcontext.AppContextHolder;
import app.voice.capabilities.VoiceCapabilities;
import app.clip.ClipboardModel;
import com.ixtebex.R;
import com.ixtebex.themes.Theme;
import com.ixtebex.themes.ThemeRegistry;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;
import app.keyboard.core.RomDetector;
import prefs.PreferenceCounter;
import logging.EventLogger;
import app.feedback.KeyFeedbackPlayer;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import language.layout.KeyboardLayoutVariant;
import app.logging.CrashLogger;
import app.keyboard.mode.InputFieldInfo;
import app.keyboard.mode.KeyboardConfig;
import prefs.PreferenceUtils;
import com.google.gson.reflect.TypeToken;
import prefs.PreferenceWriter;
import kotlin.text.StringsKt;
import app.analytics4.AnalyticsLogger;
import app.voice2.VoiceRecognitionLanguage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Central store for keyboard settings, backed by two SharedPreferences files.
 */
@SuppressLint("StaticFieldLeak")
public final class SettingsStore {

    /**
     * The only instance, because the constructor is private; every static helper here goes through
     * it.
     */
    public static final SettingsStore INSTANCE = new SettingsStore();

    public Context context;
    public Resources resources;
    /**
     * User-facing settings file; the setters write here and getActiveTheme reads
     * high_contrast_mode from it.
     */
    public SharedPreferences prefs;
    /**
     * Device-local file holding ids, prompt markers, timestamps and install-source data.
     */
    public SharedPreferences localPrefs;
    /**
     * In-memory mirror of the settings, created by init; setters change both this object and the
     * stored value.
     */
    public KeyboardSettings keyboardSettings;
    /**
     * Lets getActiveTheme swap a dark theme for the default pair while the system is in night
     * mode.
     */
    public boolean followSystemDark;
    public String cachedToken = null;
    public String cachedValue = null;
    public String cachedAdvertisingId = "";
    /**
     * Cache for getAndroidId; a null or empty value makes the next call read it again.
     */
    public String androidId;
    public String miuiVersionName;
    public String miOsVersionCode;
    public boolean isMiuiV12;
    /** Name and version of the device's custom ROM, empty when the manufacturer has none listed. */
    public String customRomVersion = RomDetector.detectRomName();
    /** Id of the current keyboard session, set when a keyboard session starts. */
    public String keyboardSessionUuid;
    /** Feature switches read by the keyboard panels; nothing in the app turns them on yet. */
    public final Config config = new Config();

    /**
     * Holder for the features switches, reachable through the config field.
     */
    public static final class Config {
        public final Features features = new Features();
    }

    public static final class Features {
        /** Send text through the system share sheet instead of typing it into the field. */
        public boolean gingerEditorOn;
    }
    /**
     * Passed unchanged into KeyboardSettings by init.
     */
    public KeyboardConfig environment;
    /**
     * Cleared by reportInstallSource once the install source has been stored.
     */
    public boolean installSourceDirty;
    /**
     * Result of getWebViewVersionCode, null until the first lookup; -1 is also cached, so a failed
     * lookup is never retried.
     */
    public Long webViewVersionCache = null;

    /**
     * Stores the installer and initiating package names in localPrefs and copies the installer
     * name into the crash reporter as install_source.
     */
    public static void reportInstallSource() {
        String installerPackage = null;
        String initiatingPackage = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            try {
                InstallSourceInfo sourceInfo = INSTANCE.context.getPackageManager()
                    .getInstallSourceInfo(INSTANCE.context.getPackageName());
                installerPackage = sourceInfo.getInstallingPackageName();
                initiatingPackage = sourceInfo.getInitiatingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                installerPackage = INSTANCE.context.getPackageManager().getInstallerPackageName(INSTANCE.context.getPackageName());
            }
        } else {
            installerPackage = INSTANCE.context.getPackageManager().getInstallerPackageName(INSTANCE.context.getPackageName());
        }

        SharedPreferences.Editor editor = INSTANCE.localPrefs.edit();
        editor.putString("installer_package_name", installerPackage != null ? installerPackage : "side_loaded");
        editor.putString("install_initiating_package_name", initiatingPackage != null ? initiatingPackage : "unknown");
        editor.apply();
        INSTANCE.installSourceDirty = false;
        // apply updates the in-memory map right away, so this read returns the value just written
        // and not an older one.
        String lastKnownName = INSTANCE.localPrefs.getString("installer_package_name", null);
        CrashLogger crashLogger = AppContextHolder.crashLogger;
        // An empty stored name is reported as unknown.
        String installSource = lastKnownName != null && !lastKnownName.isEmpty() ? lastKnownName : "unknown";
        crashLogger.crashlytics.setCustomKey("install_source", installSource);
    }

    /**
     * Plays key feedback on the given view: a haptic pulse, then sound id 0 at the configured
     * sound level.
     */
    public static void attachView(View keyboardView) {
        KeyFeedbackPlayer.INSTANCE.performKeyHaptic(keyboardView);
        KeyFeedbackPlayer.INSTANCE.playKeySound(0, KeyFeedbackPlayer.INSTANCE.settings.soundLevel);
    }

    private SettingsStore() {
    }

    public void saveLastActiveTime() {
        localPrefs.edit().putLong("last_active_at", System.currentTimeMillis()).apply();
    }

    public void markPrompted(String promptKey) {
        // The same constant is what isSettingMarked compares against, so a key written here counts
        // as marked.
        PreferenceCounter.setCounter(localPrefs, promptKey, 11763);
    }

    public void putTrueFlag(String key) {
        PreferenceUtils.putBoolean(localPrefs, key, true);
    }

    /**
     * When the resource flag skip_keyboard_scale_pref is set, the user's size multiplier is
     * ignored and the scale is fixed at 0.8.
     */
    public float getKeyScale(Resources res) {
        if (res.getBoolean(R.bool.skip_keyboard_scale_pref)) {
            return 0.8f;
        } else {
            return keyboardSettings.keyboardSizeMultiplier;
        }
    }

    public void setEmojiRow(boolean isOn) {
        AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "emoji_row", String.valueOf(isOn));
        AnalyticsLogger.logEventWithTarget(AnalyticsEvent.EMOJI_ROW_SETTING_CHANGED, String.valueOf(isOn));
        PreferenceUtils.putBoolean(prefs, "emoji_row", isOn);
        keyboardSettings.emojiRow = isOn;
    }

    public void setKeyBorder(boolean on) {
        // The flag is set before the theme name is built, so the logged name shows the new state;
        // for example a theme named Dark with borders on is logged as Dark-bordered.
        keyboardSettings.keyBorders = on;

        AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "key_border", String.valueOf(on));
        AnalyticsLogger.logEvent(on ? AnalyticsEvent.KEY_BORDER_ENABLED : AnalyticsEvent.KEY_BORDER_DISABLED);
        // This may return the high-contrast theme instead of the user's selected theme when
        // high-contrast mode is on.
        Theme theme = getActiveTheme();
        String modifiedName = theme.getDisplayName() + (keyboardSettings.keyBorders ? "-bordered" : "");
        EventLogger.logEvent(AnalyticsEvent.THEME_CHANGED, new String[]{"name", modifiedName});
        PreferenceUtils.putBoolean(prefs, "key_border", on);
    }

    public void setHighContrastMode(boolean enable) {
        // Because of this early return, setTheme can call here every time without logging
        // duplicate events.
        if (prefs.getBoolean("high_contrast_mode", false) == enable) {
            // No change.
            return;
        }
        AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "high_contrast_mode", String.valueOf(enable));
        AnalyticsLogger.logEventWithTarget(AnalyticsEvent.HIGH_CONTRAST_MODE_SETTING_CHANGED, String.valueOf(enable));
        PreferenceUtils.putBoolean(prefs, "high_contrast_mode", enable);
    }

    public void setRecents(ArrayList<Long> recents) {
        // Stores the list as a JSON array under last_consumed_recents_v2, the key that getRecents
        // reads back.
        TypeToken<ArrayList<Long>> typeToken = new RecentsSaveType();
        prefs.edit()
            .putString("last_consumed_recents_v2", GsonHolder.gson.toJson(recents, typeToken.getType()))
            .apply();
    }

    /**
     * Records which input method the user had before this keyboard, once on the first call or
     * again when force is true. Every call logs the stored value.
     */
    public void updatePreviousKeyboard(boolean force) {
        if (localPrefs.getString("previous_keyboard", null) == null || force) {
            String defaultInputMethod = DeviceUtils.getDefaultInputMethodPackage(context);

            // Default to UNKNOWN current input method for the keyboard.
            if (defaultInputMethod == null || defaultInputMethod.equals(context.getPackageName())) {
                defaultInputMethod = "UNKNOWN";
            }

            String previousKeyboardSubType = DeviceUtils.getCurrentInputMethodSubtypeName(context, defaultInputMethod);
            PreferenceWriter.putString(localPrefs, "previous_keyboard", defaultInputMethod);
            // The name is read back from storage, so what gets logged is the stored value.
            String previousKeyboard = localPrefs.getString("previous_keyboard", null);
            // Logged value is capped at 36 characters.
            AnalyticsLogger.logSettingChange("previous_keyboard",
                previousKeyboard.length() > 36 ? previousKeyboard.substring(0, 36) : previousKeyboard);
            PreferenceWriter.putString(localPrefs, "previous_keyboard_subtype", previousKeyboardSubType);
        } else {
            String previousKeyboard = localPrefs.getString("previous_keyboard", null);
            AnalyticsLogger.logSettingChange("previous_keyboard",
                previousKeyboard.length() > 36 ? previousKeyboard.substring(0, 36) : previousKeyboard);
        }
    }

    /**
     * Applies a theme in memory, logs it, and persists it in one of two ways depending on its id
     * prefix. After that, high-contrast mode is turned on or off to match.
     */
    public void setTheme(Theme theme) {
        keyboardSettings.theme = theme;
        String themeName = theme.getDisplayName() + (keyboardSettings.keyBorders ? "-bordered" : "");
        AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "ThemeSelected", themeName);
        AnalyticsLogger.logItemEvent(AnalyticsEvent.THEME_CHANGED, null, themeName);
        EventLogger.logEvent(AnalyticsEvent.THEME_CHANGED, new String[]{"name", themeName});

        // Ordinary theme ids are stored Base64-encoded under theme_selected, so any reader of that
        // key must decode it.
        if (!StringsKt.startsWith(theme.getThemeId(), "high-contrast-", false)) {
            prefs.edit()
                .putString(
                    "theme_selected",
                    Base64.encodeToString(theme.getThemeId().getBytes(), Base64.DEFAULT)
                ).apply();
        } else if (!INSTANCE.prefs.getString("high_contrast_theme", ThemeRegistry.highContrastThemes.get(0).getThemeId())
            .equals(theme.getThemeId())) {
            AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "high_contrast_theme", theme.getThemeId());
            AnalyticsLogger.logEventWithTarget(AnalyticsEvent.HIGH_CONTRAST_THEME_CHANGED, theme.getThemeId());
            PreferenceWriter.putString(INSTANCE.prefs, "high_contrast_theme", theme.getThemeId());
        }
        // Picking any theme without the prefix turns high-contrast mode off, and the previous
        // theme_selected value then takes effect again.
        INSTANCE.setHighContrastMode(StringsKt.startsWith(theme.getThemeId(), "high-contrast-", false));
    }

    public boolean isNativeAsrEnabled() {
        // True only when the voice language is NATIVE and the remote flag use_desh_asr is on.
        return keyboardSettings.voiceTypingLanguage == VoiceRecognitionLanguage.NATIVE
            && AppConfig.getBoolean("use_desh_asr");
    }

    /**
     * Returns the cached id, or reads Settings.Secure.ANDROID_ID once and keeps it in androidId.
     */
    public String getAndroidId() {
        // The override value is read but not applied.
        AppConfig.getString("android_id_override");

        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    public int getKeyboardBottomPadding() {
        return prefs.getInt("keyboard_bottom_padding", 0);
    }

    public ClipboardModel getSyreLor() {
        SyreLorType typeToken = new SyreLorType();
        // When the key is missing, the string passed to Gson is null and the result is null.
        return GsonHolder.gsonCustomExcluder.fromJson(localPrefs.getString("syrelor_main", null), typeToken);
    }

    public long getFirstAppOpenTime() {
        // Returns 0 when no first-open time has been recorded.
        return localPrefs.getLong("first_app_open_time", 0);
    }

    public int getFirstAppVersionCode(int defaultValue) {
        return localPrefs.getInt("first_app_version_code", defaultValue);
    }

    public String getAdvertisingId() {
        // A non-empty remote override takes precedence over the stored id. With no override and
        // nothing stored, the result is an empty string.
        String override = AppConfig.getString("advertising_id_override");
        if (!TextUtils.isEmpty(override)) {
            return override;
        }

        return prefs.getString("google_advertising_id", "");
    }

    /**
     * Creates a random UUID on the first call and keeps it in localPrefs under intallation_id, so
     * later calls return the same value.
     */
    public String getInstallationId() {
        // The override value is read but not applied.
        AppConfig.getString("installation_id_override");

        String uniqueID = localPrefs.getString("intallation_id", null);
        if (uniqueID != null) {
            return uniqueID;
        }

        uniqueID = UUID.randomUUID().toString();
        PreferenceWriter.putString(localPrefs, "intallation_id", uniqueID);
        return uniqueID;
    }

    public ArrayList<Long> getRecents() {
        RecentsLoadType typeToken = new RecentsLoadType();
        // An absent key parses as an empty list, so the caller gets an empty list rather than
        // null.
        String jsonRecents = prefs.getString("last_consumed_recents_v2", "[]");
        return GsonHolder.gson.fromJson(jsonRecents, typeToken);
    }

    /**
     * Finds the active WebView package in up to three ways and caches its version code. The cached
     * value is -1 when no package is found or the package is not com.google.android.webview.
     */
    public long getWebViewVersionCode() {
        if (webViewVersionCache != null) {
            return webViewVersionCache;
        }

        Context context = this.context.getApplicationContext();
        PackageInfo webViewPackage = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Public API from Android O; older releases use reflection.
            webViewPackage = WebView.getCurrentWebViewPackage();
        } else {
            try {
                webViewPackage = (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException error) {
                webViewPackage = null;
            }
        }

        // Second attempt: get the package name by reflection, then look it up through
        // PackageManager.
        if (webViewPackage == null) {
            String name = null;
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // Newer SDK versions expose the package name through WebViewUpdateService.
                    Class<?> webViewUpdateServiceBackendClass = Class.forName("android.webkit.WebViewUpdateService");
                    final Method getCurrentWebViewPackageName =
                        webViewUpdateServiceBackendClass.getMethod("getCurrentWebViewPackageName");

                    name = (String) (getCurrentWebViewPackageName.invoke(null));
                } else {
                    // Older SDK versions expose it through WebViewFactory.
                    Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
                    final Method getWebViewPackageName =
                        webViewFactoryClass.getMethod("getWebViewPackageName");

                    name = (String) (getWebViewPackageName.invoke(null));
                }

                if (name != null) {
                    PackageManager pm = context.getPackageManager();
                    webViewPackage = pm.getPackageInfo(name, 0);
                }
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | PackageManager.NameNotFoundException error) {
                // No WebView package could be resolved.
            }
        }

        if (webViewPackage == null) {
            webViewVersionCache = -1L;
        } else if (!"com.google.android.webview".equals(webViewPackage.packageName)) {
            webViewVersionCache = -1L;
        } else {
            // getLongVersionCode exists from Android P; older releases give only the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                webViewVersionCache = webViewPackage.getLongVersionCode();
            } else {
                webViewVersionCache = (long) webViewPackage.versionCode;
            }
        }

        return webViewVersionCache;
    }

    public Boolean isEvneFenAudioMuted() {
        // Muted when either the remote flag or the user's local setting is on.
        return AppConfig.getBoolean("easy_config_audio_muted") || localPrefs.getBoolean("mute_easy_config_tutorial", false);
    }

    public String getConsentState() {
        return prefs.getString("new_consent", "consent_not_set");
    }

    public ArrayList<ClipboardModel> getPinnedClipboard() {
        PinnedClipboardType typeToken = new PinnedClipboardType();
        // The two clipboard getters use the custom-excluder Gson, and a missing key reads as an
        // empty list.
        return GsonHolder.gsonCustomExcluder.fromJson(prefs.getString("pinned_clipboard", "[]"), typeToken);
    }

    public ArrayList<ClipboardModel> getRecentClipboard() {
        RecentClipboardType typeToken = new RecentClipboardType();
        return GsonHolder.gsonCustomExcluder.fromJson(prefs.getString("recent_clipboard", "[]"), typeToken);
    }

    /**
     * Returns the reference time for day counting. The lookup order is: a remote day override, a
     * cached value, the recorded first-open time, the package install time, and finally -1.
     */
    public long getRetentionStartTime() {
        long overrideDays = AppConfig.getLong("day_from_first_open_override");
        if (overrideDays != -1L) {
            // Subtract daysOverride days from current time to simulate as if first app open was daysOverride days ago
            return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(overrideDays);
        }

        // Return cached retention start time if available
        long cachedRetentionTime = localPrefs.getLong("retention_start_time", -1);
        if (cachedRetentionTime != -1) {
            return cachedRetentionTime;
        }

        // Try to get first app open time from preferences
        long firstOpenTime = localPrefs.getLong("first_app_open_time", 0);
        if (firstOpenTime > 0) {
            // Cache the retention start time for future calls
            localPrefs.edit().putLong("retention_start_time", firstOpenTime).apply();
            return firstOpenTime;
        }

        // Fallback: get package first install time
        try {
            long installTime = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0)
                .firstInstallTime;
            // Cache the retention start time for future calls
            localPrefs.edit().putLong("retention_start_time", installTime).apply();
            return installTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * A stored high-contrast mode takes precedence over the user's theme. Otherwise a dark theme
     * is replaced when followSystemDark is on and the system is in night mode.
     */
    public Theme getActiveTheme() {
        if (prefs.getBoolean("high_contrast_mode", false)) {
            return ThemeRegistry.findTheme(
                prefs.getString("high_contrast_theme", ThemeRegistry.highContrastThemes.get(0).getThemeId()));
        }
        Theme theme = keyboardSettings.theme;
        if (theme.isDark() && followSystemDark && (context.getResources().getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the whole default pair is returned; earlier releases get only its
                // light theme.
                return ThemeRegistry.defaultThemePair();
            }
            theme = ThemeRegistry.defaultThemePair().lightTheme;
        }
        return theme;
    }

    public boolean isManglishMode() {
        // The one-shot auto_enable_manglish_on_next_open flag is consumed on the first read. If it
        // was true, manglish_mode is switched on before being returned.
        if (prefs.contains("auto_enable_manglish_on_next_open")) {
            boolean autoEnable = prefs.getBoolean("auto_enable_manglish_on_next_open", false);

            // If auto_enable was true, now enable regular manglish mode
            if (autoEnable) {
                PreferenceUtils.putBoolean(prefs, "manglish_mode", true);
            }

            prefs.edit().remove("auto_enable_manglish_on_next_open").apply();
        }
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("manglish_mode", true);
    }

    /**
     * Returns a stable id and moves it out of localPrefs into prefs if it is still stored there. A
     * new UUID is created only when neither file has one.
     */
    public String getUniqueId() {
        String uniqueID = localPrefs.getString("unique_id", null);
        if (uniqueID != null) {
            PreferenceWriter.putString(prefs, "unique_id", uniqueID);
            // The local copy is removed after it is written to prefs, so the next call finds it in
            // prefs.
            localPrefs.edit().remove("unique_id").apply();
            return uniqueID;
        }

        uniqueID = prefs.getString("unique_id", null);
        if (uniqueID != null) {
            return uniqueID;
        }

        uniqueID = UUID.randomUUID().toString();
        PreferenceWriter.putString(prefs, "unique_id", uniqueID);
        return uniqueID;
    }

    public KeyboardLayout getDefaultInputLayout() {
        if (prefs.contains("default_input_layout")) {
            return KeyboardLayout
                .fromValue(prefs.getInt("default_input_layout", KeyboardLayout.getDefault().getValue()));
        } else if (prefs.contains("is_handwriting")) {
            boolean isHandwritingLegacy = prefs.getBoolean("is_handwriting", false);
            SharedPreferences.Editor editor = prefs.edit().remove("is_handwriting");
            if (isHandwritingLegacy) {
                editor.putInt("default_input_layout", KeyboardLayout.HANDWRITING.getValue());
            }
            editor.apply();
            return isHandwritingLegacy ? KeyboardLayout.HANDWRITING : KeyboardLayout.getDefault();
        } else {
            return KeyboardLayout.getDefault();
        }
    }

    public KeyboardLayoutVariant getNativeLayoutType() {
        long layoutLong = prefs.getLong("native_layout_type", KeyboardLayoutVariant.PRIMARY.getValue());
        KeyboardLayoutVariant layoutType = KeyboardLayoutVariant.fromValueOrDefault(layoutLong);

        // A stored ALT_1 is reported as PRIMARY while the capability is off. The stored value is
        // left unchanged, so ALT_1 comes back once the capability is enabled.
        if (layoutType == KeyboardLayoutVariant.ALT_1
            && !VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT_ALT_1)) {
            return KeyboardLayoutVariant.PRIMARY;
        }

        return layoutType;
    }

    public VoiceRecognitionLanguage getVoiceMode() {
        // Migrates the legacy english_voice_mode boolean to a voice_mode id, but only when
        // voice_mode is absent; true maps to ENGLISH and false to NATIVE.
        if (!prefs.contains("voice_mode") && prefs.contains("english_voice_mode")) {
            VoiceRecognitionLanguage vRec = prefs.getBoolean("english_voice_mode", false)
                ? VoiceRecognitionLanguage.ENGLISH
                : VoiceRecognitionLanguage.NATIVE;

            prefs.edit()
                .remove("english_voice_mode")
                .putInt("voice_mode", vRec.getId())
                .apply();
            return vRec;
        } else {
            // A missing key is passed to fromId as -1.
            return VoiceRecognitionLanguage.fromId(prefs.getInt("voice_mode", -1));
        }
    }

    public boolean isSettingMarked(String settingKey) {
        int counterValue = -1;
        try {
            counterValue = localPrefs.getInt(settingKey, -1);
        } catch (ClassCastException ex) {
            localPrefs.edit().remove(settingKey).apply();
        }
        return counterValue == 11763;
    }

    public boolean isInstallSyncDone() {
        return localPrefs.getBoolean("install_sync_ongoing_or_success", false)
            || localPrefs.getBoolean("install_referrer_sync", false);
    }

    /**
     * Ranks modes in a fixed order: native layout 3, handwriting 2, manglish 1, otherwise 0.
     * Native is checked first, so manglish is ignored when the native layout is active.
     */
    public static int getInputModeCode() {
        if (LanguageModeController.currentMode == KeyboardLayout.NATIVE_LAYOUT) {
            return 3;
        } else if (LanguageModeController.currentMode == KeyboardLayout.HANDWRITING) {
            return 2;
        } else if (LanguageModeController.isManglishActive()) {
            return 1;
        } else {
            return 0;
        }
    }

    public void init(Context context, InputFieldInfo inputFieldInfo) {
        KeyFeedbackPlayer feedbackPlayer = KeyFeedbackPlayer.INSTANCE;

        this.context = context.getApplicationContext();
        try {
            // The constructor reads prefs, resources and environment as they are now; null fields
            // are passed through unchanged.
            keyboardSettings = new KeyboardSettings(
                context.getApplicationContext(), prefs, resources, environment, inputFieldInfo);
        } finally {
            // This runs even if the constructor throws. The feedback player then gets
            // keyboardSettings as it was before the call, which is null on the first init, and the
            // exception still propagates.
            feedbackPlayer.settings = keyboardSettings;

            // Key sound is on only when the setting allows it, an AudioManager is present and the
            // ringer is in normal mode. Silent or vibrate mode turns it off.
            feedbackPlayer.soundEnabled = keyboardSettings != null
                && keyboardSettings.soundEnabled
                && feedbackPlayer.audioManager != null
                && feedbackPlayer.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        }
    }
}
