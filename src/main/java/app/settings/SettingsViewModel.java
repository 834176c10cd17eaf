/*
 * Backs a settings screen for the keyboard: it reads each setting by its string key and writes
 * changed values back. Reads go through the singleton SettingsStore.INSTANCE. Some values come
 * from its in-memory keyboardSettings fields and others straight from its preference stores.
 * setSetting branches first on the value's runtime type (Boolean or Integer) and then on the key.
 * For each key it logs analytics, updates the in-memory field where one exists, and persists the
 * value. A SettingChangedEvent is published only when a write completes. isSettingSupported
 * decides per key whether a setting is offered, using feature flags, remote config and the cached
 * sticker config.
 */
package app.settings;

import android.app.Application;
import android.media.AudioManager;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.feedback.KeyFeedbackPlayer;
import kotlinx.coroutines.sync.Mutex;
import app.haptics.HapticFeedbackHelper;
import app.keyboard.core.ThreadChecks;
import app.remoteconfig.rules.SharedPrefConfigCache;
import app.stickers.config.StickerConfig;
import app.stickers.config.StickerConfigRepository;
import appconfig.settings.AppConfig;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.sync.MutexKt;
import com.ixtebex.settings.SeekBarSettings;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.KeyboardSettings;

import prefs.PreferenceCounter;

import feature.flags.KeyboardFlagsImpl;

import logging.ErrorLogger;

import preferences.PreferenceUtils;


import app.analytics4.AnalyticsLogger;

import java.util.Collection;
import java.util.Set;

public final class SettingsViewModel extends AndroidViewModel {
    /**
     * Fixed set of setting key strings. It mixes toggle keys with numeric and choice keys such as
     * vibrate_level, keyboard_size and theme_selected, so being in this set does not tell a key's
     * value type. Some members, such as high_contrast_theme, have no case in getBooleanSetting and
     * are read there as false.
     */
    public static final Set<String> booleanKeys = SetsKt.setOf(new String[]{"vibrate", "insert_space", "auto_replace", "show_chooser_menu_on_language_toggle", "revert_word", "smart_prediction", "next_word_suggestions", "sound", "key_border", "number_row", "long_press_for_symbols", "sticker_suggestions", "popup_on", "emoji_row", "pref_key_use_double_space_period", "single_tap_poornaviram", "gesture_input_enabled", "spell_check_enabled", "pref_space_track_pad", "pref_delete_swipe", "pref_native_number_primary", "auto_cap", "enable_inplace_transliteration", "show_cricket_score_banner", "vibrate_level", "sound_level", "keyboard_size_multiplier", "keyboard_size", "key_font_size_multiplier", "longpress_timeout", "keyboard_bottom_padding", "default_input_layout", "native_layout_type", "voice_mode", "english_voice_mode", "theme_selected", "high_contrast_theme", "high_contrast_mode", "manglish_mode", "auto_enable_manglish_on_next_open", "show_whatsapp_status_saver", "handwriting_speed", "enable_writing_assistant_icon", "emoji_suggestions_enabled"});
    /**
     * Kept so getIntSetting can reach the app's resources.
     */
    public final Application application;
    /**
     * Receives one SettingChangedEvent per completed setSetting call. Unknown keys and unsupported
     * value types return early and post nothing. Because LiveData.setValue must run on the main
     * thread, setSetting must be called from the main thread too.
     */
    public final androidx.lifecycle.MutableLiveData<SettingChangedEvent> settingsLiveData;
    /**
     * Created unlocked: the false argument means no owner holds it at construction.
     */
    public final Mutex mutex;

    /**
     * The LiveData starts with no value, so observers receive nothing until the first successful
     * setSetting.
     */
    public SettingsViewModel(Application application) {
        super(application);
        this.application = application;
        settingsLiveData = new androidx.lifecycle.MutableLiveData<>();
        mutex = MutexKt.Mutex(false);
    }

