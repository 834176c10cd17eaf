package com.ixtebex.translation;

import android.content.Context;

import app.voice.capabilities.VoiceCapabilities;

import com.ixtebex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/** Data class representing a language available for translation. */
public final class TranslationLanguage {
  /** English, with voice input supported. */
  public static final TranslationLanguage ENGLISH =
      new TranslationLanguage("en", "English", "en-US", true);

  /** Language code (e.g., "en"). */
  public final String code;
  /** Display name (e.g., "English"). */
  public final String name;
  /** Locale tag for voice recognition (e.g., "en-US"). */
  public final String voiceLocale;
  /** Whether voice input is supported for this language. */
  public final boolean isVoiceSupported;

  /**
   * No argument is checked; a null code makes hashCode throw NullPointerException.
   */
  public TranslationLanguage(
      String code,
      String name,
      String voiceLocale,
      boolean isVoiceSupported) {
    this.code = code;
    this.name = name;
    this.voiceLocale = voiceLocale;
    this.isVoiceSupported = isVoiceSupported;
  }

  /**
   * Every lookup rebuilds the list from resources, so a change of locale or voice capability shows
   * up on the next call.
   */
  public static final class LanguageLookup {
    /**
     * Returns the [TranslationLanguage] whose [code] matches the given value.
     *
     * <p>If no match is found, falls back to the language whose [code] equals [fallbackCode].
     * Throws if the fallback code is not found either.
     */
    public static TranslationLanguage find(
        Context context, String code, String fallbackCode) {
      ArrayList<TranslationLanguage> allLanguages = languages(context);

      // The exact code is searched across the whole list before the fallback is tried, so a later
      // exact match beats an earlier fallback.
      for (Object matchedObj0 : allLanguages) {
        TranslationLanguage match = (TranslationLanguage) matchedObj0;
        if (Intrinsics.areEqual(match.code, code)) {
          return match;
        }
      }

      // Fall back to the fallback code when the requested code has no entry.
      for (Object matchedObj0 : allLanguages) {
        TranslationLanguage match = (TranslationLanguage) matchedObj0;
        if (Intrinsics.areEqual(match.code, fallbackCode)) {
          return match;
        }
      }

      // Reached when neither code is present, so callers must pass a fallbackCode that exists in
      // the list.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Returns the localized default [TranslationLanguage], resolved from the current [Context]'s
     * resources.
     */
    public static TranslationLanguage defaultLanguage(Context context) {
      String code =
          context.getResources().getString(R.string.default_app_lang_code);
      String name =
          context.getResources().getString(R.string.default_app_lang_name);
      // The voice locale is "mr-IN" whatever code the resources supply, and voice support is read
      // from the capability flag on every call.
      return new TranslationLanguage(
          code,
          name,
          "mr-IN",
          VoiceCapabilities.isCapabilityEnabled(
              VoiceCapabilities.Capability.NATIVE_VOICE_TYPING));
    }

    /**
     * The complete list of languages available for translation. The default language is placed
     * first.
     */
    public static ArrayList<TranslationLanguage> languages(Context context) {
      TranslationLanguage defaultLanguage = defaultLanguage(context);
      List<TranslationLanguage> filtered = new ArrayList<>();
      for (TranslationLanguage language : TileController.LANGUAGES) {
        if (!Intrinsics.areEqual(language, defaultLanguage)) {
          filtered.add(language);
        }
      }
      // A fresh list is returned on each call, so callers may change it without affecting later
      // calls.
      ArrayList<TranslationLanguage> reordered = new ArrayList<>(filtered);
      // Index 0 makes find check the default before any entry from TileController.LANGUAGES.
      reordered.add(0, defaultLanguage);
      return reordered;
    }
  }

  /**
   * Only code takes part; name, voiceLocale and isVoiceSupported are ignored, which keeps equals
   * in step with hashCode.
   */
  @Override
  public boolean equals(Object other) {
    if (other instanceof TranslationLanguage) {
      String thisCode = code;
      String otherCode = ((TranslationLanguage) other).code;
      return Intrinsics.areEqual(thisCode, otherCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return code.hashCode();
  }

  @Override
  public String toString() {
    return "TranslationLanguage(code="
        + code
        + ", name="
        + name
        + ", voiceLocale="
        + voiceLocale
        + ", isVoiceSupported="
        + isVoiceSupported
        + ")";
  }
}
