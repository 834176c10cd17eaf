package com.ixtebex.translation;

import java.util.Arrays;
import java.util.List;

/**
 * The languages offered in the translation bar's language lists, after the app's own language
 * (which TranslationLanguage.LanguageLookup puts first). Voice input is offered where the
 * system recognizer takes the locale.
 */
public final class TileController {
  public static final List<TranslationLanguage> LANGUAGES =
      Arrays.asList(
          TranslationLanguage.ENGLISH,
          new TranslationLanguage("hi", "हिन्दी", "hi-IN", true),
          new TranslationLanguage("mr", "मराठी", "mr-IN", true),
          new TranslationLanguage("bn", "বাংলা", "bn-IN", true),
          new TranslationLanguage("gu", "ગુજરાતી", "gu-IN", true),
          new TranslationLanguage("kn", "ಕನ್ನಡ", "kn-IN", true),
          new TranslationLanguage("ml", "മലയാളം", "ml-IN", true),
          new TranslationLanguage("pa", "ਪੰਜਾਬੀ", "pa-IN", true),
          new TranslationLanguage("ta", "தமிழ்", "ta-IN", true),
          new TranslationLanguage("te", "తెలుగు", "te-IN", true),
          new TranslationLanguage("ur", "اردو", "ur-IN", true),
          new TranslationLanguage("ar", "العربية", "ar-SA", true),
          new TranslationLanguage("zh-CN", "中文", "zh-CN", true),
          new TranslationLanguage("fr", "Français", "fr-FR", true),
          new TranslationLanguage("de", "Deutsch", "de-DE", true),
          new TranslationLanguage("ja", "日本語", "ja-JP", true),
          new TranslationLanguage("ru", "Русский", "ru-RU", true),
          new TranslationLanguage("es", "Español", "es-ES", true));
}
