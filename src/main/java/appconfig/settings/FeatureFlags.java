/*
 * Declares the app's configuration entries and their default values in one static initializer,
 * which runs once when FeatureFlags is first initialized. Each entry is made either with
 * ConfigEntry.Factory.create or with a ConfigEntry.Builder or EnumBuilder that ends in build().
 * Every result is discarded, so the entries exist only through what those calls do with them.
 * Defaults that depend on the build flavor are chosen in two ways: inline comparisons against
 * Flavor.CURRENT_FLAVOR, or setValueIfCurrent calls on a builder before build(). The second
 * argument is true for every entry above the testing divider and false for every entry below it.
 */
package appconfig.settings;

import app.analytics4.AnalyticsLogger;
import com.ixtebex.billing.SubscriptionPlans;
import com.ixtebex.livecricketscore.ScoreEndpoint;
import com.ixtebex.livecricketscore.CricketScoreConfig;
import app.dictionary.DictionaryOption;
import evnefen.EvneFenCallbacks;
import app.keyboard.core.Flavor;
import app.keyboard2.BrandingStyle;
import app.keyboard2.CurrencySymbol;
import settings.ConfigMap;
import app.stickers.config.ConfigEnvironment;

import java.util.HashMap;

/**
 * Declares the config entries of the app with their default values, including the
 * per-flavor defaults and the entries that are not fetched remotely.
 */
public final class FeatureFlags {

    /**
     * Public, static and keyed by String, with entries of any value type. Nothing in this class
     * puts anything into this map or into flagOverrides, and the static block never reads either
     * one.
     */
    public static final HashMap<String, ConfigEntry<?>> flags = new HashMap<>();
    /**
     * Same shape as flags. Being final fixes only the reference, so code that can see this map can
     * still add, replace or remove entries.
     */
    public static final HashMap<String, ConfigEntry<?>> flagOverrides = new HashMap<>();