    /**
     * Switches on the string's hashCode and then confirms with equals, so a different string that
     * shares a branch's hash takes that branch's non-matching path and is reported supported. Any
     * key not singled out below, unknown ones included, is supported. Only a few keys can yield
     * false: the chooser menu, spell check and single-tap keys always do; the rest depend on a
     * feature flag, remote config or the sticker config.
     */
    public static boolean isSettingSupported(String str) {
        // A null key throws NullPointerException here, because hashCode is called on it directly.
        int hashCode = str.hashCode();
        if (hashCode == -1290927531) {
            // The chooser-menu key is always reported unsupported. getBooleanSetting likewise
            // always returns false for it.
            if (!str.equals("show_chooser_menu_on_language_toggle")) {
                return true;
            }
            return false;
        } else if (hashCode == -763675597) {
            // Spell check is always reported unsupported, matching the fixed false in
            // getBooleanSetting.
            if (!str.equals("spell_check_enabled")) {
                return true;
            }
            return false;
        } else if (hashCode == -649511997) {
            // The single-tap key is always reported unsupported, although getBooleanSetting and
            // setSetting still read and write it in prefs.
            if (!str.equals("single_tap_poornaviram")) {
                return true;
            }
            return false;
        } else if (hashCode == -100500727) {
            // This hash bucket is supported without any equals check.
            return true;
        } else if (hashCode == 235423392) {
            if (!str.equals("enable_inplace_transliteration")) {
                return true;
            }
            // Creates the flags singleton on first use, so the check works even if nothing else
            // has created it yet.
            if (KeyboardFlagsImpl.instance == null) {
                KeyboardFlagsImpl.instance = new KeyboardFlagsImpl();
            }
            KeyboardFlagsImpl keyboardFlags = KeyboardFlagsImpl.instance;
            return keyboardFlags.isInplaceTransliterationEnabled();
        } else if (hashCode == 328274387) {
            if (!str.equals("show_whatsapp_status_saver")) {
                return true;
            }
            // The status-saver toggle is offered only while this remote AppConfig boolean is true.
            return AppConfig.getBoolean("enable_whatsapp_status_saver");
        } else if (hashCode == 415148785) {
            return true;
        } else if (hashCode == 675932909) {
            if (!str.equals("sticker_suggestions")) {
                return true;
            }
            // Loads the cached sticker config from shared preferences before its record is read
            // below.
            SharedPrefConfigCache cache = StickerConfigRepository.cache;
            cache.loadFromPrefs();
            // The cache may only be read on the main thread. Off the main thread, the code logs an
            // error and treats stickers as unsupported rather than reading it.
            if (ThreadChecks.isMainThread()) {
                SharedPrefConfigCache.CacheRecord entry = cache.cacheRecord;
                Collection<?> collection = null;
                // A missing record or a null value leaves collection null, which the return below
                // treats as unsupported. The same holds for an empty tab list.
                StickerConfig stickerConfig = (StickerConfig) (entry != null ? entry.value : null);
                if (stickerConfig != null) {
                    collection = stickerConfig.network.getTabs();
                }
                // supported only when the sticker config has entries
                return !(collection == null || collection.isEmpty());
            }
            ErrorLogger.log("SharedPrefJsonConfigOfflineCache cache can only be called on mainthread");
            return false;
        } else if (hashCode == 1334876952) {
            return true;
        } else if (hashCode == 1545479301) {
            // revert_word is always reported unsupported.
            if (!str.equals("revert_word")) {
                return true;
            }
            int mode = ImeService.mode;
            return false;
        } else if (hashCode == 1693024453) {
            return true;
        } else {
            // Fallback for any key outside the listed hash buckets: supported.
            return true;
        }
    }

