/*
 * Supplies the fixed string reported for each analytics event. Each constant hands one literal to
 * the constructor, which keeps it in dirtyEventName, and callers read it back through getEventName
 * or getDirtyEventName. getEventName calls validate first, and validate has an empty body, so both
 * getters return the same string for every constant. Declaration order fixes each constant's
 * ordinal and the order of values() and getEntries. Nothing is changed after class initialisation.
 */
package app.analytics;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * The constant name is what name() and valueOf use, while the constructor string is what the
 * getters return. The two usually match as upper and lower snake case, but several differ, so
 * valueOf cannot turn a reported string back into a constant. Going from a string to a constant
 * means scanning getEntries and comparing getDirtyEventName. Nothing here rejects two constants
 * with the same string.
 */
public enum AnalyticsEvent implements EventName {
    /**
     * The strings in this opening stretch are bare feature names, and several are prefixes of
     * later ones. For example, "emoji" begins "emoji_row", "emoji_skin" and "emoji_search", so
     * startsWith("emoji") mixes them together and only equals separates them.
     */
    STICKERS("stickers"),
    /**
     * "shortcuts" ends in s, so it is not a prefix of the later "shortcut_" strings such as
     * "shortcut_themes".
     */
    SHORTCUTS("shortcuts"),
    ABOUT_US("about_us"),
    PROMOTION("promotion"),
    EMOJI_ROW("emoji_row"),
    EMOJI("emoji"),
    EMOJI_SKIN("emoji_skin"),
    /**
     * The next four strings extend "language_change" with a suffix. equals on "language_change"
     * finds only this constant, while startsWith finds all five.
     */
    LANGUAGE_CHANGE("language_change"),
    LANGUAGE_CHANGE_HANDWRITING("language_change_handwriting"),
    LANGUAGE_CHANGE_NATIVE_LAYOUT("language_change_native_layout"),
    LANGUAGE_CHANGE_ENGLISH("language_change_english"),
    LANGUAGE_CHANGE_TRANSLITERATION("language_change_transliteration"),
    SETTINGS("settings"),
    /**
     * The reported string says "pressed" where the constant says PRESS. Lower-casing the constant
     * name gives "long_press_timeout_changed", which no constant reports, so search by the
     * literal.
     */
    LONG_PRESS_TIMEOUT_CHANGED("long_pressed_timeout_changed"),
    /**
     * From here through NATIVE_NUMBERS_SETTING_CHANGED every string ends in "_setting_changed".
     * endsWith("_setting_changed") also matches later ones such as AI_ICON_SETTING_CHANGED. It
     * misses "high_contrast_mode_changed" and the plural "_settings_changed" used by
     * VIBRATION_SETTINGS_CHANGED and INPLACE_TRANSLITERATION_SETTINGS_CHANGED.
     */
    EMOJI_ROW_SETTING_CHANGED("emoji_row_setting_changed"),
    KEY_SOUND_SETTING_CHANGED("key_sound_setting_changed"),
    KEY_SOUND_LEVEL_CHANGED("key_sound_level_changed"),
    REVERT_WORD_SETTING_CHANGED("revert_word_setting_changed"),
    AUTO_REPLACE_SETTING_CHANGED("auto_replace_setting_changed"),
    CHOOSER_MENU_SETTING_CHANGED("chooser_menu_setting_changed"),
    SHOW_PREDICTIONS_SETTING_CHANGED("show_predictions_setting_changed"),
    AUTO_SPACE_SETTING_CHANGED("auto_space_setting_changed"),
    AUTO_CAPS_SETTING_CHANGED("auto_caps_setting_changed"),
    KEY_POPUP_SETTING_CHANGED("key_popup_setting_changed"),
    DOUBLE_SPACE_PERIOD_SETTING_CHANGED("double_space_period_setting_changed"),
    GESTURE_TYPING_SETTING_CHANGED("gesture_typing_setting_changed"),
    SPACEBAR_GESTURE_SETTING_CHANGED("spacebar_gesture_setting_changed"),
    BACKSPACE_SWIPE_GESTURE_SETTING_CHANGED("backspace_swipe_gesture_setting_changed"),
    SPELL_CORRECTION_SETTING_CHANGED("spell_correction_setting_changed"),
    CRICKET_SCORE_BANNER_SETTING_CHANGED("cricket_score_banner_setting_changed"),
    NEXT_WORD_SETTING_CHANGED("next_word_setting_changed"),
    POORNA_VIRAM_SETTING_CHANGED("poorna_viram_setting_changed"),
    NATIVE_NUMBERS_SETTING_CHANGED("native_numbers_setting_changed"),
    THEME_METRICS("theme_metrics"),
    /**
     * "sticker_sent" begins seven strings: this one, the five STICKER_SENT_ variants below, and
     * "sticker_sent_imported". Strings ending in "_sticker_sent", such as
     * "suggestion_sticker_sent", are not matched.
     */
    STICKER_SENT("sticker_sent"),
    GIF_SENT("gif_sent"),
    GIF_SENT_SEARCH("gif_sent_search"),
    /**
     * "gif_error" begins eight strings: this one plus the seven after it, server through
     * no_internet. A prefix count therefore adds the generic error to the specific ones.
     * "gif_image_load_failed" falls outside that prefix.
     */
    GIF_ERROR("gif_error"),
    GIF_ERROR_SERVER("gif_error_server"),
    GIF_ERROR_CONNECTION_TIMEOUT("gif_error_connection_timeout"),
    GIF_ERROR_READ_TIMEOUT("gif_error_read_timeout"),
    GIF_ERROR_CLIENT("gif_error_client"),
    GIF_ERROR_PARSING("gif_error_parsing"),
    GIF_ERROR_REQUEST("gif_error_request"),
    GIF_ERROR_NO_INTERNET("gif_error_no_internet"),
    GIF_IMAGE_LOAD_FAILED("gif_image_load_failed"),
    /**
     * startsWith("custom_font_used") matches all three font strings, while equals matches only
     * this one.
     */
    CUSTOM_FONT_USED("custom_font_used"),
    CUSTOM_FONT_USED_DEFAULT("custom_font_used_default"),
    CUSTOM_FONT_USED_OTHER("custom_font_used_other"),
    STICKER_PREVIEW_NEXT_BUTTON("sticker_preview_next_button"),
    STICKER_PREVIEW_BACK_BUTTON("sticker_preview_back_button"),
    /**
     * These strings put ml or en after "prediction_", then a mode. The two _HARDWARE strings below
     * extend "prediction_ml_online" and "prediction_ml_offline", and "prediction_en_emoji" begins
     * "prediction_en_emoji_multiple", so exact and prefix counts differ for these.
     */
    PREDICTION_ML_ONLINE("prediction_ml_online"),
    PREDICTION_ML_OFFLINE("prediction_ml_offline"),
    PREDICTION_EN_ONLINE("prediction_en_online"),
    PREDICTION_EN_OFFLINE("prediction_en_offline"),
    PREDICTION_EN_EMOJI("prediction_en_emoji"),
    PREDICTION_EN_EMOJI_MULTIPLE("prediction_en_emoji_multiple"),
    EMOJI_SUGGESTION_LONG_PRESSED("emoji_suggestion_long_pressed"),
    EMOJI_SUGGESTION_SETTINGS_CLICKED("emoji_suggestion_settings_clicked"),
    PREDICTION_EN_PICKED_SAME_WORD("prediction_en_picked_same_word"),
    PREDICTION_EN_PICKED_LEARNT_WORD("prediction_en_picked_learnt_word"),
    PREDICTION_EN_PICKED_OTHER_WORD("prediction_en_picked_other_word"),
    PREDICTION_ML_ONLINE_HARDWARE("prediction_ml_online_hardware"),
    PREDICTION_ML_OFFLINE_HARDWARE("prediction_ml_offline_hardware"),
    STICKER_CATEGORY_SELECTED("sticker_category_selected"),
    GIF_CATEGORY_SELECTED("gif_category_selected"),
    /**
     * Apart from INVALID_ONLINE_SUGGESTION_RESPONSE, this is the only string that uses capitals.
     * Java string equality is case-sensitive, so "keyboard" does not equal it, and it is not a
     * prefix of "keyboard_open" or "keyboard_opened_in_search".
     */
    KEYBOARD("Keyboard"),
    KEYBOARD_OPENED_IN_SEARCH("keyboard_opened_in_search"),
    /**
     * Each search string begins its _no_result counterpart below, so a prefix count of searches
     * includes the no-result events. "emoji_search" also begins "emoji_search_emoji_removed".
     */
    STICKER_SEARCH("sticker_search"),
    GIF_SEARCH("gif_search"),
    EMOJI_SEARCH("emoji_search"),
    STICKER_SEARCH_NO_RESULT("sticker_search_no_result"),
    GIF_SEARCH_NO_RESULT("gif_search_no_result"),
    EMOJI_SEARCH_NO_RESULT("emoji_search_no_result"),
    QUICK_MESSAGE_SHOWN("quick_message_shown"),
    QUICK_MESSAGE_BROWSE("quick_message_browse"),
    QUICK_MESSAGE_SHARED("quick_message_shared"),
    /**
     * "spell_correction" begins both "spell_correction_setting_changed" and
     * "spell_correction_learnt", so only equals isolates this event.
     */
    SPELL_CORRECTION("spell_correction"),
    NEXT_WORD_ENGLISH("next_word_english"),
    NEXT_WORD_NATIVE("next_word_native"),
    /**
     * "promoted_" begins sixteen strings in three blocks: four tiles events here, ten item events
     * below and two suggestions events later. The "promotion" strings fall outside it.
     */
    PROMOTED_TILES_CLOSED("promoted_tiles_closed"),
    PROMOTED_TILES_SHOWN("promoted_tiles_shown"),
    PROMOTED_TILES_CLICKED("promoted_tiles_clicked"),
    PROMOTED_TILES_INSTALL_CARD_CLICKED("promoted_tiles_install_card_clicked"),

