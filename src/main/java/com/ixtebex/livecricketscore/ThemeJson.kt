package com.ixtebex.livecricketscore

import com.squareup.moshi.JsonClass

/** Banner colours as the config endpoint sends them, each a "#RRGGBB" (or "#AARRGGBB") string. */
@JsonClass(generateAdapter = true)
data class ThemeJson(
    @JvmField val backgroundColor: String? = null,
    @JvmField val primaryColor: String? = null,
    @JvmField val secondaryColor: String? = null,
    @JvmField val textColor: String? = null,
) {
  companion object {
    /** True for "#RRGGBB", and also for "#AARRGGBB" when alpha is allowed. */
    @JvmStatic
    fun isValidHexColor(color: String?, allowAlpha: Boolean): Boolean {
      if (color == null) return false
      val pattern = if (allowAlpha) Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$") else Regex("^#[0-9a-fA-F]{6}$")
      return pattern.matches(color)
    }
  }
}