    /**
     * Returns int values that are not read from SettingsStore: a constant, the haptic helper's
     * current mode, a SeekBarSettings index and a resource integer. getSeekBarValue, by contrast,
     * returns the values held in the store for the same keys. An unknown key is logged and yields
     * 0.
     */
    public final int getIntSetting(String str) {
        switch (str) {
            case "sound_level":
                // Fixed at 50, whatever sound level is stored.
                return 50;
            case "vibrate_level":
                // Comes from the haptic helper's static mode, not from
                // keyboardSettings.vibrateLevel.
                return HapticFeedbackHelper.hapticMode;
            case "keyboard_bottom_padding":
                // Fixed at -1 here, while getSeekBarValue asks the store for the padding.
                return -1;
            case "key_font_size_multiplier":
            case "keyboard_size_multiplier": {
                int step = SeekBarSettings.SEEK_BAR_SETTINGS.size();
                // Both multiplier keys share this lookup; str selects which SeekBarSettings entry
                // provides its index.
                return SeekBarSettings.getSeekBarSetting(str).getIndex();
            }
            case "longpress_timeout":
                // default long-press timeout from the app's integer resources
                return this.application.getResources().getInteger(2131492874);
            default:
                ErrorLogger.log("Unknown key: " + str);
                return 0;
        }
    }

    /**
     * Returns the stored progress for a seek-bar key. Plain int settings come back as stored. The
     * two multiplier keys keep a float scale, which is converted to a seek-bar index with
     * indexForScale. setSetting does the opposite conversion with scaleForIndex. An unknown key is
     * logged and yields 0.
     */
    public final int getSeekBarValue(String str) {
        switch (str) {
            case "sound_level":
                return SettingsStore.INSTANCE.keyboardSettings.soundLevel;
            case "vibrate_level":
                return SettingsStore.INSTANCE.keyboardSettings.vibrateLevel;
            case "keyboard_bottom_padding":
                // The padding comes from a store method rather than a keyboardSettings field,
                // unlike the other keys here.
                return SettingsStore.INSTANCE.getKeyboardBottomPadding();
            case "key_font_size_multiplier":
            case "keyboard_size_multiplier": {
                SettingsStore store = SettingsStore.INSTANCE;
                // Anything other than the font key goes down the keyboard-height path. The case
                // labels limit str to the two multiplier keys.
                if (!str.equals("key_font_size_multiplier")) {
                    if (!str.equals("keyboard_size_multiplier")) {
                        ErrorLogger.log("No progress getter defined for settingsName=" + str + ". Add a branch in Settings.getSeekBarValue().");
                        return 0;
                    }
                    float keyboardHeightScale = store.keyboardSettings.keyboardSizeMultiplier;
                    int step = SeekBarSettings.SEEK_BAR_SETTINGS.size();
                    // Converts the in-memory height scale into the seek-bar index the UI shows.
                    return SeekBarSettings.getSeekBarSetting(str).indexForScale(keyboardHeightScale);
                }
                float keyFontSize = store.keyboardSettings.keyFontSizeMultiplier;
                int step = SeekBarSettings.SEEK_BAR_SETTINGS.size();
                // Same conversion as the height key, using the key-font scale and its own
                // SeekBarSettings entry.
                return SeekBarSettings.getSeekBarSetting(str).indexForScale(keyFontSize);
            }
            case "longpress_timeout":
                // Read from the in-memory field that setSetting updates for this key.
                return SettingsStore.INSTANCE.keyboardSettings.longPressTimeout;
            default:
                ErrorLogger.log("Unknown key: " + str);
                return 0;
        }
    }