    TEXT_STICKER_PREVIEW_CLICKED("text_sticker_preview_clicked"),
    APP_SUGGESTION_CLOSED("app_suggestion_closed"),
    FONT_CHANGED("font_changed"),


    SUGGESTION_FIRST("suggestion_first"),
    SUGGESTION_USER_SHORTCUT("suggestion_user_shortcut"),
    /**
     * "prediction_ml_same_word" begins the _learnt string on the next line.
     * "inplace_prediction_ml_same_word" starts with "inplace_", so neither line matches it.
     */
    PREDICTION_ML_SAME_WORD("prediction_ml_same_word"),
    PREDICTION_ML_SAME_WORD_LEARNT("prediction_ml_same_word_learnt"),

    /**
     * Purchase events are spread across separate prefixes. They are "premium_" here and in three
     * later constants, "subscription_" on the next line, and "ai_purchase_" further down.
     */
    PREMIUM_PURCHASE_ATTEMPT("premium_purchase_attempt"),
    SUBSCRIPTION_PURCHASE_ERROR("subscription_purchase_error"),

    /**
     * "promoted_item_no" begins both "promoted_item_no_clicked" and
     * "promoted_item_noretry_clicked", so matching the no answer needs equals.
     */
    PROMOTED_ITEM_REQUESTED("promoted_item_requested"),
    PROMOTED_ITEM_SHOWN("promoted_item_shown"),
    PROMOTED_ITEM_ICON_CLICKED("promoted_item_icon_clicked"),
    PROMOTED_ITEM_YES_CLICKED("promoted_item_yes_clicked"),
    PROMOTED_ITEM_RETRY_CLICKED("promoted_item_retry_clicked"),
    PROMOTED_ITEM_IMAGE_SUCCESS("promoted_item_image_success"),
    PROMOTED_ITEM_IMAGE_FAILED("promoted_item_image_failed"),
    PROMOTED_ITEM_NORETRY_CLICKED("promoted_item_noretry_clicked"),
    PROMOTED_ITEM_NO_CLICKED("promoted_item_no_clicked"),
    PROMOTED_ITEM_CLOSE_CLICKED("promoted_item_close_clicked"),

    /**
     * These four strings end in "_changed" without "setting", so the "_setting_changed" suffix
     * filter skips them.
     */
    THEME_CHANGED("theme_changed"),
    HEIGHT_CHANGED("height_changed"),
    KEY_FONT_SIZE_CHANGED("key_font_size_changed"),
    BOTTOM_PADDING_CHANGED("bottom_padding_changed"),

    /**
     * "voice_" begins strings in many blocks, including "voice_share_link_added" and
     * "voice_share_link_removed". A startsWith("voice_") count therefore includes the share-link
     * events.
     */
    VOICE_COMPLETE("voice_complete"),
    VOICE_EN("voice_en"),
    VOICE_NATIVE("voice_native"),
    VOICE_ROMANIZED("voice_romanized"),
    VOICE_OTHER("voice_other"),
    VOICE_ERROR("voice_error"),

    LANGUAGE_KEY_LONG_PRESS_HINT_CLOSED("language_key_long_press_hint_closed"),

    APP_ON_CREATE("app_on_create"),

    KEYBOARD_ON_CREATE("keyboard_on_create"),
    KEYBOARD_ON_DESTROY("keyboard_on_destroy"),

    TYPED_ENTRY_SET("typed_entry_set"),
    GESTURE_MADE("gesture_made"),
    SUGGESTION_SHOWN_ONCE("suggestion_shown_once"),
    SUGGESTION_SHOWN_ONCE_NATIVE("suggestion_shown_once_native"),
    GESTURE_ALTERNATE_SUGGESTION("gesture_alternate_suggestion"),
    /**
     * "prefix_search_exact_match" begins its _learnt variant, and "prefix_search_prediction"
     * begins both its _learnt and _contextual variants. Only equals counts the plain cases.
     */
    PREFIX_SEARCH_EXACT_MATCH("prefix_search_exact_match"),
    PREFIX_SEARCH_EXACT_MATCH_LEARNT("prefix_search_exact_match_learnt"),
    PREFIX_SEARCH_PREDICTION("prefix_search_prediction"),
    PREFIX_SEARCH_PREDICTION_LEARNT("prefix_search_prediction_learnt"),
    PREFIX_SEARCH_PREDICTION_CONTEXTUAL("prefix_search_prediction_contextual"),
    TRANSLITERATION_SUGGESTION("transliteration_suggestion"),
    TRANSLITERATION_SUGGESTION_LEARNT("transliteration_suggestion_learnt"),
    SPELL_CORRECTION_LEARNT("spell_correction_learnt"),
    LANGUAGE_KEY_LONG_PRESS_HINT_SHOWN("language_key_long_press_hint_shown"),

    /**
     * "shortcut_unified_menu" begins two longer strings and "shortcut_mic" begins
     * "shortcut_mic_menu", so these two need equals to be counted alone.
     */
    SHORTCUT_THEMES("shortcut_themes"),
    SHORTCUT_STICKER("shortcut_sticker"),
    SHORTCUT_GIF("shortcut_gif"),
    SHORTCUT_EMOJI("shortcut_emoji"),
    SHORTCUT_UNIFIED_MENU("shortcut_unified_menu"),
    SHORTCUT_UNIFIED_MENU_LONG_PRESSED("shortcut_unified_menu_long_pressed"),
    SHORTCUT_UNIFIED_MENU_WITH_HINT("shortcut_unified_menu_with_hint"),
    SHORTCUT_SETTINGS("shortcut_settings"),
    SHORTCUT_MIC("shortcut_mic"),
    SHORTCUT_MIC_MENU("shortcut_mic_menu"),
    SHORTCUT_FONT("shortcut_font"),

