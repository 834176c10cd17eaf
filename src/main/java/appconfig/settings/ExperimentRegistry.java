/*
 * Builds a fixed list of experiments once, while the class is initialized, and exposes it through
 * EXPERIMENTS. registerExperiments adds three experiments. The first is a guide videos experiment
 * whose control turns the enable_guide_videos config off and whose variant turns it on. The other
 * two register a branding experiment that sets keyboard_branding_style to one of four styles, and
 * they differ in activation event and halt count. addExperiment$default appends _new and the
 * direct registration appends _u, so the stored ids are guide_videos_icon_new,
 * branding_menu_toggle_icons_new and branding_menu_toggle_icons_u.
 */
package appconfig.settings;

import app.analytics.AnalyticsEvent;
import app.deeplink.ExperimentHandler;
import app.keyboard.core.Flavor;
import app.keyboard2.BrandingStyle;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;

/** Holds the list of registered experiments. */
public final class ExperimentRegistry {
  /**
   * Holds experiments in registration order: the guide videos experiment first, then the two
   * branding entries.
   */
  public static final ArrayList EXPERIMENTS;

  static {
    // The list is filled once, when this class loads. EXPERIMENTS is the builder's own mutable
    // list, not a copy.
    // The registrations R8 had merged into app.keyboard.ui2.FeatureFlagRegistrar (kind 1).
    ExperimentListBuilder experiments = new ExperimentListBuilder();
    registerExperiments(experiments);
    EXPERIMENTS = experiments.experiments;
  }