    /**
     * Reads toggles from one of two sources. Some come from in-memory keyboardSettings fields that
     * setSetting keeps in step with prefs; others are read straight from prefs with a per-key
     * default. That default applies only when the key has never been written; for example, a fresh
     * install reads emoji_row as true and number_row as false. An unknown key, including several
     * in booleanKeys, is logged and reads as false.
     */
    public final boolean getBooleanSetting(String str) {
        switch (str) {
            case "long_press_for_symbols":
                // Stored only in prefs and not mirrored in keyboardSettings, so it is read from
                // there with a default of false.
                return SettingsStore.INSTANCE.prefs.getBoolean("long_press_for_symbols", false);
            case "pref_delete_swipe":
                return SettingsStore.INSTANCE.keyboardSettings.deleteSwipeEnabled;
            case "show_chooser_menu_on_language_toggle": {
                SettingsStore store = SettingsStore.INSTANCE;
                // Always false, whatever setSetting stored, in line with isSettingSupported
                // reporting this key unsupported.
                return false;
            }
            case "enable_writing_assistant_icon":
                return SettingsStore.INSTANCE.prefs.getBoolean("enable_writing_assistant_icon", true);
            case "auto_replace":
                return SettingsStore.INSTANCE.keyboardSettings.autoReplace;
            case "gesture_input_enabled":
                return SettingsStore.INSTANCE.prefs.getBoolean("gesture_input_enabled", true);
            case "spell_check_enabled": {
                SettingsStore store = SettingsStore.INSTANCE;
                // Always false, in line with isSettingSupported reporting spell check unsupported.
                return false;
            }
            case "single_tap_poornaviram":
                return SettingsStore.INSTANCE.prefs.getBoolean("single_tap_poornaviram", false);
            case "number_row":
                return SettingsStore.INSTANCE.prefs.getBoolean("number_row", false);
            case "show_cricket_score_banner":
                return SettingsStore.INSTANCE.prefs.getBoolean("show_cricket_score_banner", true);
            case "key_border":
                // Read from the in-memory field; setSetting writes this key through setKeyBorder.
                return SettingsStore.INSTANCE.keyboardSettings.keyBorders;
            case "sound":
                return SettingsStore.INSTANCE.keyboardSettings.soundEnabled;
            case "enable_inplace_transliteration":
                // Read from localPrefs, the same store setSetting writes this key to; prefs
                // does not hold it in this class.
                return SettingsStore.INSTANCE.localPrefs.getBoolean("enable_inplace_transliteration", true);
            case "show_whatsapp_status_saver":
                return SettingsStore.INSTANCE.prefs.getBoolean("show_whatsapp_status_saver", true);
            case "vibrate":
                return SettingsStore.INSTANCE.keyboardSettings.vibrateEnabled;
            case "pref_key_use_double_space_period":
                return SettingsStore.INSTANCE.keyboardSettings.doubleSpacePeriod;
            case "popup_on":
                return SettingsStore.INSTANCE.prefs.getBoolean("popup_on", true);
            case "sticker_suggestions":
                return SettingsStore.INSTANCE.prefs.getBoolean("sticker_suggestions", true);
            case "high_contrast_mode":
                // setSetting writes this key through setHighContrastMode; it is read back here
                // from prefs with a default of false.
                return SettingsStore.INSTANCE.prefs.getBoolean("high_contrast_mode", false);
            case "insert_space":
                return SettingsStore.INSTANCE.keyboardSettings.insertSpace;
            case "next_word_suggestions":
                return SettingsStore.INSTANCE.prefs.getBoolean("next_word_suggestions", true);
            case "pref_native_number_primary":
                return SettingsStore.INSTANCE.prefs.getBoolean("pref_native_number_primary", false);
            case "auto_cap":
                return SettingsStore.INSTANCE.prefs.getBoolean("auto_cap", true);
            case "emoji_suggestions_enabled":
                return SettingsStore.INSTANCE.prefs.getBoolean("emoji_suggestions_enabled", true);
            case "revert_word":
                // Read from the in-memory field that setSetting updates alongside prefs.
                return SettingsStore.INSTANCE.keyboardSettings.revertWord;
            case "emoji_row":
                // setSetting writes this key through setEmojiRow; it is read back from prefs with
                // a default of true.
                return SettingsStore.INSTANCE.prefs.getBoolean("emoji_row", true);
            case "smart_prediction":
                return SettingsStore.INSTANCE.keyboardSettings.smartPrediction;
            case "pref_space_track_pad":
                return SettingsStore.INSTANCE.keyboardSettings.spaceTrackPadEnabled;
            // "Type in English letters": the mode the keyboard takes at each input start.
            case "manglish_mode":
                // Resolved by the store rather than by reading the prefs key that setSetting
                // writes.
                return SettingsStore.INSTANCE.isManglishMode();
            default:
                ErrorLogger.log("Unknown key: " + str);
                return false;
        }
    }