    CLIPBOARD_ICON("clipboard_icon"),
    TEXT_STICKER_ICON_CLICKED("text_sticker_icon_clicked"),
    ADD_NEW_WORD_BUTTON_CLICKED("add_new_word_button_clicked"),
    WORD_REVERT_CLICKED("word_revert_clicked"),
    GESTURE_BACKSPACE_UNDO("gesture_backspace_undo"),
    WORD_REVERT_SHOWN("word_revert_shown"),
    SHORTCUT_NUMBER_PAD("shortcut_number_pad"),

    APP_SUGGESTION_LINK_CLICKED("app_suggestion_link_clicked"),
    APP_SUGGESTION_SHOWN("app_suggestion_shown"),

    /**
     * These strings put the source first and end in "_sticker_sent". The later STICKER_SENT_
     * strings put the source last, so "received_sticker_sent" and "sticker_sent_received" are two
     * distinct strings.
     */
    SUGGESTION_STICKER_SENT("suggestion_sticker_sent"),
    RECENT_STICKER_SENT("recent_sticker_sent"),
    FAVOURITE_STICKER_SENT("favourite_sticker_sent"),
    FAVOURITE_STICKER_ADDED("favourite_sticker_added"),
    FAVOURITE_STICKER_REMOVED("favourite_sticker_removed"),
    RECEIVED_STICKER_SENT("received_sticker_sent"),

    /**
     * The seven CLIPBOARD_QUICK_PASTE_ strings in this block all start with
     * "clipboard_quick_paste", which is also the whole string of CLIPBOARD_QUICK_PASTE below.
     * startsWith on it matches eight strings, equals only one.
     */
    CLIPBOARD_QUICK_PASTE_EXPAND_CLICKED("clipboard_quick_paste_expand_clicked"),
    CLIPBOARD_USED("clipboard_used"),
    CLIPBOARD_ITEM_MEDIA_CLICKED("clipboard_item_media_clicked"),
    CLIPBOARD_ITEM_CLICKED("clipboard_item_clicked"),
    CLIPBOARD_QUICK_PASTE_USED("clipboard_quick_paste_used"),
    CLIPBOARD_QUICK_PASTE_MEDIA_CLICKED("clipboard_quick_paste_media_clicked"),
    CLIPBOARD_QUICK_PASTE_CLICKED("clipboard_quick_paste_clicked"),
    CLIPBOARD_QUICK_PASTE_EXTRACTED_CLICKED("clipboard_quick_paste_extracted_clicked"),
    CLIPBOARD_QUICK_PASTE_MANUAL("clipboard_quick_paste_manual"),
    CLIPBOARD_QUICK_PASTE_ITEM_ADDED("clipboard_quick_paste_item_added"),
    CLIPBOARD_ITEM_PINNED("clipboard_item_pinned"),
    CLIPBOARD_ITEM_DELETED("clipboard_item_deleted"),
    CLIPBOARD_ITEM_EDITED("clipboard_item_edited"),
    CLIPBOARD_NEW_ITEM_ADDED("clipboard_new_item_added"),
    CLIPBOARD_SHORTCUT_ADDED("clipboard_shortcut_added"),

    SKIPPED_PHONE_LOGIN("skipped_phone_login"),
    USED_PHONE_LOGIN("used_phone_login"),
    EMOJI_ROW_MORE_CLICKED("emoji_row_more_clicked"),
    EMOJI_ROW_REMOVED("emoji_row_removed"),

    EMOJI_FONT_DOWNLOAD_SUCCESS("emoji_font_download_success"),

    /**
     * Share-link events come as added and removed pairs. The voice pair begins "voice_", not
     * "message_".
     */
    MESSAGE_SHARE_LINK_ADDED("message_share_link_added"),
    VOICE_SHARE_LINK_ADDED("voice_share_link_added"),

    MESSAGE_SHARE_LINK_REMOVED("message_share_link_removed"),
    VOICE_SHARE_LINK_REMOVED("voice_share_link_removed"),

    EMOJI_FONT_DOWNLOAD_CLICKED("emoji_font_download_clicked"),
    BACKSPACE_SWIPE_GESTURE("backspace_swipe_gesture"),
    SPACEBAR_CURSOR_CONTROL("spacebar_cursor_control"),

    HANDWRITING_DRAWN("handwriting_drawn"),
    /**
     * "handwriting_download" begins this string, the three after it and "handwriting_downloaded",
     * so startsWith matches five strings, not four.
     */
    HANDWRITING_DOWNLOAD_STARTED("handwriting_download_started"),
    HANDWRITING_DOWNLOAD_SUCCESS("handwriting_download_success"),
    HANDWRITING_DOWNLOAD_FAILED_STORAGE("handwriting_download_failed_storage"),
    HANDWRITING_DOWNLOAD_FAILED_INTERNET("handwriting_download_failed_internet"),

    FAQ_HOME_OPENED("faq_home_opened"),
    FAQ_SHORTCUT_OPENED("faq_shortcut_opened"),

    /**
     * The native layout alternative here is spelled "alt1", while the input layout and picker
     * strings use "alt_1". A search for "alt_1" misses this block's alternative.
     */
    HOME_CARD_HANDWRITING_CLICKED("home_card_handwriting_clicked"),
    HOME_CARD_VOICE_CLICKED("home_card_voice_clicked"),
    HOME_CARD_NATIVE_LAYOUT_CLICKED("home_card_native_layout_clicked"),
    HOME_CARD_NATIVE_LAYOUT_ALT1_CLICKED("home_card_native_layout_alt1_clicked"),

    /**
     * "input_layout_latin_" begins both latin strings. "input_layout_" also matches the two
     * INPUT_LAYOUT_CHOOSER_ strings declared later.
     */
    INPUT_LAYOUT_LATIN_CLICKED("input_layout_latin_clicked"),
    INPUT_LAYOUT_LATIN_EN_CLICKED("input_layout_latin_en_clicked"),
    INPUT_LAYOUT_HANDWRITING_CLICKED("input_layout_handwriting_clicked"),
    INPUT_LAYOUT_NATIVE_CLICKED("input_layout_native_clicked"),
    INPUT_LAYOUT_NATIVE_ALT_1_CLICKED("input_layout_native_alt_1_clicked"),
    STICKER_SCREEN_OPENED("sticker_screen_opened"),

    /**
     * "suggestion_sticker_" does not match the "suggestion_text_sticker_" strings below, but it
     * does match the earlier "suggestion_sticker_sent".
     */
    SUGGESTION_STICKER_TRAY_SHOWN("suggestion_sticker_tray_shown"),
    SUGGESTION_STICKER_TRAY_CLOSED("suggestion_sticker_tray_closed"),
    SUGGESTION_STICKER_TRAY_DISMISSED("suggestion_sticker_tray_dismissed"),
    SUGGESTION_STICKER_MORE_CLICKED("suggestion_sticker_more_clicked"),
    SUGGESTION_STICKER_EXPAND_CLICKED("suggestion_sticker_expand_clicked"),

    SUGGESTION_TEXT_STICKER_TRAY_SHOWN("suggestion_text_sticker_tray_shown"),
    SUGGESTION_TEXT_STICKER_TRAY_CLOSED("suggestion_text_sticker_tray_closed"),
    SUGGESTION_TEXT_STICKER_EXPAND_CLICKED("suggestion_text_sticker_expand_clicked"),
    SUGGESTION_TEXT_STICKER_SENT("suggestion_text_sticker_sent"),

    /**
     * "custom_sticker_sent" begins "custom_sticker_sent_from_tab", so equals is needed to count
     * plain sends.
     */
    CUSTOM_STICKER_PREVIEW_CLICKED("custom_sticker_preview_clicked"),
    CUSTOM_STICKER_SENT_FROM_TAB("custom_sticker_sent_from_tab"),
    CUSTOM_STICKER_SENT("custom_sticker_sent"),

