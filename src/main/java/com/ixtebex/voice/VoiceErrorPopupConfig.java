/*
 * Holds the three texts of a voice error popup (title, subtitle and button), each as a
 * VoiceErrorPopupText. The Json annotations map them to JSON keys of the same names, and
 * VoiceErrorPopupConfigJsonAdapter builds and writes instances.
 */
package com.ixtebex.voice;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class VoiceErrorPopupConfig {
  public final VoiceErrorPopupText title;
  public final VoiceErrorPopupText subtitle;
  public final VoiceErrorPopupText button;

  public VoiceErrorPopupConfig(
      @Json(name = "title") VoiceErrorPopupText title,
      @Json(name = "subtitle") VoiceErrorPopupText subtitle,
      @Json(name = "button") VoiceErrorPopupText button) {
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }

  /**
   * Returns a new instance with the given texts instead of changing this one, since all fields are
   * final.
   */
  public final VoiceErrorPopupConfig copy(
      @Json(name = "title") VoiceErrorPopupText title,
      @Json(name = "subtitle") VoiceErrorPopupText subtitle,
      @Json(name = "button") VoiceErrorPopupText button) {
    return new VoiceErrorPopupConfig(title, subtitle, button);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof VoiceErrorPopupConfig)) {
      return false;
    }
    VoiceErrorPopupConfig config = (VoiceErrorPopupConfig) other;
    return title.equals(config.title)
        && subtitle.equals(config.subtitle)
        && button.equals(config.button);
  }

  /**
   * Combines the field hashes as (title*31 + subtitle)*31 + button. These are the same three
   * fields that equals compares.
   */
  @Override
  public int hashCode() {
    int result = title.hashCode() * 31;
    result = (subtitle.hashCode() + result) * 31;
    return button.hashCode() + result;
  }

  @Override
  public String toString() {
    return "VoiceErrorPopupConfig(title=" + title + ", subtitle=" + subtitle + ", button=" + button + ")";
  }
}
