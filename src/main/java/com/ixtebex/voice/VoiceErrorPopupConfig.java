package com.ixtebex.voice;

import wt.p_2;
import wt.r_2;

@r_2(generateAdapter = true)
public final class VoiceErrorPopupConfig {
  public final VoiceErrorPopupText title;
  public final VoiceErrorPopupText subtitle;
  public final VoiceErrorPopupText button;

  public VoiceErrorPopupConfig(
      @p_2(name = "title") VoiceErrorPopupText title,
      @p_2(name = "subtitle") VoiceErrorPopupText subtitle,
      @p_2(name = "button") VoiceErrorPopupText button) {
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }

  /**
   * Builds purely from the arguments, so no field of this instance is carried over.
   */
  public final VoiceErrorPopupConfig copy(
      @p_2(name = "title") VoiceErrorPopupText title,
      @p_2(name = "subtitle") VoiceErrorPopupText subtitle,
      @p_2(name = "button") VoiceErrorPopupText button) {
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
    // Each field is dereferenced, so a null field throws NullPointerException; the JSON adapter
    // never builds an instance with nulls.
    return title.equals(config.title)
        && subtitle.equals(config.subtitle)
        && button.equals(config.button);
  }

  @Override
  public int hashCode() {
    // Computes (title*31 + subtitle)*31 + button in int arithmetic that wraps. Example: field
    // hashes 1, 2, 3 give 1026.
    int result = title.hashCode() * 31;
    result = (subtitle.hashCode() + result) * 31;
    return button.hashCode() + result;
  }

  @Override
  public String toString() {
    return "VoiceErrorPopupConfig(title=" + title + ", subtitle=" + subtitle + ", button=" + button + ")";
  }
}