    CUSTOM_STICKER_CROP_COMPLETE("custom_sticker_crop_complete"),
    CUSTOM_STICKER_CROP_CLICK("custom_sticker_crop_click"),
    CUSTOM_STICKER_TEXT_CLICK("custom_sticker_text_click"),
    CUSTOM_STICKER_TEXT_ADDED("custom_sticker_text_added"),
    CUSTOM_STICKER_SAVED("custom_sticker_saved"),

    RECEIVED_STICKER_PERMISSION_CLICKED("received_sticker_permission_clicked"),
    RECEIVED_STICKER_PERMISSION_SHOWN("received_sticker_permission_shown"),

    /**
     * Written in capitals, so a lookup must use this exact casing. Lower-casing it gives a string
     * no constant reports.
     */
    INVALID_ONLINE_SUGGESTION_RESPONSE("INVALID_ONLINE_SUGGESTION_RESPONSE"),

    USER_NATIVE_WORD_ADDED("user_native_word_added"),
    MENU_BACK("menu_back"),
    VOICE_GOOGLE_ENABLE_SHOWN("voice_google_enable_shown"),
    VOICE_GOOGLE_ENABLE_CLICKED("voice_google_enable_clicked"),
    VOICE_GOOGLE_INSTALL_CLICKED("voice_google_install_clicked"),
    VOICE_GOOGLE_SETTINGS_CLICKED("voice_google_settings_clicked"),
    VOICE_LANGUAGE_NOT_SUPPORTED("voice_language_not_supported"),
    VOICE_LANGUAGE_SUPPORT_CHECKED("voice_language_support_checked"),

    CUSTOM_STICKER_PLUS_BUTTON_CUSTOM("custom_sticker_plus_button_custom"),
    CUSTOM_STICKER_PLUS_BUTTON_WHATSAPP("custom_sticker_plus_button_whatsapp"),
    CUSTOM_TEXT_STICKER_CREATE_BUTTON("custom_text_sticker_create_button"),
    CUSTOM_IMAGE_STICKER_CREATE_BUTTON("custom_image_sticker_create_button"),

    VOICE_PROMPT_SHOWN("voice_prompt_shown"),

    EMOJI_FROM_SYMBOLS("emoji_from_symbols"),
    EMOJI_SHORTCUT_LONG_PRESS_FROM_SYMBOLS("emoji_shortcut_long_press_from_symbols"),
    /**
     * Long-press emoji strings use two word orders. "emoji_long_press_from_" covers this and the
     * next line, "long_press_emoji_from_" covers the three after, and there is also
     * "emoji_shortcut_long_press_from_symbols". No single prefix matches all six.
     */
    EMOJI_LONG_PRESS_FROM_HANDWRITING("emoji_long_press_from_handwriting"),
    EMOJI_LONG_PRESS_FROM_NATIVE_LETTERS("emoji_long_press_from_native_letters"),
    LONG_PRESS_EMOJI_FROM_ABC("long_press_emoji_from_abc"),
    LONG_PRESS_EMOJI_FROM_COMMA("long_press_emoji_from_comma"),
    LONG_PRESS_EMOJI_FROM_ENTER("long_press_emoji_from_enter"),
    /**
     * Each setting in this block has one constant per new state rather than one changed event.
     * That gives four pairs, and the sticker suggestion pair lists DISABLED first.
     */
    KEY_BORDER_ENABLED("key_border_enabled"),
    KEY_BORDER_DISABLED("key_border_disabled"),
    KEY_NUMBER_ROW_ENABLED("key_number_row_enabled"),
    KEY_NUMBER_ROW_DISABLED("key_number_row_disabled"),
    KEY_LONG_PRESS_FOR_SYMBOLS_ENABLED("key_long_press_for_symbols_enabled"),
    KEY_LONG_PRESS_FOR_SYMBOLS_DISABLED("key_long_press_for_symbols_disabled"),
    STICKER_SUGGESTIONS_DISABLED("sticker_suggestions_disabled"),
    STICKER_SUGGESTIONS_ENABLED("sticker_suggestions_enabled"),
    /**
     * "vibration_level_" begins both "vibration_level_changed" and the later
     * "vibration_level_clicked".
     */
    VIBRATION_SETTINGS_CHANGED("vibration_settings_changed"),
    HANDWRITING_SPEED_CHANGED("handwriting_speed_changed"),
    VIBRATION_TOGGLED("vibration_toggled"),
    VIBRATION_LEVEL_CHANGED("vibration_level_changed"),

    NATIVE_LAYOUT_WORD("native_layout_word"),
    NATIVE_LAYOUT_SUGGESTION("native_layout_suggestion"),
    NATIVE_LAYOUT_NEXT_WORD("native_layout_next_word"),
    NATIVE_LAYOUT_SAME_WORD("native_layout_same_word"),
    /**
     * "gesture_backspace" begins "gesture_backspace_undo", declared earlier, so a prefix count of
     * this event includes undos.
     */
    GESTURE_BACKSPACE("gesture_backspace"),

    SESSION_AGGREGATED_API_CALL_FAILED("session_aggregated_api_call_failed"),
    PACKAGE_DATA_API_CALL_FAILED("package_data_api_call_failed"),
    TYPED_ENTRY_SAVED_TO_FILE("typed_entry_saved_to_file"),
    /**
     * Six strings share "typed_entry_api_call_", one per outcome. The wider "typed_entry_" also
     * matches "typed_entry_set" and "typed_entry_saved_to_file", eight in all.
     */
    TYPED_ENTRY_API_CALL_FAILED("typed_entry_api_call_failed"),
    TYPED_ENTRY_API_CALL_SUCCESS("typed_entry_api_call_success"),
    TYPED_ENTRY_API_CALL_ERROR("typed_entry_api_call_error"),
    TYPED_ENTRY_API_CALL_TIME_EXCEEDED("typed_entry_api_call_time_exceeded"),
    TYPED_ENTRY_API_CALL_COUNT_EXCEEDED("typed_entry_api_call_count_exceeded"),
    TYPED_ENTRY_API_CALL_MAX_RETRY("typed_entry_api_call_max_retry"),

    /**
     * These end in "_tab_selected", while the earlier sticker and gif category events end in
     * "_category_selected".
     */
    GIF_TAB_SELECTED("gif_tab_selected"),
    STICKER_TAB_SELECTED("sticker_tab_selected"),
    EMOJI_TAB_SELECTED("emoji_tab_selected"),
    VOICE_BUTTON_START("voice_button_start"),
    VOICE_BUTTON_STOP("voice_button_stop"),
    VOICE_TOGGLE_BUTTON_CLICKED("voice_toggle_button_clicked"),