    /**
     * Applies one setting change. Boolean and Integer values each have their own key switch.
     * Anything else, null included, fails both instanceof checks, is logged as unsupported and
     * returns. For most keys the steps are: an item event, a key-specific analytics event, an
     * update to the in-memory keyboardSettings field where one exists, and persistence. Only when
     * a case reaches break is the change published on settingsLiveData.
     */
    public final void setSetting(String str, Object obj) {
        if (obj instanceof Boolean) {
            // Logged before the key is checked, so even an unknown key produces this
            // SETTINGS_CHANGED event before the error below.
            AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS_CHANGED, "key", str, "value", String.valueOf(obj));
            boolean booleanValue = (Boolean) obj;
            switch (str) {
                case "long_press_for_symbols": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "long_press_for_symbols", String.valueOf(booleanValue));
                    AnalyticsLogger.logEvent(booleanValue ? AnalyticsEvent.KEY_LONG_PRESS_FOR_SYMBOLS_ENABLED
                            : AnalyticsEvent.KEY_LONG_PRESS_FOR_SYMBOLS_DISABLED);
                    // Persisted only, with no in-memory field; getBooleanSetting reads this key
                    // straight from prefs.
                    PreferenceUtils.putBoolean(store.prefs, "long_press_for_symbols", booleanValue);
                    break;
                }
                case "pref_delete_swipe": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "pref_delete_swipe", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.BACKSPACE_SWIPE_GESTURE_SETTING_CHANGED, String.valueOf(booleanValue));
                    // Updates the in-memory field as well as prefs, so getBooleanSetting, which
                    // reads the field, reflects the change at once.
                    store.keyboardSettings.deleteSwipeEnabled = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "pref_delete_swipe", booleanValue);
                    break;
                }
                case "show_chooser_menu_on_language_toggle": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "show_chooser_menu_on_language_toggle", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.CHOOSER_MENU_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "show_chooser_menu_on_language_toggle", booleanValue);
                    break;
                }
                case "enable_writing_assistant_icon": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "enable_writing_assistant_icon", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.AI_ICON_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "enable_writing_assistant_icon", booleanValue);
                    break;
                }
                case "auto_replace": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "auto_replace", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.AUTO_REPLACE_SETTING_CHANGED, String.valueOf(booleanValue));
                    // Same field-plus-prefs pattern as the delete-swipe toggle.
                    store.keyboardSettings.autoReplace = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "auto_replace", booleanValue);
                    break;
                }
                case "gesture_input_enabled": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "gesture_input_enabled", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.GESTURE_TYPING_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "gesture_input_enabled", booleanValue);
                    break;
                }
                case "spell_check_enabled": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "spell_check_enabled", String.valueOf(booleanValue));
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SPELL_CORRECTION_SETTING_CHANGED, null, String.valueOf(booleanValue));
                    // With the generic event at the top of the method, this key produces two
                    // SETTINGS_CHANGED events per change.
                    AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS_CHANGED, "key", "spell_check_enabled", "value", String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "spell_check_enabled", booleanValue);
                    // The only key that calls store.init after persisting. It passes the store's
                    // own context and a null second argument.
                    store.init(store.context, null);
                    break;
                }
                case "single_tap_poornaviram": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    // Turning the toggle on also turns show_poorna_viram_hint off; turning it off
                    // leaves that hint flag unchanged.
                    if (booleanValue) {
                        PreferenceUtils.putBoolean(store.prefs, "show_poorna_viram_hint", false);
                    }
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "single_tap_poornaviram", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.POORNA_VIRAM_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "single_tap_poornaviram", booleanValue);
                    break;
                }
                case "number_row": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "number_row", String.valueOf(booleanValue));
                    AnalyticsLogger.logEvent(booleanValue ? AnalyticsEvent.KEY_NUMBER_ROW_ENABLED : AnalyticsEvent.KEY_NUMBER_ROW_DISABLED);
                    PreferenceUtils.putBoolean(store.prefs, "number_row", booleanValue);
                    break;
                }
                case "show_cricket_score_banner": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "show_cricket_score_banner", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.CRICKET_SCORE_BANNER_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "show_cricket_score_banner", booleanValue);
                    break;
                }
                case "key_border":
                    // Delegated to the store. Apart from the generic event at the top of the
                    // method, this path logs no analytics of its own.
                    SettingsStore.INSTANCE.setKeyBorder(booleanValue);
                    break;
                case "manglish_mode":
                    // Written to prefs only, with no analytics beyond the generic event;
                    // getBooleanSetting reads it back through isManglishMode.
                    PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "manglish_mode", booleanValue);
                    break;
                case "sound": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "sound", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.KEY_SOUND_SETTING_CHANGED, String.valueOf(booleanValue));
                    store.keyboardSettings.soundEnabled = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "sound", booleanValue);
                    // Refreshes the feedback player's cached flag right away, so key sounds follow
                    // the new setting.
                    KeyFeedbackPlayer player = KeyFeedbackPlayer.INSTANCE;
                    KeyboardSettings settingsValues = player.settings;
                    AudioManager audioManager;
                    boolean soundOn;
                    // key sounds play only when enabled and the ringer is in normal mode
                    if (settingsValues != null && settingsValues.soundEnabled && (audioManager = player.audioManager) != null
                            && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        soundOn = true;
                    } else {
                        soundOn = false;
                    }
                    player.soundEnabled = soundOn;
                    break;
                }
                case "enable_inplace_transliteration": {
                    // Logs three analytics events for this key: an item event, an enabled or
                    // disabled event, and a changed event carrying the value.
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "enable_inplace_transliteration", String.valueOf(booleanValue));
                    AnalyticsLogger.logEvent(booleanValue ? AnalyticsEvent.INPLACE_TRANSLITERATION_ENABLED
                            : AnalyticsEvent.INPLACE_TRANSLITERATION_DISABLED);
                    AnalyticsLogger.logEvent(AnalyticsEvent.INPLACE_TRANSLITERATION_SETTINGS_CHANGED, "value", String.valueOf(booleanValue));
                    // Written to localPrefs, matching where getBooleanSetting reads this key.
                    PreferenceUtils.putBoolean(store.localPrefs, "enable_inplace_transliteration", booleanValue);
                    break;
                }
                case "show_whatsapp_status_saver": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "show_whatsapp_status_saver", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.WH_STATUS_SAVER_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "show_whatsapp_status_saver", booleanValue);
                    break;
                }
                case "vibrate": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "vibrate", String.valueOf(booleanValue));
                    // The vibration item event is logged with null item and value; the actual
                    // value travels only in the SETTINGS item event above.
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.VIBRATION_SETTINGS_CHANGED, null, null);
                    AnalyticsLogger.logEvent(AnalyticsEvent.VIBRATION_TOGGLED);
                    store.keyboardSettings.vibrateEnabled = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "vibrate", booleanValue);
                    break;
                }
                case "pref_key_use_double_space_period": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "pref_key_use_double_space_period", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.DOUBLE_SPACE_PERIOD_SETTING_CHANGED, String.valueOf(booleanValue));
                    // Mirrored into the in-memory field that getBooleanSetting reads.
                    store.keyboardSettings.doubleSpacePeriod = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "pref_key_use_double_space_period", booleanValue);
                    break;
                }
                case "popup_on": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "popup_on", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.KEY_POPUP_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "popup_on", booleanValue);
                    break;
                }
                case "sticker_suggestions": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "sticker_suggestions", String.valueOf(booleanValue));
                    // Picks the enabled or disabled analytics event from the new value before it
                    // is persisted.
                    if (booleanValue) {
                        AnalyticsLogger.logEvent(AnalyticsEvent.STICKER_SUGGESTIONS_ENABLED);
                    } else {
                        AnalyticsLogger.logEvent(AnalyticsEvent.STICKER_SUGGESTIONS_DISABLED);
                    }
                    PreferenceUtils.putBoolean(store.prefs, "sticker_suggestions", booleanValue);
                    break;
                }
                case "high_contrast_mode":
                    // Delegated to the store. getBooleanSetting reads this key from prefs with a
                    // default of false.
                    SettingsStore.INSTANCE.setHighContrastMode(booleanValue);
                    break;
                case "insert_space": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "insert_space", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.AUTO_SPACE_SETTING_CHANGED, String.valueOf(booleanValue));
                    // Mirrored into the in-memory field that getBooleanSetting reads.
                    store.keyboardSettings.insertSpace = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "insert_space", booleanValue);
                    break;
                }
                case "next_word_suggestions": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "next_word_suggestions", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.NEXT_WORD_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "next_word_suggestions", booleanValue);
                    break;
                }
                case "pref_native_number_primary": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "pref_native_number_primary", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.NATIVE_NUMBERS_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "pref_native_number_primary", booleanValue);
                    break;
                }
                case "auto_cap": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "auto_cap", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.AUTO_CAPS_SETTING_CHANGED, String.valueOf(booleanValue));
                    PreferenceUtils.putBoolean(store.prefs, "auto_cap", booleanValue);
                    break;
                }
                case "emoji_suggestions_enabled":
                    // Persisted directly with no key-specific analytics; getBooleanSetting reads
                    // it from prefs with a default of true.
                    PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "emoji_suggestions_enabled", booleanValue);
                    break;
                case "revert_word": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "revert_word", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.REVERT_WORD_SETTING_CHANGED, String.valueOf(booleanValue));
                    store.keyboardSettings.revertWord = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "revert_word", booleanValue);
                    break;
                }
                case "emoji_row":
                    // Delegated to the store, with no key-specific analytics in this method.
                    SettingsStore.INSTANCE.setEmojiRow(booleanValue);
                    break;
                case "smart_prediction": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "smart_prediction", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.SHOW_PREDICTIONS_SETTING_CHANGED, String.valueOf(booleanValue));
                    // Here prefs is written before the in-memory field, the reverse of the
                    // neighbouring keys.
                    PreferenceUtils.putBoolean(store.prefs, "smart_prediction", booleanValue);
                    store.keyboardSettings.smartPrediction = booleanValue;
                    break;
                }
                case "pref_space_track_pad": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "pref_space_track_pad", String.valueOf(booleanValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.SPACEBAR_GESTURE_SETTING_CHANGED, String.valueOf(booleanValue));
                    // Mirrored into the in-memory field that getBooleanSetting reads.
                    store.keyboardSettings.spaceTrackPadEnabled = booleanValue;
                    PreferenceUtils.putBoolean(store.prefs, "pref_space_track_pad", booleanValue);
                    break;
                }
                default:
                    // An unknown boolean key returns here, so no change event is published, though
                    // the generic analytics event was already sent.
                    ErrorLogger.log("Unknown key: " + str);
                    return;
            }
        } else if (obj instanceof Integer) {
            // Read through Number; the instanceof check above guarantees an Integer.
            int intValue = ((Number) obj).intValue();
            AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS_CHANGED, "key", str, "value", String.valueOf(intValue));
            switch (str) {
                case "sound_level": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "sound_level", String.valueOf(intValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.KEY_SOUND_LEVEL_CHANGED, String.valueOf(intValue));
                    store.keyboardSettings.soundLevel = intValue;
                    // Int settings are persisted with PreferenceCounter.putInt; the multiplier
                    // keys below are the exception and store floats instead.
                    PreferenceCounter.putInt(store.prefs, "sound_level", intValue);
                    break;
                }
                // Neither int getter in this class has a case for this key; both would log it as
                // unknown and return 0.
                case "handwriting_speed": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "handwriting_speed", String.valueOf(intValue));
                    AnalyticsLogger.logEvent(AnalyticsEvent.HANDWRITING_SPEED_CHANGED);
                    PreferenceCounter.putInt(store.prefs, "handwriting_speed", intValue);
                    break;
                }
                case "vibrate_level": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "vibrate_level", String.valueOf(intValue));
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.VIBRATION_SETTINGS_CHANGED, null, null);
                    AnalyticsLogger.logEvent(AnalyticsEvent.VIBRATION_LEVEL_CHANGED);
                    // Updates keyboardSettings.vibrateLevel, the field getSeekBarValue reads.
                    // getIntSetting instead reports the haptic helper's mode.
                    store.keyboardSettings.vibrateLevel = intValue;
                    PreferenceCounter.putInt(store.prefs, "vibrate_level", intValue);
                    break;
                }
                case "keyboard_bottom_padding": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "keyboard_bottom_padding", String.valueOf(intValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.BOTTOM_PADDING_CHANGED, String.valueOf(intValue));
                    // Persisted only; there is no in-memory field update for the padding in this
                    // class.
                    PreferenceCounter.putInt(store.prefs, "keyboard_bottom_padding", intValue);
                    break;
                }
                case "key_font_size_multiplier":
                case "keyboard_size_multiplier": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    int step = SeekBarSettings.SEEK_BAR_SETTINGS.size();
                    // Here intValue is a seek-bar index, not a scale. scaleForIndex turns it into
                    // the float multiplier, and getSeekBarValue converts it back with
                    // indexForScale.
                    float value = SeekBarSettings.getSeekBarSetting(str).scaleForIndex(intValue);
                    // The item event records the converted scale, not the raw index.
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, str, String.valueOf(value));
                    // Anything other than the font key is treated as the keyboard-height key.
                    if (!str.equals("key_font_size_multiplier")) {
                        if (!str.equals("keyboard_size_multiplier")) {
                            ErrorLogger.log("No progress setter defined for settingsName=" + str + ". Add a branch in Settings.setSeekBarValue().");
                            return;
                        }
                        AnalyticsLogger.logEventWithTarget(AnalyticsEvent.HEIGHT_CHANGED, String.valueOf(value));
                        store.keyboardSettings.keyboardSizeMultiplier = value;
                    } else {
                        AnalyticsLogger.logEventWithTarget(AnalyticsEvent.KEY_FONT_SIZE_CHANGED, String.valueOf(value));
                        store.keyboardSettings.keyFontSizeMultiplier = value;
                    }
                    // Stored as a float under the key itself with edit().apply(), which commits to
                    // disk asynchronously. The in-memory field above is already updated, so
                    // readers in this class see the new scale at once.
                    store.prefs.edit().putFloat(str, value).apply();
                    break;
                }
                case "longpress_timeout": {
                    SettingsStore store = SettingsStore.INSTANCE;
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.SETTINGS, "longpress_timeout", String.valueOf(intValue));
                    AnalyticsLogger.logEventWithTarget(AnalyticsEvent.LONG_PRESS_TIMEOUT_CHANGED, String.valueOf(intValue));
                    // The in-memory field is what getSeekBarValue returns for this key.
                    store.keyboardSettings.longPressTimeout = intValue;
                    PreferenceCounter.putInt(store.prefs, "longpress_timeout", intValue);
                    break;
                }
                default:
                    // An unknown int key returns here, so no change event is published.
                    ErrorLogger.log("Unknown key: " + str);
                    return;
            }
        } else {
            // Reached for null and for types other than Boolean and Integer, such as Long, Float
            // or String. Nothing is stored or published.
            ErrorLogger.log("Unsupported setting type");
            return;
        }
        // Publishes the key with the original boxed value. Only cases that reach break get here.
        this.settingsLiveData.setValue(new SettingChangedEvent(str, obj));
    }
}