  private static void registerExperiments(ExperimentListBuilder builder) {
        ExperimentListBuilder experimentListBuilder = builder;
        experimentListBuilder.getClass();
        // The guide videos experiment targets only these three flavors.
        Set solnoNorFlavors = ArraysKt.toSet(new Flavor[]{Flavor.MALAYALAM, Flavor.TAMIL, Flavor.TELUGU});
        // Control and variant1 differ only in this flag. Collections.singletonMap returns an
        // unmodifiable one-entry map.
        Map guideVideosOff = Collections.singletonMap("enable_guide_videos", Boolean.FALSE);
        guideVideosOff.getClass();
        Map guideVideosOn = Collections.singletonMap("enable_guide_videos", Boolean.TRUE);
        guideVideosOn.getClass();
        AnalyticsEvent calreTro = AnalyticsEvent.KEYBOARD_SWITCH;
        AnalyticsEvent keyboard = AnalyticsEvent.KEYBOARD;
        AnalyticsEvent configLanded = AnalyticsEvent.CONFIG_LANDED;
        AnalyticsEvent guideTyping = AnalyticsEvent.GUIDE_VIDEO_TYPING_CLICKED;
        AnalyticsEvent guideVoice = AnalyticsEvent.GUIDE_VIDEO_VOICE_CLICKED;
        AnalyticsEvent guideStickers = AnalyticsEvent.GUIDE_VIDEO_STICKERS_CLICKED;
        AnalyticsEvent guideFonts = AnalyticsEvent.GUIDE_VIDEO_FONTS_CLICKED;
        AnalyticsEvent guideTranslation = AnalyticsEvent.GUIDE_VIDEO_TRANSLATION_CLICKED;
        AnalyticsEvent guideHandwriting = AnalyticsEvent.GUIDE_VIDEO_HANDWRITING_CLICKED;
        AnalyticsEvent guideNativeTyping = AnalyticsEvent.GUIDE_VIDEO_NATIVE_TYPING_CLICKED;
        AnalyticsEvent guideClipboard = AnalyticsEvent.GUIDE_VIDEO_CLIPBOARD_CLICKED;
        AnalyticsEvent guideThemes = AnalyticsEvent.GUIDE_VIDEO_THEMES_CLICKED;
        AnalyticsEvent guideAll = AnalyticsEvent.GUIDE_VIDEO_ALL_CLICKED;
        AnalyticsEvent guideIcon = AnalyticsEvent.GUIDE_VIDEO_ICON_CLICKED;
        AnalyticsEvent guideTooltipClosed = AnalyticsEvent.GUIDE_VIDEO_TOOLTIP_CLOSED;
        AnalyticsEvent predictionMlOffline = AnalyticsEvent.PREDICTION_ML_OFFLINE;
        AnalyticsEvent predictionEnOffline = AnalyticsEvent.PREDICTION_EN_OFFLINE;
        AnalyticsEvent voiceStarting = AnalyticsEvent.VOICE_STARTING;
        AnalyticsEvent voiceStartingInTranslation = AnalyticsEvent.VOICE_STARTING_IN_TRANSLATION;
        AnalyticsEvent voiceComplete = AnalyticsEvent.VOICE_COMPLETE;
        AnalyticsEvent voiceNative = AnalyticsEvent.VOICE_NATIVE;
        AnalyticsEvent voiceEn = AnalyticsEvent.VOICE_EN;
        AnalyticsEvent voiceRomanized = AnalyticsEvent.VOICE_ROMANIZED;
        AnalyticsEvent feedbackPositive = AnalyticsEvent.FEEDBACK_GIVEN_POSITIVE;
        AnalyticsEvent feedbackNegative = AnalyticsEvent.FEEDBACK_GIVEN_NEGATIVE;
        AnalyticsEvent stickerSent = AnalyticsEvent.STICKER_SENT;
        AnalyticsEvent receivedStickerSent = AnalyticsEvent.RECEIVED_STICKER_SENT;
        AnalyticsEvent nativeLayoutWord = AnalyticsEvent.NATIVE_LAYOUT_WORD;
        AnalyticsEvent nativeLayoutSuggestion = AnalyticsEvent.NATIVE_LAYOUT_SUGGESTION;
        AnalyticsEvent fontChanged = AnalyticsEvent.FONT_CHANGED;
        AnalyticsEvent shortcutFont = AnalyticsEvent.SHORTCUT_FONT;
        AnalyticsEvent customFontUsed = AnalyticsEvent.CUSTOM_FONT_USED;
        AnalyticsEvent handwritingDrawn = AnalyticsEvent.HANDWRITING_DRAWN;
        AnalyticsEvent homeCardVoice = AnalyticsEvent.HOME_CARD_VOICE_CLICKED;
        AnalyticsEvent homeCardTyping = AnalyticsEvent.HOME_CARD_TYPING_CLICKED;
        AnalyticsEvent homeCardEnglish = AnalyticsEvent.HOME_CARD_ENGLISH_CLICKED;
        AnalyticsEvent homeCardHandwriting = AnalyticsEvent.HOME_CARD_HANDWRITING_CLICKED;
        AnalyticsEvent homeCardNativeLayout = AnalyticsEvent.HOME_CARD_NATIVE_LAYOUT_CLICKED;
        AnalyticsEvent homeCardNativeLayoutAlt1 = AnalyticsEvent.HOME_CARD_NATIVE_LAYOUT_ALT1_CLICKED;
        AnalyticsEvent translationApplied = AnalyticsEvent.TRANSLATION_APPLIED;
        AnalyticsEvent translationClicked = AnalyticsEvent.TRANSLATION_CLICKED;
        AnalyticsEvent clipboardIcon = AnalyticsEvent.CLIPBOARD_ICON;
        AnalyticsEvent clipboardUsed = AnalyticsEvent.CLIPBOARD_USED;
        AnalyticsEvent clipboardSyreLor = AnalyticsEvent.CLIPBOARD_QUICK_PASTE_USED;
        AnalyticsEvent themeMetrics = AnalyticsEvent.THEME_METRICS;
        AnalyticsEvent themeChanged = AnalyticsEvent.THEME_CHANGED;
        AnalyticsEvent newThemeCreated = AnalyticsEvent.NEW_THEME_CREATED;
        AnalyticsEvent newThemeClicked = AnalyticsEvent.NEW_THEME_CLICKED;
        AnalyticsEvent shortcutThemes = AnalyticsEvent.SHORTCUT_THEMES;
        AnalyticsEvent shortcutUnifiedMenu = AnalyticsEvent.SHORTCUT_UNIFIED_MENU;
        AnalyticsEvent shortcutSettings = AnalyticsEvent.SHORTCUT_SETTINGS;
        AnalyticsEvent shortcutSticker = AnalyticsEvent.SHORTCUT_STICKER;
        // Arguments in order: the three flavors, channel group, a halt alert count of 100000 per
        // group, halted set to true, control off, variant1 on, no variant2 or variant3, the
        // tracked events, no explicit condition and mask 5890. That mask sets 0x100, 0x200 and
        // 0x1000, so both variants stay null and a new DefaultCondition stands in for the null
        // condition. The event set lists every guide video click and the tooltip close along with
        // general usage events. Its first three also appear in Experiment.TRIGGER_EVENTS and end
        // up in allEvents only once.
        ExperimentListBuilder.addExperiment$default(experimentListBuilder, "guide_videos_icon", solnoNorFlavors, "group", 100000, true, guideVideosOff, guideVideosOn, null, null, ArraysKt.toSet(new AnalyticsEvent[]{calreTro, keyboard, configLanded, guideTyping, guideVoice, guideStickers, guideFonts, guideTranslation, guideHandwriting, guideNativeTyping, guideClipboard, guideThemes, guideAll, guideIcon, guideTooltipClosed, predictionMlOffline, predictionEnOffline, voiceStarting, voiceStartingInTranslation, voiceComplete, voiceNative, voiceEn, voiceRomanized, feedbackPositive, feedbackNegative, stickerSent, receivedStickerSent, nativeLayoutWord, nativeLayoutSuggestion, fontChanged, shortcutFont, customFontUsed, handwritingDrawn, homeCardVoice, homeCardTyping, homeCardEnglish, homeCardHandwriting, homeCardNativeLayout, homeCardNativeLayoutAlt1, translationApplied, translationClicked, clipboardIcon, clipboardUsed, clipboardSyreLor, themeMetrics, themeChanged, newThemeCreated, newThemeClicked, shortcutThemes, shortcutUnifiedMenu, shortcutSettings, shortcutSticker}), null, 5890);
        BrandingStyle.Companion.getClass();
        // Flavors come from BrandingStyle and are shared by both branding registrations below.
        Set brandingFlavors = BrandingStyle.BRANDING_STYLE_EXP_FLAVORS;
        // Four one-key maps set keyboard_branding_style to PROD for control, and to WORDMARK,
        // WORDMARK_BRANDMARK_KEY and WORDMARK_BRANDMARK_MENU_ICON for variants one to three.
        Map brandingProd = Collections.singletonMap("keyboard_branding_style", BrandingStyle.PROD);
        brandingProd.getClass();
        Map brandingWordmark = Collections.singletonMap("keyboard_branding_style", BrandingStyle.WORDMARK);
        brandingWordmark.getClass();
        Map brandingWordmarkKey = Collections.singletonMap("keyboard_branding_style", BrandingStyle.WORDMARK_BRANDMARK_KEY);
        brandingWordmarkKey.getClass();
        Map brandingWordmarkMenuIcon = Collections.singletonMap("keyboard_branding_style", BrandingStyle.WORDMARK_BRANDMARK_MENU_ICON);
        brandingWordmarkMenuIcon.getClass();
        // Unlike the guide set, this one has no guide video events but adds HOME_PAGE and the five
        // language change events.
        Set brandingEvents = ArraysKt.toSet(new AnalyticsEvent[]{calreTro, keyboard, configLanded, AnalyticsEvent.HOME_PAGE, predictionMlOffline, predictionEnOffline, voiceStarting, voiceStartingInTranslation, voiceComplete, voiceNative, voiceEn, voiceRomanized, feedbackPositive, feedbackNegative, stickerSent, receivedStickerSent, nativeLayoutWord, nativeLayoutSuggestion, fontChanged, shortcutFont, customFontUsed, handwritingDrawn, homeCardVoice, homeCardTyping, homeCardEnglish, homeCardHandwriting, homeCardNativeLayout, homeCardNativeLayoutAlt1, translationApplied, translationClicked, clipboardIcon, clipboardUsed, clipboardSyreLor, themeMetrics, themeChanged, newThemeCreated, newThemeClicked, shortcutThemes, shortcutUnifiedMenu, shortcutSettings, shortcutSticker, AnalyticsEvent.LANGUAGE_CHANGE, AnalyticsEvent.LANGUAGE_CHANGE_HANDWRITING, AnalyticsEvent.LANGUAGE_CHANGE_NATIVE_LAYOUT, AnalyticsEvent.LANGUAGE_CHANGE_ENGLISH, AnalyticsEvent.LANGUAGE_CHANGE_TRANSLITERATION});
        // One handler instance is the condition for both branding registrations.
        ExperimentHandler handler = new ExperimentHandler();
        brandingFlavors.getClass();
        // Mask 2 sets none of the bits addExperiment$default checks, so variant2, variant3 and the
        // handler condition are all kept. The other arguments are channel exp2_group, a halt alert
        // count of 275000 and halted set to false.
        ExperimentListBuilder.addExperiment$default(experimentListBuilder, "branding_menu_toggle_icons", brandingFlavors, "exp2_group", 275000, false, brandingProd, brandingWordmark, brandingWordmarkKey, brandingWordmarkMenuIcon, brandingEvents, handler, 2);
        ArrayList experiments = experimentListBuilder.experiments;
        // The directly added copy skips the _new suffix and takes _u instead, with a halt alert
        // count of 700000. It shares flavors, maps, handler, channel and events with the previous
        // registration.
        String suffixedName = "branding_menu_toggle_icons".concat("_u");
        // second registration of the same experiment, activated once the remote config fetch completes
        experiments.add(new Experiment(suffixedName, brandingFlavors, brandingProd, brandingWordmark, brandingWordmarkKey, brandingWordmarkMenuIcon, null, handler, "exp2_group", Experiment.ActivationEvent.REMOTE_CONFIG_FETCH_COMPLETE, false, 700000, brandingEvents));
  }
}