    VOICE_INPUT_CLOSED("voice_input_closed"),
    /**
     * "voice_starting" begins "voice_starting_in_translation", so only equals isolates this step.
     */
    VOICE_STARTING("voice_starting"),
    VOICE_LISTENING("voice_listening"),
    VOICE_READY_FOR_SPEECH("voice_ready_for_speech"),
    LANGUAGE_KEY_LONG_PRESS_INPUT_LAYOUT("language_key_long_press_input_layout"),
    SPACEBAR_LONG_PRESSED("spacebar_long_pressed"),
    /**
     * SETTINGS equals only "settings". The prefix "settings_" matches these three clicks and
     * "settings_changed".
     */
    SETTINGS_THEME_CLICKED("settings_theme_clicked"),
    SETTINGS_CLEAR_DATA_CLICKED("settings_clear_data_clicked"),
    SETTINGS_LAYOUTS_CLICKED("settings_layouts_clicked"),
    VIBRATION_LEVEL_CLICKED("vibration_level_clicked"),
    HANDWRITING_SPEED_CLICKED("handwriting_speed_clicked"),
    HOME_CARD_TYPING_CLICKED("home_card_typing_clicked"),
    HOME_CARD_ENGLISH_CLICKED("home_card_english_clicked"),
    /**
     * "about_us" begins this string, "about_us_landed" and "about_us_desktop_clicked", so
     * startsWith counts four events.
     */
    ABOUT_US_OPENED("about_us_opened"),
    RECEIVED_STICKER_PERMISSION_GIVEN("received_sticker_permission_given"),
    RECEIVED_STICKER_PERMISSION_REJECTED("received_sticker_permission_rejected"),
    TEXT_EFFECTS_TEXT_COLOR_SELECTED("text_effects_text_color_selected"),
    /**
     * Seven strings in this stretch begin "promotion_". All of them also start with "promotion",
     * the string of PROMOTION, so startsWith("promotion") counts eight.
     */
    PROMOTION_NOTIFICATION_CLICKED("promotion_notification_clicked"),
    FAQ_ABOUT_OPENED("faq_about_opened"),
    ABOUT_US_LANDED("about_us_landed"),
    PROMOTION_FACEBOOK_PAGE_CLICKED("promotion_facebook_page_clicked"),
    PROMOTION_TWITTER_PAGE_CLICKED("promotion_twitter_page_clicked"),
    PROMOTION_INSTAGRAM_PAGE_CLICKED("promotion_instagram_page_clicked"),
    PROMOTION_EMAIL_CLICKED("promotion_email_clicked"),
    ABOUT_US_DESKTOP_CLICKED("about_us_desktop_clicked"),
    PROMOTION_RATEUS_CLICKED("promotion_rateus_clicked"),
    PROMOTION_SHARE_CLICKED("promotion_share_clicked"),
    ENABLE_PRIVACY_PROMPT_SHOWN("enable_privacy_prompt_shown"),
    ENABLE_PRIVACY_PROMPT_CLICKED("enable_privacy_prompt_clicked"),
    HOW_TO_TYPE_CLICKED("how_to_type_clicked"),
    CONFIG_LANDED("config_landed"),
    ENABLE_CLICKED("enable_clicked"),
    CHOOSE_CLICKED("choose_clicked"),
    ENABLE_COMPLETED("enable_completed"),
    /**
     * Each step in this block comes as an _ec and a _kb string, kept as written. A total for one
     * step needs two exact matches or a prefix that stops before the suffix.
     */
    DISABLE_GBOARD_DIALOG_SHOWN_EC("disable_gboard_dialog_shown_ec"),
    DISABLE_GBOARD_DIALOG_SHOWN_KB("disable_gboard_dialog_shown_kb"),

    DISABLE_GBOARD_CLICKED_EC("disable_gboard_clicked_ec"),
    DISABLE_GBOARD_CLICKED_KB("disable_gboard_clicked_kb"),
    DISABLE_GBOARD_COMPLETED_EC("disable_gboard_completed_ec"),
    DISABLE_GBOARD_COMPLETED_KB("disable_gboard_completed_kb"),
    DISABLE_GBOARD_SKIPPED_EC("disable_gboard_skipped_ec"),
    DISABLE_GBOARD_SKIPPED_KB("disable_gboard_skipped_kb"),

    /**
     * "choose_completed" begins "choose_completed_after_hint", so a prefix count includes
     * completions after the hint.
     */
    CHOOSE_COMPLETED("choose_completed"),
    KEYBOARD_SWITCH("keyboard_switch"),
    CONSENT_DATA_SHARING_REVOKED("consent_data_sharing_revoked"),
    PREMIUM_BUY_BUTTON_CLICKED("premium_buy_button_clicked"),
    FAQ_PREMIUM_OPENED("faq_premium_opened"),

    /**
     * The string joins "evnefen" into one word, while EASY_CONFIG_MUTE_TOGGLED further down
     * uses "easy_config". Matching on one spelling will not find the other.
     */
    CHOOSE_STEP_COMPLETED_FROM_EASY_CONFIG("choose_step_completed_from_evnefen"),
    IME_SETTINGS_BEFORE_ENABLE_CLICKED("ime_settings_before_enable_clicked"),

    /**
     * These and INPLACE_TRANSLITERATION_SETTINGS_CHANGED share "inplace_transliteration_". The
     * changed event uses the plural "settings".
     */
    INPLACE_TRANSLITERATION_ENABLED("inplace_transliteration_enabled"),
    INPLACE_TRANSLITERATION_DISABLED("inplace_transliteration_disabled"),

    /**
     * startsWith("prediction_ml") does not see these three, because they start with "inplace_".
     */
    INPLACE_PREDICTION_ML_OFFLINE("inplace_prediction_ml_offline"),
    INPLACE_PREDICTION_ML_SAME_WORD("inplace_prediction_ml_same_word"),
    INPLACE_PREDICTION_ML_SPELL_CORRECT("inplace_prediction_ml_spell_correct"),
    EASY_CONFIG_MUTE_TOGGLED("easy_config_mute_toggled"),
    /**
     * CRICKET_SCORE_BANNER_SHARE reports "cricket_banner_share", without "score".
     * startsWith("cricket_score_banner") finds three strings: shown, closed and the setting
     * change. It misses the share.
     */
    CRICKET_SCORE_BANNER_SHOWN("cricket_score_banner_shown"),
    CRICKET_SCORE_BANNER_CLOSED("cricket_score_banner_closed"),
    CRICKET_SCORE_BANNER_SHARE("cricket_banner_share"),
    WORD_SKIPPED_TIMEOUT("word_skipped_timeout"),
    INSTALL("install"),

    /**
     * The seven translation strings start "translation_". "voice_starting_in_translation" ends
     * with that word instead and is not matched.
     */
    TRANSLATION_CLICKED("translation_clicked"),
    TRANSLATION_LANGUAGE_TOGGLED("translation_language_toggled"),
    TRANSLATION_SOURCE_CHANGED("translation_source_changed"),
    TRANSLATION_TARGET_CHANGED("translation_target_changed"),
    TRANSLATION_APPLIED("translation_applied"),
    TRANSLATION_TIMEOUT("translation_timeout"),
    TRANSLATION_FAILED("translation_failed"),

    HOME_PAGE("home_page"),
    MIC_PERMISSION_ASKED("mic_permission_asked"),
    MIC_PERMISSION_DENIED("mic_permission_denied"),
    MIC_PERMISSION_REDIRECT_TO_SETTINGS("mic_permission_redirect_to_settings"),
    MIC_PERMISSION_GRANTED("mic_permission_granted"),
    ADD_NEW_NATIVE_WORD_OPENED("add_new_native_word_opened"),
    USER_NATIVE_WORD_USED("user_native_word_used"),
    /**
     * "create_input_view" begins the next two strings, so equals is needed for the plain event.
     * The "on_create_input_view_cache_" strings are not matched.
     */
    CREATE_INPUT_VIEW("create_input_view"),
    CREATE_INPUT_VIEW_FROM_THEME_CHANGE("create_input_view_from_theme_change"),
    CREATE_INPUT_VIEW_ON_KEYBOARD_OPEN("create_input_view_on_keyboard_open"),
    AUTOFILL_SUGGESTION_USED("autofill_suggestion_used"),
    INPUT_LAYOUT_CHOOSER_OPENED("input_layout_chooser_opened"),
    /**
     * "add_new_word_" begins these strings and "add_new_word_button_clicked".
     * ADD_NEW_WORD_VIEW_SAVED_WORD_CLICKED reports only "view_saved_word_clicked", so the prefix
     * misses it.
     */
    ADD_NEW_WORD_VIDEO_STARTED("add_new_word_video_started"),
    ADD_NEW_WORD_VIDEO_FINISHED("add_new_word_video_finished"),
    ADD_NEW_WORD_PAGE_CLOSED("add_new_word_page_closed"),
    ADD_NEW_WORD_VIEW_SAVED_WORD_CLICKED("view_saved_word_clicked"),
    /**
     * "text_fetch_failed_on_" begins both this failure and the retry failure two lines below.
     */
    TEXT_FETCH_FAILED_ON_START_INPUT_VIEW("text_fetch_failed_on_start_input_view"),
    TEXT_FETCH_SUCCESS_ON_RETRY("text_fetch_success_on_retry"),
    TEXT_FETCH_FAILED_ON_RETRY("text_fetch_failed_on_retry"),

