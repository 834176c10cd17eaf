/*
 * Holds one popup string in its English, native and romanized forms, mapped to the JSON keys
 * english, native and romanized, and picks the form that matches a VoiceRecognitionLanguage.
 * VoiceErrorPopupConfig holds three of these, and VoiceErrorPopupTextJsonAdapter converts them to
 * and from JSON.
 */
package com.ixtebex.voice;

import app.voice2.VoiceRecognitionLanguage;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class VoiceErrorPopupText {
  public final String english;
  public final String nativeText;
  public final String romanized;

  public VoiceErrorPopupText(
      @Json(name = "english") String english,
      @Json(name = "native") String nativeText,
      @Json(name = "romanized") String romanized) {
    this.english = english;
    this.nativeText = nativeText;
    this.romanized = romanized;
  }

  /**
   * Returns the string variant corresponding to the given language. {@link
   * VoiceRecognitionLanguage#OTHER} falls back to English.
   */
  public String textFor(VoiceRecognitionLanguage language) {
    // A null language makes the switch itself throw NullPointerException. Any enum constant not
    // listed here reaches default and throws IllegalStateException.
    switch (language) {
      case NATIVE:
        return this.nativeText;
      case OTHER:
      case ENGLISH:
        return this.english;
      case ROMANIZED:
        return this.romanized;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Returns a new instance rather than changing this one, since all three fields are final.
   */
  public final VoiceErrorPopupText copy(
      @Json(name = "english") String english,
      @Json(name = "native") String nativeText,
      @Json(name = "romanized") String romanized) {
    return new VoiceErrorPopupText(english, nativeText, romanized);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof VoiceErrorPopupText)) {
      return false;
    }
    VoiceErrorPopupText text = (VoiceErrorPopupText) other;
    return english.equals(text.english)
        && nativeText.equals(text.nativeText)
        && romanized.equals(text.romanized);
  }

  @Override
  public int hashCode() {
    // Computes (english*31 + native)*31 + romanized from the field hashes. These are the same
    // three fields that equals compares.
    int result = (english.hashCode() * 31 + nativeText.hashCode()) * 31;
    return romanized.hashCode() + result;
  }

  @Override
  public String toString() {
    return "VoiceErrorPopupText(english=" + english + ", native=" + nativeText + ", romanized=" + romanized + ")";
  }
}