    static {
        // Written as 0.0 so that autoboxing makes the default a Double rather than an Integer. The
        // description names a 0–100 range, and nothing here checks that range.
        ConfigEntry.Factory.create("device_performance_analytics_sampling_rate", true,
                "Device and lookup analytics: percent of sessions (0–100)", ConfigMap.DEFAULT, 0.0, false, false,
                null);
        // The default is the string from BrandingStyle.PROD.getValue(), and the last argument
        // passes the whole BrandingStyle.getEntries() list where most entries pass null. It is one
        // of the few entries whose seventh argument is true.
        ConfigEntry.Factory.create("keyboard_branding_style", true,
                "Brand recognition: acme wordmark on spacebar, brandmark on language key or menu icon",
                ConfigMap.DEFAULT, BrandingStyle.PROD.getValue(), false, true, BrandingStyle.getEntries());
        // Plain boolean entries all follow one argument order: key, true, description,
        // ConfigMap.DEFAULT, the default, two more booleans, then null because there is no list of
        // entries. This one and the next pass true as the seventh argument.
        ConfigEntry.Factory.create("enable_guide_videos", true, "Show list of guide videos in keyboard and homepage",
                ConfigMap.DEFAULT, false, false, true, null);
        ConfigEntry.Factory.create("show_try_in_whatsapp_in_help_video", true, "Show the Try in WhatsApp button in help videos",
                ConfigMap.DEFAULT, false, false, true, null);
        // The default is the empty string, not null. The description speaks of buckets, but the
        // string's format is defined nowhere in this class.
        ConfigEntry.Factory.create("keystroke_suggestion_analytics_custom_sampling_rate", true,
                "Keystroke suggestion analytics custom sampling buckets", ConfigMap.DEFAULT, "", false, false, null);
        // The JSON is held as a plain String and is not parsed here, so a malformed value would
        // only show up where the entry is read.
        ConfigEntry.Factory.create("voice_error_popup_config", true, "Voice error popup config JSON",
                ConfigMap.DEFAULT, "", false, false, null);
        // The description is empty, so the key is the only label for this entry, as for the other
        // entries that pass "".
        ConfigEntry.Factory.create("disable_google_analytics", true, "", ConfigMap.DEFAULT, false, false, false,
                null);
        // This entry and the next three prediction entries share one shape: default false and
        // seventh argument true.
        ConfigEntry.Factory.create("disable_prediction_native_user_learnt", true,
                "Disable prediction user learnt shows", ConfigMap.DEFAULT, false, false, true, null);
        ConfigEntry.Factory.create("transliteration_contextual_predictions", true,
                "Rank transliteration predictions with the LM", ConfigMap.DEFAULT, false, false, true, null);
        ConfigEntry.Factory.create("native_layout_contextual_predictions", true,
                "Rank native layout predictions with the LM", ConfigMap.DEFAULT, false, false, true, null);
        ConfigEntry.Factory.create("native_next_word_enabled", true, "Show native LM next-word predictions",
                ConfigMap.DEFAULT, false, false, true, null);
        ConfigEntry.Factory.create("log_emoji_suggestion_analytics", true, "Log emoji suggestion analytics",
                ConfigMap.DEFAULT, false, false, false, null);
        // One of the few boolean entries in this block whose default is true.
        ConfigEntry.Factory.create("xiaomi_disable_gboard_instruction", true,
                "Show Gboard disable instruction on Xiaomi after choose step", ConfigMap.DEFAULT, true, false, false,
                null);
        // The builder form is used because this default depends on the flavor. The constructor's
        // empty string is the base default, and each of the six calls below pairs one value with
        // one Flavor. Flavors with no call here, such as Gujarati or Japanese, have only the
        // constructor default offered for them.
        ConfigEntry.Builder<String> xiaomiChooseHintVideoUrl = new ConfigEntry.Builder<>(
                "xiaomi_choose_hint_video_url", true, "Xiaomi choose hint video URL", ConfigMap.DEFAULT, "");
        // Every call passes the value first and the flavor second, as do all setValueIfCurrent
        // calls in this class. The six addresses differ only in their language path segment.
        xiaomiChooseHintVideoUrl.setValueIfCurrent(
                "https://tutorials.acme-input.example/xiaomi_choose_hint_v1/bangla/playlist.m3u8", Flavor.BANGLA);
        xiaomiChooseHintVideoUrl.setValueIfCurrent(
                "https://tutorials.acme-input.example/xiaomi_choose_hint_v1/hindi/playlist.m3u8", Flavor.HINDI);
        xiaomiChooseHintVideoUrl.setValueIfCurrent(
                "https://tutorials.acme-input.example/xiaomi_choose_hint_v1/kannada/playlist.m3u8", Flavor.KANNADA);
        xiaomiChooseHintVideoUrl.setValueIfCurrent(
                "https://tutorials.acme-input.example/xiaomi_choose_hint_v1/malayalam/playlist.m3u8",
                Flavor.MALAYALAM);
        xiaomiChooseHintVideoUrl.setValueIfCurrent(
                "https://tutorials.acme-input.example/xiaomi_choose_hint_v1/marathi/playlist.m3u8", Flavor.MARATHI);
        xiaomiChooseHintVideoUrl.setValueIfCurrent(
                "https://tutorials.acme-input.example/xiaomi_choose_hint_v1/tamil/playlist.m3u8", Flavor.TAMIL);
        // build() comes after all six setValueIfCurrent calls, so every per-flavor value has been
        // handed to the builder before the entry is built.
        xiaomiChooseHintVideoUrl.build();
        ConfigEntry.Factory.create("enable_keyboard_session", true, "", ConfigMap.DEFAULT, false, false, false,
                null);
        // getPlanSetsJson() runs during class initialization. If it throws, the failure surfaces
        // as an ExceptionInInitializerError, and later uses of FeatureFlags fail as well.
        ConfigEntry.Factory.create("subscription_plan_sets", true, "Subscription plan sets JSON", ConfigMap.DEFAULT,
                SubscriptionPlans.getPlanSetsJson(), false, false, null);
        // The default plan-set name is a fixed string. Nothing here checks that it appears in the
        // JSON default of subscription_plan_sets, so a change to one default must be kept
        // consistent with the other by hand.
        ConfigEntry.Factory.create("current_subscription_plan_set", true, "Current subscription plan set",
                ConfigMap.DEFAULT, "plan_set_99_950", false, false, null);
        ConfigEntry.Factory.create("writing_assistant_enable", true, "Writing assistant", ConfigMap.DEFAULT, false,
                false, false, null);
        // The default and the allowed values both come from EvneFenCallbacks.Variant.
        ConfigEntry.Factory.create("easy_config_variant", true, "EvneFen variant", ConfigMap.DEFAULT,
                EvneFenCallbacks.Variant.V12.getValue(), false, false, EvneFenCallbacks.Variant.getEntries());
        ConfigEntry.Factory.create("show_xiaomi_android_15_keyboard_switch_report_dialog", true,
                "Show keyboard auto switch bug report dialog", ConfigMap.DEFAULT, false, false, false, null);
        // Built the same way as keyboard_branding_style: the PROD value from the enum as default,
        // the full getEntries() list, and true as the seventh argument.
        ConfigEntry.Factory.create("english_dict_option", true, "English dictionary option", ConfigMap.DEFAULT,
                DictionaryOption.PROD.getValue(), false, true, DictionaryOption.getEntries());
        ConfigEntry.Factory.create("enable_whatsapp_status_saver", true, "Enable WhatsApp status saver",
                ConfigMap.DEFAULT, true, false, false, null);
        // A Double companion to the string-valued
        // keystroke_suggestion_analytics_custom_sampling_rate entry above. The defaults are 0.0
        // here and "" there.
        ConfigEntry.Factory.create("keystroke_suggestion_analytics_sampling_rate", true,
                "Keystroke suggestion analytics sampling rate", ConfigMap.DEFAULT, 0.0, false, false, null);
        // The description gives a 0–100 range. Like the other rate entries, the default is the
        // Double 0.0.
        ConfigEntry.Factory.create("custom_photo_theme_collection_sampling_rate", true,
                "Sampling rate (0-100) for one-time cropped photo theme upload", ConfigMap.DEFAULT, 0.0, false, false,
                null);
        ConfigEntry.Factory.create("keystroke_suggestion_analytics_english_only", true,
                "Filter keystroke analytics to English-only sessions", ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("emoji_search_map_exp_group", true, "Emoji search map experiment group",
                ConfigMap.DEFAULT, "", false, false, null);
        ConfigEntry.Factory.create("emoji_search_map_extra_json", true, "Emoji search map extra json",
                ConfigMap.DEFAULT, "", false, false, null);
        ConfigEntry.Factory.create("fire_app_open_to_raw_event_analytics_v2", true,
                "Fire app open to raw event analytics", ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("promoted_tiles_group", true, "Promoted tiles group", ConfigMap.DEFAULT, "",
                false, false, null);
        ConfigEntry.Factory.create("raw_analytics_group", true, "Raw event analytics group", ConfigMap.DEFAULT, "",
                false, false, null);
        ConfigEntry.Factory.create("raw_analytics_group_v2", true, "Raw event analytics group v2", ConfigMap.DEFAULT,
                "", false, false, null);
        // The default "[]" is an empty JSON array rather than an empty string, so the default is
        // well-formed JSON. promoted_items, keyword_monitoring_apps and app_suggestions_v2 use the
        // same default.
        ConfigEntry.Factory.create("dynamic_app_shortcut_options_v4", true, "Dynamic app shortcut options",
                ConfigMap.DEFAULT, "[]", false, false, null);
        // This entry and sticker_feedback_text carry the identical description "Sticker feedback
        // text", so only the key tells them apart.
        ConfigEntry.Factory.create("sticker_feedback_whatsapp_text", true, "Sticker feedback text",
                ConfigMap.DEFAULT, "", false, false, null);
        ConfigEntry.Factory.create("sticker_feedback_text", true, "Sticker feedback text", ConfigMap.DEFAULT, "",
                false, false, null);
        ConfigEntry.Factory.create("sticker_feedback_url", true, "Sticker feedback url", ConfigMap.DEFAULT, "",
                false, false, null);
        // Evaluated once during class initialization: the default is true only when the current
        // flavor is Bangla and false for every other flavor.
        ConfigEntry.Factory.create("enable_native_layout_alt_1", true, "Native alternate layout enabled",
                ConfigMap.DEFAULT, Flavor.BANGLA == Flavor.CURRENT_FLAVOR, false, false, null);
        // Unlike the other sampling-rate entries here, which default to 0.0, this one defaults to
        // 1.0.
        ConfigEntry.Factory.create("keystroke_perf_trace_sampling_rate", true, "Keystroke perf trace sampling rate",
                ConfigMap.DEFAULT, 1.0, false, false, null);
        ConfigEntry.Factory.create("enable_translation", true, "Enable translation", ConfigMap.DEFAULT, true, false,
                false, null);
        ConfigEntry.Factory.create("log_emoji_search_analytics_v3", true, "Log emoji search analytics",
                ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("enable_native_user_history_analytics_v2", true,
                "Enable user history native analytics", ConfigMap.DEFAULT, false, false, false, null);
        // A string-valued custom rate, next to performance_analytics_default_sampling_rate, whose
        // Double default is 0.0.
        ConfigEntry.Factory.create("performance_analytics_custom_sampling_rate_v2", true,
                "Performance analytics custom sampling rate", ConfigMap.DEFAULT, "", false, false, null);
        ConfigEntry.Factory.create("performance_analytics_default_sampling_rate", true,
                "Performance analytics default sampling rate", ConfigMap.DEFAULT, 0.0, false, false, null);
        ConfigEntry.Factory.create("show_red_dot_in_topview", true, "Show red dot in topview", ConfigMap.DEFAULT,
                true, false, false, null);
        ConfigEntry.Factory.create("enable_review_prompt_analytics_v2", true, "Enable review prompt analytics",
                ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("enable_easy_config_data_analytics", true,
                "Enable easy config choose step data analytics", ConfigMap.DEFAULT, true, false, false, null);
        ConfigEntry.Factory.create("show_online_suggestions_only_in_transliteration", true,
                "Show only online suggestions in transliteration", ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("sync_install_keywords", true, "Sync install keywords data", ConfigMap.DEFAULT,
                false, false, false, null);
        ConfigEntry.Factory.create("enable_app_size_data_analytics_v2", true, "", ConfigMap.DEFAULT, false, false,
                false, null);
        ConfigEntry.Factory.create("enable_session_recording", true, "", ConfigMap.DEFAULT, false, false, false,
                null);
        // The default is the value of CurrencySymbol.RUPEE, and the allowed set is
        // CurrencySymbol.getEntries(). The eight calls below offer DOLLAR for Amharic, Vietnamese,
        // Japanese, Urdu, Russian, Chinese, Arabic and Tigrinya. For example, a Hindi build gets
        // no call and has only the rupee default.
        ConfigEntry.EnumBuilder defaultCurrency = new ConfigEntry.EnumBuilder<>("default_currency", true,
                "Default currency", ConfigMap.DEFAULT, CurrencySymbol.RUPEE.getValue(), CurrencySymbol.getEntries());
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.AMHARIC);
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.VIETNAMESE);
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.JAPANESE);
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.URDU);
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.RUSSIAN);
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.CHINESE);
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.ARABIC);
        defaultCurrency.setValueIfCurrent(CurrencySymbol.DOLLAR, Flavor.TIGRINYA);
        // Built only after all eight per-flavor values have been offered.
        defaultCurrency.build();
        ConfigEntry.Factory.create("promoted_tiles_url", true, "", ConfigMap.DEFAULT, "https://tiles.acme-api.example",
                false, false, null);
        // UDA Search
        ConfigEntry.Factory.create("typed_phrase_count_threshold_to_send", true, "UDA-Search", ConfigMap.DEFAULT,
                100L, false, false, null);
        // Counted in minutes and stored as a Long, as are the other UDA timing entries: 1440 = 24
        // × 60.
        ConfigEntry.Factory.create("max_number_of_minutes_to_wait_for_sync", true, "UDA-Search", ConfigMap.DEFAULT,
                1440L, // is 1 day
                false, false, null);
        // UDA Packages
        ConfigEntry.Factory.create("sync_package_data", true, "UDA-Packages", ConfigMap.DEFAULT, false, false, false,
                null);
        // This switch and disable_metadata_for_package both default to false and carry no
        // per-flavor values.
        ConfigEntry.Factory.create("disable_metadata_for_session", true, "UDA-Disable metadata for session",
                ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("disable_metadata_for_package", true, "UDA-Disable metadata for package",
                ConfigMap.DEFAULT, false, false, false, null);
        // 360 = 6 × 60 minutes, a quarter of the 1440 used by
        // minutes_between_querying_package_data.
        ConfigEntry.Factory.create("minutes_before_querying_package_data", true, "UDA-Packages", ConfigMap.DEFAULT,
                360L, // is 6 hours
                false, false, null);
        ConfigEntry.Factory.create("minutes_between_querying_package_data", true, "UDA-Packages", ConfigMap.DEFAULT,
                1440L, // is 1 day
                false, false, null);
        // 60 minutes, which is 1/24 of the 1440-minute querying interval above.
        ConfigEntry.Factory.create("minutes_between_package_data_retry", true, "UDA-Packages", ConfigMap.DEFAULT,
                60L, // is 1 hour
                false, false, null);
        // UDA Session & SessionIndividual
        ConfigEntry.Factory.create("sync_session_data", true, "UDA-SessionAggregated", ConfigMap.DEFAULT, false,
                false, false, null);
        // The individual counterpart of sync_session_data. Both default to false.
        ConfigEntry.Factory.create("sync_session_data_individual", true, "UDA-SessionIndividual", ConfigMap.DEFAULT,
                false, false, false, null);
        ConfigEntry.Factory.create("use_desh_asr", true, "Enable Acme SR for native voice", ConfigMap.DEFAULT, false,
                false, false, null);
        // The typing and voice attribution messages both default to empty strings.
        // attribution_word_limit and enable_message_attribution, which sit next to them, are
        // separate entries with their own defaults.
        ConfigEntry.Factory.create("attribution_message_typing", true,
                "Message to be attached to the end of user's message", ConfigMap.DEFAULT, "", false, false, null);
        ConfigEntry.Factory.create("attribution_message_voice", true,
                "Message to be attached to the end of voice typing", ConfigMap.DEFAULT, "", false, false, null);
        // The L suffix makes the default 5 a Long, matching the other whole-number entries, which
        // are all written as Long literals.
        ConfigEntry.Factory.create("attribution_word_limit", true,
                "No.of Native words to be counted for adding attribution", ConfigMap.DEFAULT, 5L, false, false, null);
        ConfigEntry.Factory.create("enable_message_attribution", true, "Enable message attribution",
                ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("message_attribution_disable_on_remove", true, "Disable quick messages on remove",
                ConfigMap.DEFAULT, false, false, false, null);
        // One of the boolean entries whose default is true.
        ConfigEntry.Factory.create("retention_analytics_enable", true, "Retention analytics enable",
                ConfigMap.DEFAULT, true, false, false, null);
        ConfigEntry.Factory.create("promoted_items", true, "Promoted item json", ConfigMap.DEFAULT, "[]", false,
                false, null);
        // The four experiment group entries (group, exp2_group, exp3_group, exp4_group) all
        // default to the empty string and pass null instead of a list of entries.
        ConfigEntry.Factory.create("group", true, "Firebase experiment group", ConfigMap.DEFAULT, "", false, false,
                null);
        ConfigEntry.Factory.create("exp2_group", true, "Firebase experiment group 2", ConfigMap.DEFAULT, "", false,
                false, null);
        ConfigEntry.Factory.create("exp3_group", true, "Firebase experiment group 3", ConfigMap.DEFAULT, "", false,
                false, null);
        ConfigEntry.Factory.create("exp4_group", true, "Firebase experiment group 4", ConfigMap.DEFAULT, "", false,
                false, null);
        // The base default is false. The ten calls below offer true for Gujarati, Malayalam,
        // Hindi, Sinhala, Telugu, Kannada, Bangla, Tamil, Odia and Marathi. A Punjabi build is not
        // among them, so false is the only value offered for it.
        ConfigEntry.Builder<Boolean> rawAnalyticsNewUser = new ConfigEntry.Builder<>(
                "raw_analytics_enable_new_user_v3", true, "Enable raw data analytics new user", ConfigMap.DEFAULT,
                false);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.GUJARATI);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.MALAYALAM);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.HINDI);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.SINHALA);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.TELUGU);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.KANNADA);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.BANGLA);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.TAMIL);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.ODIA);
        rawAnalyticsNewUser.setValueIfCurrent(true, Flavor.MARATHI);
        // build() follows the last of the ten setValueIfCurrent calls.
        rawAnalyticsNewUser.build();
        // The updated-user counterpart has no per-flavor values and defaults to false for every
        // flavor.
        ConfigEntry.Factory.create("raw_analytics_enable_updated_user_v3", true,
                "Enable raw data analytics updated user", ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("full_sentence_analytics", true, "Enable full sentence analytics",
                ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("full_sentence_analytics_group", true, "Full sentence analytics group",
                ConfigMap.DEFAULT, "", false, false, null);
        // Both the description and the default are empty. The format of the allowed-modes string
        // is not defined here.
        ConfigEntry.Factory.create("full_sentence_analytics_allowed_modes", true, "", ConfigMap.DEFAULT, "", false,
                false, null);
        ConfigEntry.Builder<String> shareTextHome = new ConfigEntry.Builder<>("share_text_home", true,
                "Share text to be used for about us", ConfigMap.DEFAULT, "");
        // Each text is a single Java literal, with \n\n placing a blank line before the closing
        // line. Editing an escape sequence changes the characters that the flavor receives.
        shareTextHome.setValueIfCurrent(
                "\u0aae\u0aa8\u0ac7 \u0a86 \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0a95\u0ac0\u0aac\u0acb\u0ab0\u0acd\u0aa1 \u0a97\u0aae\u0ac7 \u0a9b\u0ac7 \u0aa4\u0acb \u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a85\u0a9c\u0aae\u0abe\u0ab5\u0ac0 \u0a9c\u0ac1\u0a93.\n\nacme.example/gujarati ",
                Flavor.GUJARATI);
        shareTextHome.setValueIfCurrent(
                "\u0a2e\u0a48\u0a28\u0a42\u0a70 \u0a07\u0a39 \u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40 \u0a15\u0a40\u0a2c\u0a4b\u0a30\u0a21 \u0a2a\u0a38\u0a70\u0a26 \u0a39\u0a48 \u0a07\u0a39 \u0a24\u0a47\u0a1c\u0a3c\u0a40 \u0a28\u0a3e\u0a32 \u0a39\u0a48\n\nacme.example/punjabi ",
                Flavor.PUNJABI);
        shareTextHome.setValueIfCurrent(
                "\u12ed\u1205\u1295 \u12e8\u12a0\u121b\u122d\u129b \u1241\u120d\u134d \u1230\u120c\u12f3 \u12a5\u12c8\u12f3\u1208\u12cd. \u12ed\u121e\u12ad\u1229\u1275.\n\nacme.example/amharic ",
                Flavor.AMHARIC);
        shareTextHome.setValueIfCurrent(
                "\u0d0e\u0d33\u0d41\u0d2a\u0d4d\u0d2a\u0d24\u0d4d\u0d24\u0d3f\u0d7d \u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02 \u0d0e\u0d34\u0d41\u0d24\u0d3e\u0d7b \u0d2e\u0d02\u0d17\u0d4d\u0d32\u0d40\u0d37\u0d4d \u0d15\u0d40\u0d2c\u0d4b\u0d7c\u0d21\u0d4d \u0d1f\u0d4d\u0d30\u0d48 \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d42\ud83d\udc47\n\nhttps://ml-typing.example/download\n\n(Android & iOS) ",
                Flavor.MALAYALAM);
        shareTextHome.setValueIfCurrent(
                "T\u00f4i th\u00edch c\u00e1i b\u00e0n ph\u00edm ti\u1ebfng Vi\u1ec7t n\u00e0y. H\u00e3y th\u1eed n\u00f3.\n\nacme.example/vietnamese ",
                Flavor.VIETNAMESE);
        shareTextHome.setValueIfCurrent(
                "\u092e\u0941\u091d\u0947 \u092f\u0939 \u0939\u093f\u0902\u0926\u0940 \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u092a\u0938\u0902\u0926 \u0939\u0948, \u092f\u0939 \u0906\u0938\u093e\u0928 \u0939\u0948\n\nacme.example/hindi ",
                Flavor.HINDI);
        shareTextHome.setValueIfCurrent(
                "\u79c1\u306f\u3053\u306e\u65e5\u672c\u8a9e\u306e\u30ad\u30fc\u30dc\u30fc\u30c9\u304c\u5927\u597d\u304d\u3067\u3059\u3002 \u3084\u3063\u3066\u307f\u3066\u3002\n\nacme.example/japanese ",
                Flavor.JAPANESE);
        shareTextHome.setValueIfCurrent(
                "\u0db8\u0dda \u0dc3\u0dd2\u0d82\u0dc4\u0dbd \u0dba\u0dad\u0dd4\u0dbb\u0dd4 \u0db4\u0dd4\u0dc0\u0dbb\u0dd4\u0dc0 \u0db8\u0da7 \u0d9a\u0dd0\u0db8\u0dad\u0dd2\u0dba\u0dd2. \u0d91\u0dba \u0dc0\u0dda\u0d9c\u0dc0\u0dad\u0dca\u0dba.\n\nacme.example/sinhala ",
                Flavor.SINHALA);
        shareTextHome.setValueIfCurrent(
                "\u0645\u062c\u06be\u06d2 \u06cc\u06c1 \u0627\u0631\u062f\u0648 \u06a9\u06cc \u0628\u0648\u0631\u0688 \u067e\u0633\u0646\u062f \u06c1\u06d2. \u06cc\u06c1 \u062a\u06cc\u0632 \u06c1\u06d2.\n\nacme.example/urdu ",
                Flavor.URDU);
        shareTextHome.setValueIfCurrent(
                "\u0c28\u0c47\u0c28\u0c41 \u0c08 \u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 \u0c15\u0c40\u0c2c\u0c4b\u0c30\u0c4d\u0c21\u0c4d\u0c28\u0c41 \u0c07\u0c37\u0c4d\u0c1f\u0c2a\u0c21\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c28\u0c41. \u0c07\u0c26\u0c3f \u0c35\u0c47\u0c17\u0c02\u0c17\u0c3e \u0c09\u0c02\u0c26\u0c3f.\n\nacme.example/telugu ",
                Flavor.TELUGU);
        // This text, and those for Odia, Arabic and Tigrinya further down, are plain ASCII rather
        // than escaped script.
        shareTextHome.setValueIfCurrent("I love this Sanskrit keyboard. Try it out.\n\nacme.example/sanskrit ",
                Flavor.SANSKRIT);
        shareTextHome.setValueIfCurrent(
                "\u041c\u043d\u0435 \u043d\u0440\u0430\u0432\u0438\u0442\u0441\u044f \u044d\u0442\u0430 \u0440\u0443\u0441\u0441\u043a\u0430\u044f \u043a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435.\n\nacme.example/russian ",
                Flavor.RUSSIAN);
        shareTextHome.setValueIfCurrent(
                "\u0ca8\u0cbe\u0ca8\u0cc1 \u0c88 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1 \u0c95\u0cc0\u0cac\u0ccb\u0cb0\u0ccd\u0ca1\u0ccd \u0caa\u0ccd\u0cb0\u0cc0\u0ca4\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cc7\u0ca8\u0cc6. \u0c87\u0ca6\u0ca8\u0ccd\u0ca8\u0cc1 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf.\n\nacme.example/kannada ",
                Flavor.KANNADA);
        shareTextHome.setValueIfCurrent(
                "\u0986\u09ae\u09bf \u098f\u0987 \u09ac\u09be\u0982\u09b2\u09be \u0995\u09c0\u09ac\u09cb\u09b0\u09cd\u09a1\u099f\u09bf \u09ad\u09be\u09b2\u09cb\u09ac\u09be\u09b8\u09bf\u0964 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0.\n\nacme.example/bangla ",
                Flavor.BANGLA);
        shareTextHome.setValueIfCurrent(
                "\u0b87\u0ba8\u0bcd\u0ba4 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0bb5\u0bbf\u0b9a\u0bc8\u0baa\u0bcd\u0baa\u0bb2\u0b95\u0bc8 \u0b8e\u0ba9\u0b95\u0bcd\u0b95\u0bc1 \u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd. \u0b85\u0ba4\u0bc1 \u0bb5\u0bc7\u0b95\u0bae\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1.\n\nacme.example/tamil ",
                Flavor.TAMIL);
        shareTextHome.setValueIfCurrent(
                "\u6211\u559c\u6b22\u8fd9\u4e2a\u4e2d\u6587\u952e\u76d8\u3002 \u8bd5\u8bd5\u770b\u3002\n\nacme.example/chinese ",
                Flavor.CHINESE);
        shareTextHome.setValueIfCurrent("I love this Oriya keyboard. Try it out.\n\nacme.example/odia ", Flavor.ODIA);
        shareTextHome.setValueIfCurrent("Write in Arabic from English letters with this app\n\nacme.example/arabic ",
                Flavor.ARABIC);
        shareTextHome.setValueIfCurrent(
                "\u092e\u0940 \u092f\u093e \u092e\u0930\u093e\u0920\u0940 \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0906\u0935\u0921\u0932\u0947. \u0939\u0947 \u091c\u0932\u0926 \u0906\u0939\u0947\n\nacme.example/marathi ",
                Flavor.MARATHI);
        shareTextHome.setValueIfCurrent(
                "\u092e\u0932\u093e\u0908 \u092f\u094b \u0928\u0947\u092a\u093e\u0932\u0940 \u0915\u0941\u091e\u094d\u091c\u0940\u092a\u093e\u091f\u0940 \u092e\u0928 \u092a\u0930\u094d\u091b\u0964 \u092f\u094b \u091b\u093f\u091f\u094b \u091b\u0964\n\nacme.example/nepali ",
                Flavor.NEPALI);
        shareTextHome.setValueIfCurrent("I love this Tigrinya keyboard. Try it out.\n\nacme.example/tigrinya ",
                Flavor.TIGRINYA);
        // build() runs only after all 21 per-flavor texts have been offered.
        shareTextHome.build();
        ConfigEntry.Factory.create("tenor_enable", true, "Enable gif tab", ConfigMap.DEFAULT, true, false, false,
                null);
        ConfigEntry.Factory.create("enable_emoji_missing_analytics_v2", true, "Emoji missing analytics enable",
                ConfigMap.DEFAULT, false, false, false, null);
        // Uses Factory.create with an enum-derived default and list: the PROD value of
        // ConfigEnvironment and its getEntries() list.
        ConfigEntry.Factory.create("config_url", true, "Sticker config url", ConfigMap.DEFAULT,
                ConfigEnvironment.PROD.getValue(), false, false,
                ConfigEnvironment.getEntries());
        ConfigEntry.Factory.create("config_group", true, "Sticker config group", ConfigMap.DEFAULT, "", false, false,
                null);
        // Worked example: in a Malayalam build the default is 50, and in any other build it is 20.
        // Both are Long literals, so the two branches of the ternary have the same type.
        ConfigEntry.Factory.create("review_prompt_threshold", true, "Review prompt threshold", ConfigMap.DEFAULT,
                Flavor.MALAYALAM == Flavor.CURRENT_FLAVOR ? 50L : 20L, false, false, null);
        // Following the same rule, 500 or 200. In both cases this default is ten times the
        // review_prompt_threshold default.
        ConfigEntry.Factory.create("review_prompt_threshold_after_later", true, "Review prompt threshold after later",
                ConfigMap.DEFAULT, Flavor.MALAYALAM == Flavor.CURRENT_FLAVOR ? 500L : 200L, false, false, null);
        ConfigEntry.Factory.create("send_google_sr_corrupted_metadata", true, "Send google SR corrupted metadata",
                ConfigMap.DEFAULT, false, false, false, null);
        // log_words and log_sentences both default to false.
        ConfigEntry.Factory.create("log_words", true, "Log words", ConfigMap.DEFAULT, false, false, false, null);
        ConfigEntry.Factory.create("log_sentences", true, "Log sentences", ConfigMap.DEFAULT, false, false, false,
                null);
        ConfigEntry.Factory.create("keyword_monitoring_apps", true, "Keyword monitoring apps", ConfigMap.DEFAULT,
                "[]", false, false, null);
        ConfigEntry.Factory.create("keyword_monitoring_apps_all_fields", true, "Keyword monitoring apps all fields",
                ConfigMap.DEFAULT, "[]", false, false, null);
        // The base default is "premium_theme", and the thirteen calls below offer "premium_lite".
        // Amharic, Vietnamese, Japanese, Sinhala, Russian, Chinese, Arabic and Tigrinya get no
        // call and have only the base value.
        ConfigEntry.Builder<String> premiumSku = new ConfigEntry.Builder<>("premium_sku", true, "Premium SKU",
                ConfigMap.DEFAULT, "premium_theme");
        premiumSku.setValueIfCurrent("premium_lite", Flavor.GUJARATI);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.PUNJABI);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.HINDI);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.URDU);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.TELUGU);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.SANSKRIT);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.KANNADA);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.BANGLA);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.TAMIL);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.ODIA);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.MARATHI);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.NEPALI);
        premiumSku.setValueIfCurrent("premium_lite", Flavor.MALAYALAM);
        // Built after all thirteen premium_lite values have been offered.
        premiumSku.build();
        ConfigEntry.Factory.create("app_suggestions_v2", true, "Affiliate app suggestions", ConfigMap.DEFAULT, "[]",
                false, false, null);
        ConfigEntry.Factory.create("app_suggestions_whitelist", true, "Affiliate app suggestion whitelist",
                ConfigMap.DEFAULT, "[]", false, false, null);
        ConfigEntry.Factory.create("transliteration_api_url", true, "Transliteration api url", ConfigMap.DEFAULT,
                "https://inputtools.google.com/request", false, false, null);
        ConfigEntry.Factory.create("show_consent_dialog_new", true, "Consent dialog", ConfigMap.DEFAULT, false,
                false, false, null);
        // FST
        ConfigEntry.Builder<Boolean> offlineTransliteration = new ConfigEntry.Builder<>("offline_t13n", true,
                "FST enabled", ConfigMap.DEFAULT, false);
        // Twelve flavors are offered true here. Compared with raw_analytics_enable_new_user_v3,
        // the list adds Punjabi and Nepali and is otherwise the same.
        offlineTransliteration.setValueIfCurrent(true, Flavor.GUJARATI);
        offlineTransliteration.setValueIfCurrent(true, Flavor.PUNJABI);
        offlineTransliteration.setValueIfCurrent(true, Flavor.MALAYALAM);
        offlineTransliteration.setValueIfCurrent(true, Flavor.HINDI);
        offlineTransliteration.setValueIfCurrent(true, Flavor.SINHALA);
        offlineTransliteration.setValueIfCurrent(true, Flavor.TELUGU);
        offlineTransliteration.setValueIfCurrent(true, Flavor.KANNADA);
        offlineTransliteration.setValueIfCurrent(true, Flavor.BANGLA);
        offlineTransliteration.setValueIfCurrent(true, Flavor.TAMIL);
        offlineTransliteration.setValueIfCurrent(true, Flavor.ODIA);
        offlineTransliteration.setValueIfCurrent(true, Flavor.MARATHI);
        offlineTransliteration.setValueIfCurrent(true, Flavor.NEPALI);
        // build() closes the offline_t13n builder after its twelve calls.
        offlineTransliteration.build();
        ConfigEntry.Factory.create("whatsapp_invite_group_link", true, "Whatsapp invite link", ConfigMap.DEFAULT, "",
                false, false, null);
        ConfigEntry.Factory.create("whatsapp_invite_text", true, "Whatsapp invite text", ConfigMap.DEFAULT,
                "Join our WhatsApp group to report issues", false, false, null);
        ConfigEntry.Factory.create("enable_voice_data_analytics", true, "Enable voice data analytics",
                ConfigMap.DEFAULT, false, false, false, null);
        // The default is one comma-separated string of 25 names with no space after each comma.
        // Some names, such as GOOD MORNING, contain inner spaces, so only the commas separate the
        // items.
        ConfigEntry.Factory.create("gif_categories", true, "GIF categories", ConfigMap.DEFAULT,
                "TRENDING,GOOD MORNING,GOOD NIGHT,LOVE YOU,HUGS,ANGRY,EMOJI,SAD,HAPPY,WOW,SORRY,THANKS,BYE,HI,WINK,YES,NO,OKAY,PLEASE,ANNOYED,AWKWARD,SURPRISED,CONFUSED,EXCITED,CONGRATULATIONS",
                false, false, null);
        // This version gate and tiles_config_current_version below both default to the empty
        // string.
        ConfigEntry.Factory.create("sticker_config_current_version", true, "Sticker config version gate",
                ConfigMap.DEFAULT, "", false, false, null);
        ConfigEntry.Factory.create("tiles_config_current_version", true, "Promoted tiles campaigns version gate",
                ConfigMap.DEFAULT, "", false, false, null);
        ConfigEntry.Factory.create("androidsr_default_to_google", true, "Specifc component android SR",
                ConfigMap.DEFAULT, true, false, false, null);
        // The ternary is evaluated once at class initialization. A Malayalam build gets the
        // Malayalam account and every other flavor gets the general one, as the trailing comments
        // mark.
        ConfigEntry.Factory.create("twitter_page_link", true, "", ConfigMap.DEFAULT,
                Flavor.MALAYALAM == Flavor.CURRENT_FLAVOR
                        ? "https://x.com/example_ml_app" // malayalam
                        : "https://x.com/example_app", // non-malayalam
                false, false, null);
        // The Facebook default is built in three steps. The first picks between the Malayalam and
        // the general page, and each later ternary replaces the value only when its own flavor is
        // current. Trace for a Telugu build: step one yields the general page, the Tamil step
        // keeps it, and the Telugu step replaces it. For a Malayalam build, the later steps keep
        // the Malayalam page.
        String facebookPageLink = Flavor.MALAYALAM == Flavor.CURRENT_FLAVOR
                ? "https://www.facebook.com/ExampleMlApp"
                : "https://www.facebook.com/ExampleApp";
        facebookPageLink = Flavor.TAMIL == Flavor.CURRENT_FLAVOR ? "https://www.facebook.com/example.tamil"
                : facebookPageLink;
        facebookPageLink = Flavor.TELUGU == Flavor.CURRENT_FLAVOR ? "https://www.facebook.com/example.telugu"
                : facebookPageLink;
        // The value computed above is passed as a plain default, with no builder and no per-flavor
        // calls.
        ConfigEntry.Factory.create("facebook_page_link", true, "", ConfigMap.DEFAULT, facebookPageLink, false, false,
                null);
        // Does the same per-flavor choice as facebook_page_link but with a builder: the base
        // default plus five calls for Malayalam, Tamil, Telugu, Marathi and Hindi.
        ConfigEntry.Builder<String> instagramPageLink = new ConfigEntry.Builder<>("instagram_page_link", true, "",
                ConfigMap.DEFAULT, "https://www.instagram.com/example.app");
        instagramPageLink.setValueIfCurrent("https://instagram.com/example.ml.app", Flavor.MALAYALAM);
        instagramPageLink.setValueIfCurrent("https://www.instagram.com/example.tamil", Flavor.TAMIL);
        instagramPageLink.setValueIfCurrent("https://www.instagram.com/example.telugu", Flavor.TELUGU);
        instagramPageLink.setValueIfCurrent("https://www.instagram.com/example.marathi", Flavor.MARATHI);
        instagramPageLink.setValueIfCurrent("https://www.instagram.com/example.hindi.app", Flavor.HINDI);
        instagramPageLink.build();
        ConfigEntry.Factory.create("remotely_set_experiments", true, "", ConfigMap.DEFAULT, "", false, false, null);
        // Sixteen flavors are offered a value below, and several of them share the same string.
        // Bangla, Urdu, Russian, Chinese and Arabic get no call and have only the empty default. A
        // new flavor needs its own call even when its value repeats an existing one.
        ConfigEntry.Builder<String> flagEmojiToShowFirst = new ConfigEntry.Builder<>("flag_emoji_to_show_first",
                true, "Flag emoji to show first", ConfigMap.DEFAULT, "");
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.MALAYALAM);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.HINDI);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ea,1f1f9", Flavor.AMHARIC);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.GUJARATI);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ef,1f1f5", Flavor.JAPANESE);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.KANNADA);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.MARATHI);
        flagEmojiToShowFirst.setValueIfCurrent("1f1f3,1f1f5", Flavor.NEPALI);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.ODIA);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.PUNJABI);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.SANSKRIT);
        flagEmojiToShowFirst.setValueIfCurrent("1f1f1,1f1f0", Flavor.SINHALA);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.TAMIL);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ee,1f1f3", Flavor.TELUGU);
        flagEmojiToShowFirst.setValueIfCurrent("1f1ea,1f1f9", Flavor.TIGRINYA);
        flagEmojiToShowFirst.setValueIfCurrent("1f1fb,1f1f3", Flavor.VIETNAMESE);
        // Built after all sixteen calls.
        flagEmojiToShowFirst.build();
        ConfigEntry.Factory.create("privacy_policy_url", true, "", ConfigMap.DEFAULT,
                "https://acme.example/android/privacy-policy", false, false, null);
        // The default is empty. The description names the ISO 3166-1 alpha-2 format, which is two
        // letters, but nothing here checks the value.
        ConfigEntry.Factory.create("country", true, "Country code ISO 3166-1 alpha-2", ConfigMap.DEFAULT, "", false,
                false, null);

        // --------------------------------- Testing flags ---------------------------------------

        new ConfigEntry.Builder<>("tiles_tester_package", false, "Package the tiles tester pretends to be",
                ConfigMap.DEFAULT, "").build();
        // Every entry below the divider passes false as the second argument, and none gets
        // per-flavor values through setValueIfCurrent. Each one is built in a single expression.
        new ConfigEntry.Builder<>("remote_config_base_url", false, "Remote config base url", ConfigMap.DEFAULT,
                "https://config.acme-api.example").build();
        new ConfigEntry.Builder<>("tiles_config_url", false, "Promoted tiles campaigns base url", ConfigMap.DEFAULT,
                "https://tiles-config.acme-api.example").build();
        new ConfigEntry.Builder<>("tiles_config_testing", false, "Tiles config testing", ConfigMap.DEFAULT, "")
                .build();
        // The model and URL entries for the writing assistant have empty descriptions, so only
        // their keys label them.
        new ConfigEntry.Builder<>("ai_writing_assistant_model", false, "", ConfigMap.DEFAULT, "").build();
        new ConfigEntry.Builder<>("ai_writing_assistant_url", false, "", ConfigMap.DEFAULT,
                "https://ai.acme-api.example").build();
        new ConfigEntry.Builder<>("dummy_voice_config_json", false,
                "Dummy voice config JSON (empty = real recognizer)", ConfigMap.DEFAULT, "").build();
        new ConfigEntry.Builder<>("android_id_override", false, "", ConfigMap.DEFAULT, "").build();
        // A boolean testing entry with default false and an empty description.
        new ConfigEntry.Builder<>("disable_transliteration", false, "", ConfigMap.DEFAULT, false).build();
        new ConfigEntry.Builder<>("show_new_backspace_count_toast", false, "Show backspace count toast",
                ConfigMap.DEFAULT, false).build();
        new ConfigEntry.Builder<>("installation_id_override", false, "", ConfigMap.DEFAULT, "").build();
        new ConfigEntry.Builder<>("quick_message_testing", false, "Quick message testing", ConfigMap.DEFAULT, "")
                .build();
        // The default is the Long -1L, as are the defaults of suggest_test_extra_delay_ms and
        // media_send_test_extra_delay_ms.
        new ConfigEntry.Builder<>("day_from_first_open_override", false, "Day from first open override",
                ConfigMap.DEFAULT, -1L).build();
        new ConfigEntry.Builder<>("enable_inplace_transliteration_v2", false, "Enable in place transliteration",
                ConfigMap.DEFAULT, false).build();
        new ConfigEntry.Builder<>("quick_message_analytics_url", false, "Quick message analytics url",
                ConfigMap.DEFAULT, "https://metrics.acme-api.example/events").build();
        new ConfigEntry.Builder<>("full_sentence_analytics_url", false, "Full sentence analytics url",
                ConfigMap.DEFAULT, "https://language-modeling.acme-api.example/v1/analytics").build();
        new ConfigEntry.Builder<>("heartbeat_analytics_url", false, "Heartbeat analytics url", ConfigMap.DEFAULT,
                "https://metrics.acme-api.example/v2/heartbeat").build();
        new ConfigEntry.Builder<>("playstore_search_install_analytics_url", false,
                "Playstore search install analytics url", ConfigMap.DEFAULT,
                "https://install-analytics.acme-api.example/v1/installs").build();
        new ConfigEntry.Builder<>("performance_analytics_url", false, "Performance analytics url",
                ConfigMap.DEFAULT, "https://performance.acme-api.example/v2/performance_metrics").build();
        new ConfigEntry.Builder<>("install_analytics_url", false, "Install analytics url", ConfigMap.DEFAULT,
                "https://metrics.acme-api.example/v2/install").build();
        new ConfigEntry.Builder<>("feedback_diagnostics_url", false, "Feedback diagnostics url", ConfigMap.DEFAULT,
                "https://feedback.acme.example/api/diagnostics/v1/reports").build();
        new ConfigEntry.Builder<>("sentence_composer_url", false, "Sentence composer url", ConfigMap.DEFAULT,
                "https://language-modeling.acme.example/v/5").build();
        new ConfigEntry.Builder<>("force_show_phone_login", false, "Force show phone login", ConfigMap.DEFAULT,
                false).build();
        new ConfigEntry.Builder<>("easy_config_audio_muted", false, "Mute easy config audio", ConfigMap.DEFAULT,
                false).build();
        // Computed once by chaining fifteen equality checks with ||, and evaluation stops at the
        // first match. A Russian build is true after the first check. Amharic, Japanese, Chinese,
        // Vietnamese, Sanskrit and Tigrinya match none of the checks and get false.
        new ConfigEntry.Builder<>("native_layout_supported", false, "Native layout supported", ConfigMap.DEFAULT,
                Flavor.CURRENT_FLAVOR == Flavor.RUSSIAN || Flavor.CURRENT_FLAVOR == Flavor.MALAYALAM
                        || Flavor.CURRENT_FLAVOR == Flavor.HINDI || Flavor.CURRENT_FLAVOR == Flavor.BANGLA
                        || Flavor.CURRENT_FLAVOR == Flavor.GUJARATI || Flavor.CURRENT_FLAVOR == Flavor.KANNADA
                        || Flavor.CURRENT_FLAVOR == Flavor.MARATHI || Flavor.CURRENT_FLAVOR == Flavor.NEPALI
                        || Flavor.CURRENT_FLAVOR == Flavor.ODIA || Flavor.CURRENT_FLAVOR == Flavor.PUNJABI
                        || Flavor.CURRENT_FLAVOR == Flavor.TAMIL || Flavor.CURRENT_FLAVOR == Flavor.TELUGU
                        || Flavor.CURRENT_FLAVOR == Flavor.URDU || Flavor.CURRENT_FLAVOR == Flavor.SINHALA
                        || Flavor.CURRENT_FLAVOR == Flavor.ARABIC).build();
        // One of the three EnumBuilder entries below the divider. The default is the value of
        // ScoreEndpoint.LIVE_V5, and the allowed set is ScoreEndpoint.getEntries().
        new ConfigEntry.EnumBuilder<>("live_cricket_score_url", false, "Live cricket score url", ConfigMap.DEFAULT,
                ScoreEndpoint.LIVE_V5.getValue(),
                ScoreEndpoint.getEntries()).build();
        // The enum here is the nested CricketScoreConfig.Item. Its LIVE value is the default, and
        // its entries form the list.
        new ConfigEntry.EnumBuilder<>("cricket_config_url", false, "Cricket config url", ConfigMap.DEFAULT,
                CricketScoreConfig.Item.LIVE.getValue(), CricketScoreConfig.Item.getEntries())
                .build();
        new ConfigEntry.Builder<>("keyboard_active_analytics_url", false, "", ConfigMap.DEFAULT,
                "https://metrics.acme-api.example/v2/install").build();
        new ConfigEntry.Builder<>("enable_firebase_analytics_debug_view", false,
                "See firebase events above keyboard", ConfigMap.DEFAULT, false).build();
        // The default is the value of AnalyticsLogger.DevEndpoint.OFF, chosen from the DevEndpoint
        // entries.
        new ConfigEntry.EnumBuilder<>("raw_analytics_dev_endpoint", false, "Raw analytics dev endpoint",
                ConfigMap.DEFAULT, AnalyticsLogger.DevEndpoint.OFF.getValue(),
                AnalyticsLogger.DevEndpoint.getEntries()).build();
        // The L suffix keeps the default 15 a Long.
        new ConfigEntry.Builder<>("feature_prompt_threshold", false, "", ConfigMap.DEFAULT, 15L).build();
        new ConfigEntry.Builder<>("analytics_url", false, "UDA", ConfigMap.DEFAULT, "https://analytics.acme.example")
                .build();
        // The wss scheme marks a TLS WebSocket address, unlike the https defaults around it.
        new ConfigEntry.Builder<>("desh_endpoint", false, "Acme Sr Endpoint", ConfigMap.DEFAULT,
                "wss://voice-cloud.acme.example").build();
        new ConfigEntry.Builder<>("faq_endpoint", false, "Faq Endpoint", ConfigMap.DEFAULT, "").build();
        // One of two testing booleans in this block that default to true;
        // add_top_emojis_in_emoji_row_by_default is the other.
        new ConfigEntry.Builder<>("enable_voice_alternatives", false, "", ConfigMap.DEFAULT, true).build();
        new ConfigEntry.Builder<>("enable_topview_logs", false, "", ConfigMap.DEFAULT, false).build();
        new ConfigEntry.Builder<>("suggest_test_extra_delay_ms", false, "", ConfigMap.DEFAULT, -1L).build();
        new ConfigEntry.Builder<>("add_top_emojis_in_emoji_row_by_default", false, "", ConfigMap.DEFAULT, true)
                .build();
        new ConfigEntry.Builder<>("tiles_testing_options_json_url", false, "", ConfigMap.DEFAULT,
                "https://api.npoint.io/YOUR_NPOINT_BIN_ID").build();
        // Kept in a variable, not built in one expression, because sensitive must be set on the
        // builder between construction and build().
        ConfigEntry.Builder<String> advertisingIdOverride = new ConfigEntry.Builder<>("advertising_id_override",
                false, "", ConfigMap.DEFAULT, "");
        // sensitive is assigned as a field on the builder before build() runs. It is the only
        // entry in this class marked this way.
        advertisingIdOverride.sensitive = true;
        advertisingIdOverride.build();
        new ConfigEntry.Builder<>("media_send_test_extra_delay_ms", false, "", ConfigMap.DEFAULT, -1L).build();
        // The last entry in the block, with an empty default and no list of entries.
        new ConfigEntry.Builder<>("no_channel_experiment", false, "No channel experiment group", ConfigMap.DEFAULT,
                "").build();
    }
}