    /**
     * "on_create_input_view_cache_hit" begins the _repeat string but not "..._partial_hit", where
     * "partial" comes first.
     */
    ON_CREATE_INPUT_VIEW_CACHE_HIT("on_create_input_view_cache_hit"),
    ON_CREATE_INPUT_VIEW_CACHE_HIT_REPEAT("on_create_input_view_cache_hit_repeat"),
    ON_CREATE_INPUT_VIEW_CACHE_PARTIAL_HIT("on_create_input_view_cache_partial_hit"),
    ON_CREATE_INPUT_VIEW_CACHE_MISS_DIFF("on_create_input_view_cache_miss_diff"),
    ON_CREATE_INPUT_VIEW_CACHE_MISS_SAME("on_create_input_view_cache_miss_same"),
    VOICE_STARTING_IN_TRANSLATION("voice_starting_in_translation"),

    DESH_REMOTE_CONFIG_FETCH_FAILED("desh_remote_config_fetch_failed"),
    DESH_REMOTE_CONFIG_FETCH_SKIPPED("desh_remote_config_fetch_skipped"),

    /**
     * "keyboard_open" begins "keyboard_opened_in_search", so equals is needed to count opens
     * alone.
     */
    KEYBOARD_OPEN("keyboard_open"),
    KEYBOARD_ACTIVE("keyboard_active"),
    KEYBOARD_INACTIVE("keyboard_inactive"),
    CLIPBOARD_PAGE_PASTE("clipboard_page_paste"),
    CLIPBOARD_ITEM_SAVED("clipboard_item_saved"),
    CLIPBOARD_QUICK_PASTE("clipboard_quick_paste"),
    LOGIN("login"),
    HANDWRITING_DOWNLOADED("handwriting_downloaded"),

    /**
     * "language_toggle" begins its two variants, so startsWith counts three and equals one. It
     * matches no "language_change" string.
     */
    LANGUAGE_TOGGLE("language_toggle"),
    LANGUAGE_TOGGLE_HANDWRITING("language_toggle_handwriting"),
    LANGUAGE_TOGGLE_NATIVE_LAYOUT("language_toggle_native_layout"),
    CUSTOM_INPUT_PICKER_OTHER_KEYBOARD("custom_input_picker_other_keyboard"),
    CUSTOM_INPUT_PICKER_ENGLISH("custom_input_picker_english"),
    CUSTOM_INPUT_PICKER_TRANSLITERATION("custom_input_picker_transliteration"),
    CUSTOM_INPUT_PICKER_NATIVE_TYPING_ALT_1("custom_input_picker_native_typing_alt_1"),
    /**
     * "custom_input_picker_native_typing" begins the _alt_1 string on the line above, so a prefix
     * count includes the alternative.
     */
    CUSTOM_INPUT_PICKER_NATIVE_TYPING("custom_input_picker_native_typing"),
    CUSTOM_INPUT_PICKER_HANDWRITING("custom_input_picker_handwriting"),

    PROMOTED_SUGGESTIONS_CLICKED("promoted_suggestions_clicked"),
    PROMOTED_SUGGESTIONS_CLOSED("promoted_suggestions_closed"),

    QUICK_MESSAGE_SENT("quick_message_sent"),
    FEEDBACK_GIVEN_POSITIVE("feedback_given_positive"),
    FEEDBACK_GIVEN_NEGATIVE("feedback_given_negative"),
    STICKER_SENT_CREATED("sticker_sent_created"),
    STICKER_SENT_SUGGESTION("sticker_sent_suggestion"),
    STICKER_SENT_NETWORK("sticker_sent_network"),
    STICKER_SENT_RECEIVED("sticker_sent_received"),
    STICKER_SENT_TEXT("sticker_sent_text"),
    /**
     * "native_word_added_by_user" and USER_NATIVE_WORD_ADDED's "user_native_word_added" are
     * different strings. A count of one does not include the other.
     */
    NATIVE_WORD_ADDED_BY_USER("native_word_added_by_user"),
    SETTINGS_CHANGED("settings_changed"),
    /**
     * "choose_step_completed" begins the string of CHOOSE_STEP_COMPLETED_FROM_EASY_CONFIG, so
     * startsWith counts both.
     */
    CHOOSE_STEP_COMPLETED("choose_step_completed"),
    CHOOSE_STEP_CLICKED("choose_step_clicked"),
    ENABLE_STEP_CLICKED("enable_step_clicked"),
    CONFIG_PAGE("config_page"),
    /**
     * "word_gesture" begins its _alternate and _reverted variants. "word_" also matches
     * "word_revert_clicked", "word_revert_shown" and "word_skipped_timeout".
     */
    WORD_EN("word_en"),
    WORD_NATIVE("word_native"),
    WORD_GESTURE("word_gesture"),
    WORD_OTHER("word_other"),
    WORD_GESTURE_ALTERNATE("word_gesture_alternate"),
    WORD_GESTURE_REVERTED("word_gesture_reverted"),
    VOICE_TYPING_SUCCESS("voice_typing_success"),
    VOICE_TYPING_ERROR("voice_typing_error"),
    VOICE_TYPING_LANGUAGE_CHANGED("voice_typing_language_changed"),
    FAQ_PAGE("faq_page"),
    EMOJI_PAGE("emoji_page"),

    INPLACE_TRANSLITERATION_SETTINGS_CHANGED("inplace_transliteration_settings_changed"),

    USER_HISTORY_DICT_CORRUPTED("user_history_dict_corrupted"),
    USER_HISTORY_DICT_FLUSH_FALSE("user_history_dict_flush_false"),

    HEARTBEAT("heartbeat"),
    /**
     * "app_" begins these five strings, "app_on_create" and the three "app_suggestion_" strings,
     * so it is wider than this block.
     */
    APP_INSTALLED("app_installed"),
    APP_UNINSTALLED("app_uninstalled"),
    APP_UPDATED("app_updated"),
    APP_EXIT_REASON("app_exit_reason"),
    APP_OPENED("app_opened"),
    /**
     * endsWith("_emoji_removed") matches these three. "emoji_row_removed" ends differently and is
     * not among them.
     */
    EMOJI_ROW_EMOJI_REMOVED("emoji_row_emoji_removed"),
    EMOJI_SEARCH_EMOJI_REMOVED("emoji_search_emoji_removed"),
    RECENT_PAGE_EMOJI_REMOVED("recent_page_emoji_removed"),
    EMOJI_VARIANT_CHANGED("emoji_variant_changed"),
    /**
     * startsWith("suggestion_delete") matches both "suggestion_delete_shown" and
     * "suggestion_deleted".
     */
    SUGGESTION_LONG_PRESSED("suggestion_long_pressed"),
    SUGGESTION_DELETE_SHOWN("suggestion_delete_shown"),
    SUGGESTION_DELETED("suggestion_deleted"),

    /**
     * "suggestion_end" begins all six strings here. "suggestion_end_en" begins
     * "suggestion_end_en_glide", so startsWith on it counts two.
     */
    SUGGESTION_END("suggestion_end"),
    SUGGESTION_END_EN("suggestion_end_en"),
    SUGGESTION_END_EN_GLIDE("suggestion_end_en_glide"),
    SUGGESTION_END_TRANSLITERATION("suggestion_end_transliteration"),
    SUGGESTION_END_NATIVE_LAYOUT("suggestion_end_native_layout"),
    SUGGESTION_END_HANDWRITING("suggestion_end_handwriting"),

    NEW_THEME_CLICKED("new_theme_clicked"),
    NEW_THEME_CREATED("new_theme_created"),

    /**
     * "storage_" begins all sixteen strings in this block, and fifteen end in "_cleared"; the
     * other is "storage_page_opened". The English and native learnt clears report "learn", not
     * "learnt".
     */
    STORAGE_ITEM_CLEARED("storage_item_cleared"),
    STORAGE_HANDWRITING_CLEARED("storage_handwriting_cleared"),
    STORAGE_ENGLISH_LEARNT_CLEARED("storage_english_learn_cleared"),
    STORAGE_NATIVE_LEARNT_CLEARED("storage_native_learn_cleared"),
    STORAGE_PINNED_CLIPBOARD_CLEARED("storage_pinned_clipboard_cleared"),
    STORAGE_RECENT_CLIPBOARD_CLEARED("storage_recent_clipboard_cleared"),
    STORAGE_RECENT_STICKERS_CLEARED("storage_recent_stickers_cleared"),
    STORAGE_RECENT_EMOJIS_CLEARED("storage_recent_emojis_cleared"),
    STORAGE_USER_ADDED_NATIVE_WORDS_CLEARED("storage_user_added_native_words_cleared"),
    STORAGE_CUSTOM_PHOTO_THEMES_CLEARED("storage_custom_photo_themes_cleared"),
    STORAGE_CUSTOM_STICKERS_CLEARED("storage_custom_stickers_cleared"),
    STORAGE_FAVOURITE_STICKERS_CLEARED("storage_favourite_stickers_cleared"),
    STORAGE_USER_SETTINGS_CLEARED("storage_user_settings_cleared"),
    STORAGE_CACHE_CLEARED("storage_cache_cleared"),
    STORAGE_PAGE_OPENED("storage_page_opened"),
    STORAGE_ALL_DATA_CLEARED("storage_all_data_cleared"),
    /**
     * The mode change reports "high_contrast_mode_changed", with no "setting". Both strings start
     * "high_contrast_".
     */
    HIGH_CONTRAST_MODE_SETTING_CHANGED("high_contrast_mode_changed"),
    HIGH_CONTRAST_THEME_CHANGED("high_contrast_theme_changed"),

    VOICE_STARTED_BEFORE_ROMANIZED_READY("voice_started_before_romanized_ready"),
    /**
     * "wh_status_" begins six strings: these three, the setting change and the permission pair.
     */
    WH_STATUS_DOWNLOAD_BUTTON_CLICKED("wh_status_download_button_clicked"),
    WH_STATUS_SAVED("wh_status_saved"),
    WH_STATUS_SHARED("wh_status_shared"),

    WH_STATUS_SAVER_SETTING_CHANGED("wh_status_saver_setting_changed"),

    WH_STATUS_PERMISSION_GIVEN("wh_status_permission_given"),
    WH_STATUS_PERMISSION_REJECTED("wh_status_permission_rejected"),

    NATIVE_SENTENCE("native_sentence"),

    /**
     * "kb_switch_" differs from "keyboard_switch". The shown pair uses the same _kb and _ec
     * suffixes as the dialogs above.
     */
    KB_SWITCH_DIALOG_SHOWN_KB("kb_switch_dialog_shown_kb"),
    KB_SWITCH_DIALOG_SHOWN_EC("kb_switch_dialog_shown_ec"),
    KB_SWITCH_DIALOG_YES_CLICKED("kb_switch_dialog_yes_clicked"),

    KB_SWITCH_DIALOG_MIUI_FEEDBACK_KB_OPEN("kb_switch_dialog_miui_feedback_kb_open"),
    MIUI_FEEDBACK_KB_OPEN("miui_feedback_kb_open"),
    KB_SWITCH_BUG_DETECTED("kb_switch_bug_detected"),

    /**
     * Reports "sticker_sent_imported", so it falls under the "sticker_sent" prefix. The two
     * "import_sticker_" strings do not.
     */
    IMPORTED_STICKER_SENT("sticker_sent_imported"),
    IMPORT_STICKER_SUCCESS("import_sticker_success"),
    IMPORT_STICKER_FAILED("import_sticker_failed"),

    QUICK_MESSAGE_OPEN_CLICKED("quick_message_open_clicked"),
    /**
     * "next_word_" also begins "next_word_setting_changed", "next_word_english" and
     * "next_word_native", so only equals isolates this event.
     */
    NEXT_WORD_SHOWN("next_word_shown"),

    /**
     * "home_page" begins all six strings here. Clicks end "_clicked" and swipes contain
     * "swiped_to_".
     */
    HOME_PAGE_TAB_LAYOUTS_CLICKED("home_page_tab_layouts_clicked"),
    HOME_PAGE_TAB_THEMES_CLICKED("home_page_tab_themes_clicked"),
    HOME_PAGE_TAB_SETTINGS_CLICKED("home_page_tab_settings_clicked"),
    HOME_PAGE_TAB_SWIPED_TO_LAYOUTS("home_page_tab_swiped_to_layouts"),
    HOME_PAGE_TAB_SWIPED_TO_THEMES("home_page_tab_swiped_to_themes"),
    HOME_PAGE_TAB_SWIPED_TO_SETTINGS("home_page_tab_swiped_to_settings"),

    INPUT_LAYOUT_CHOOSER_SETTINGS_CLICKED("input_layout_chooser_settings_clicked"),

    /**
     * Most strings from here to AI_SHORTEN_OPTION_CLICKED start "ai_", except the two premium
     * ones. Each of the six text actions has an "_option_clicked" and a "_suggestion_used" string,
     * e.g. "ai_proofread_option_clicked" and "ai_proofread_suggestion_used".
     */
    AI_ICON_SETTING_CHANGED("ai_icon_setting_changed"),
    AI_ICON_CLICKED("ai_icon_clicked"),
    AI_TYPING_ICON_CLICKED("ai_typing_icon_clicked"),
    AI_BACK_CLICKED("ai_back_clicked"),
    PREMIUM_REMOVE_ADS_CLICKED("premium_remove_ads_clicked"),
    PREMIUM_SUBSCRIPTION_CLICKED("premium_subscription_clicked"),
    AI_PURCHASE_ATTEMPT("ai_purchase_attempt"),
    AI_PURCHASE_SUCCESS("ai_purchase_success"),
    AI_PURCHASE_CLICKED("ai_purchase_clicked"),
    AI_MANAGE_SUBSCRIPTION_CLICKED("ai_manage_subscription_clicked"),
    AI_EDIT_PLAN_CLICKED("ai_edit_plan_clicked"),
    AI_EDIT_PLAN_ATTEMPTED("ai_edit_plan_attempted"),
    AI_EDIT_PLAN_SUCCESS("ai_edit_plan_success"),
    /**
     * Plan periods appear under "ai_edit_plan_" and under "ai_monthly_plan_" or "ai_yearly_plan_".
     * Counting monthly subscriptions therefore needs both "ai_edit_plan_monthly_subscribed" and
     * "ai_monthly_plan_subscribed".
     */
    AI_EDIT_PLAN_MONTHLY_CHOSEN("ai_edit_plan_monthly_chosen"),
    AI_EDIT_PLAN_YEARLY_CHOSEN("ai_edit_plan_yearly_chosen"),
    AI_EDIT_PLAN_MONTHLY_SUBSCRIBED("ai_edit_plan_monthly_subscribed"),
    AI_EDIT_PLAN_YEARLY_SUBSCRIBED("ai_edit_plan_yearly_subscribed"),
    AI_CANCEL_CLICKED("ai_cancel_clicked"),
    AI_CANCEL_SUCCESS("ai_cancel_success"),
    AI_MONTHLY_PLAN_CHOSEN("ai_monthly_plan_chosen"),
    AI_YEARLY_PLAN_CHOSEN("ai_yearly_plan_chosen"),
    AI_MONTHLY_PLAN_SUBSCRIBED("ai_monthly_plan_subscribed"),
    AI_YEARLY_PLAN_SUBSCRIBED("ai_yearly_plan_subscribed"),
    AI_SUGGESTION_USE_CLICKED("ai_suggestion_use_clicked"),
    AI_LOOKS_GOOD_OK_CLICKED("ai_looks_good_ok_clicked"),
    AI_PROOFREAD_SUGGESTION_USED("ai_proofread_suggestion_used"),
    AI_REPHRASE_SUGGESTION_USED("ai_rephrase_suggestion_used"),
    AI_PROFESSIONAL_SUGGESTION_USED("ai_professional_suggestion_used"),
    AI_FRIENDLY_SUGGESTION_USED("ai_friendly_suggestion_used"),
    AI_EXPAND_SUGGESTION_USED("ai_expand_suggestion_used"),
    AI_SHORTEN_SUGGESTION_USED("ai_shorten_suggestion_used"),
    AI_PRO_CLICKED("ai_pro_clicked"),
    AI_ATTEMPTS_CLICKED("ai_attempts_clicked"),
    AI_PREMIUM_PROMPT_SHOWN("ai_premium_prompt_shown"),
    AI_PREMIUM_PROMPT_CLICKED("ai_premium_prompt_clicked"),
    AI_LINK_PROMPT_SHOWN("ai_link_prompt_shown"),
    AI_LINK_PROMPT_CLICKED("ai_link_prompt_clicked"),
    AI_TRY_EXAMPLE_CLICKED("ai_try_example_clicked"),
    AI_COULDNT_UNDERSTAND_DISMISS_CLICKED("ai_couldnt_understand_dismiss_clicked"),
    AI_TOO_LONG_DISMISS_CLICKED("ai_too_long_dismiss_clicked"),
    AI_TOO_SHORT_DISMISS_CLICKED("ai_too_short_dismiss_clicked"),
    AI_HELP_CLICKED("ai_help_clicked"),
    AI_ERROR_RETRY_CLICKED("ai_error_retry_clicked"),
    AI_FREE_ATTEMPTS_OVER("ai_free_attempts_over"),
    AI_TYPING_ICON_SHOWN("ai_typing_icon_shown"),
    AI_TRY_TYPING_TOOLTIP_SHOWN("ai_try_typing_tooltip_shown"),
    AI_TRY_TYPING_TOOLTIP_DISMISSED("ai_try_typing_tooltip_dismissed"),
    AI_SEE_EXAMPLES_CLICKED("ai_see_examples_clicked"),
    AI_RESULT_SHOWN("ai_result_shown"),
    AI_OPTIONS_BAR_SHOWN("ai_options_bar_shown"),
    AI_OPTIONS_BAR_COLLAPSED("ai_options_bar_collapsed"),
    AI_PROOFREAD_OPTION_CLICKED("ai_proofread_option_clicked"),
    AI_REPHRASE_OPTION_CLICKED("ai_rephrase_option_clicked"),
    AI_PROFESSIONAL_OPTION_CLICKED("ai_professional_option_clicked"),
    AI_FRIENDLY_OPTION_CLICKED("ai_friendly_option_clicked"),
    AI_EXPAND_OPTION_CLICKED("ai_expand_option_clicked"),
    AI_SHORTEN_OPTION_CLICKED("ai_shorten_option_clicked"),

    CHOOSE_HINT_SHOWN("choose_hint_shown"),
    CHOOSE_HINT_DISMISSED_PLAYING("choose_hint_dismissed_playing"),
    CHOOSE_HINT_DISMISSED_COMPLETED("choose_hint_dismissed_completed"),
    CHOOSE_HINT_CONTINUE_CLICKED("choose_hint_continue_clicked"),
    CHOOSE_COMPLETED_AFTER_HINT("choose_completed_after_hint"),

    WA_TAB_PROMPT_CARD_SHOWN("wa_tab_prompt_card_shown"),
    WA_TAB_PROMPT_CARD_CLICKED("wa_tab_prompt_card_clicked"),

    CLIPBOARD_TOGGLED_ON("clipboard_toggled_on"),
    CLIPBOARD_TOGGLED_OFF("clipboard_toggled_off"),
    CLIPBOARD_ENABLE_BUTTON_CLICKED("clipboard_enable_button_clicked"),

    HELP_VIDEO_TRY_IN_WHATSAPP_CLICKED("help_video_try_in_whatsapp_clicked"),
    HELP_VIDEO_END_TRY_IN_WHATSAPP_CLICKED("help_video_end_try_in_whatsapp_clicked"),
    BADGE_PAGE_OPEN("badge_page_open"),
    /**
     * Nine topic strings here share "guide_video_" and end "_clicked". The all and icon strings
     * end the same way, and the tooltip one ends "_closed".
     */
    GUIDE_VIDEO_TYPING_CLICKED("guide_video_typing_clicked"),
    GUIDE_VIDEO_VOICE_CLICKED("guide_video_voice_clicked"),
    GUIDE_VIDEO_STICKERS_CLICKED("guide_video_stickers_clicked"),
    GUIDE_VIDEO_FONTS_CLICKED("guide_video_fonts_clicked"),
    GUIDE_VIDEO_TRANSLATION_CLICKED("guide_video_translation_clicked"),
    GUIDE_VIDEO_HANDWRITING_CLICKED("guide_video_handwriting_clicked"),
    GUIDE_VIDEO_NATIVE_TYPING_CLICKED("guide_video_native_typing_clicked"),
    GUIDE_VIDEO_CLIPBOARD_CLICKED("guide_video_clipboard_clicked"),
    GUIDE_VIDEO_THEMES_CLICKED("guide_video_themes_clicked"),
    GUIDE_VIDEO_ALL_CLICKED("guide_video_all_clicked"),
    GUIDE_VIDEO_ICON_CLICKED("guide_video_icon_clicked"),
    GUIDE_VIDEO_TOOLTIP_CLOSED("guide_video_tooltip_closed"),
    UNINSTALL_PROMPT_SHOWN("uninstall_prompt_shown"),
    UNINSTALL_PROMPT_CANCEL_CLICKED("uninstall_prompt_cancel_clicked"),
    UNINSTALL_PROMPT_UNINSTALL_CLICKED("uninstall_prompt_uninstall_clicked"),
    // The web search card's tabs (ChromeTabActivity's "tab" extra: google_search, image_search, google_translate).
    WEB_SEARCH("web_search"),
    WEB_SEARCH_IMAGE("web_search_image"),
    /**
     * Adding after this constant keeps all earlier ordinals. Inserting anywhere above shifts every
     * later ordinal by one, which matters wherever ordinal() or a values() index is stored.
     */
    WEB_SEARCH_TRANSLATE("web_search_translate");

    /**
     * values() returns a new array on each call. This builds one EnumEntries over it at class
     * initialisation, so getEntries hands out the same instance in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the constructor and never reassigned. No check is made on the value, so
     * "Keyboard" keeps its capital.
     */
    private final String dirtyEventName;

    /**
     * Runs once per constant during class initialisation. Java enum constructors are implicitly
     * private, so the constant list above is the only caller.
     */
    AnalyticsEvent(final String eventName) {
        this.dirtyEventName = eventName;
    }

    /**
     * Returns the list built once in $ENTRIES, so index 0 is STICKERS.
     */
    public static EnumEntries<AnalyticsEvent> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored literal directly, without calling validate.
     */
    @Override
    public String getDirtyEventName() {
        return this.dirtyEventName;
    }

    /**
     * Returns true for every constant, since no constant declares a body that overrides it.
     */
    public boolean getValidateCaps() {
        return true;
    }

    /**
     * Calls validate, then returns the stored string. Because validate's body is empty,
     * STICKERS.getEventName() returns "stickers", the same as getDirtyEventName.
     */
    @Override
    public String getEventName() {
        validate();
        return getDirtyEventName();
    }

    @Override
    public void validate() {
    }
}
