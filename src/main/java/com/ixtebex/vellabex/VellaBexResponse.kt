/*
 * Models one suggestion-section response decoded by Moshi, where cache_data can nest further whole
 * responses keyed by string, and these are exposed again through the transient prefetched field.
 */
package com.ixtebex.vellabex

import app.ui.extensions.ThemeMode
import tiles.TileLayout
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because error and data are non-null with no default, JSON missing either fails to decode,
 * whereas an absent data_type falls back to HORIZONTAL and an absent rounded_large_icon to false.
 */
@JsonClass(generateAdapter = true)
data class VellaBexResponse(
  @JvmField
  @Json(name = "error") val error: Int,
  @Json(name = "section_title") val sectionTitle: String?,
  @Json(name = "data_type") val _dataType: TileLayout = TileLayout.HORIZONTAL,
  @JvmField
  @Json(name = "data") val data: List<AppSuggestionModel>,
  @Json(name = "force_theme") val forceTheme: ThemeMode? = null,
  @Json(name = "cache_data") val cacheData: Map<String, VellaBexResponse>?,
  @JvmField
  @Json(name = "close_click_url") val closeClickUrls: List<String>? = null,
  @Json(name = "force_light_bg_color") val forceLightBgColor: String? = null,
  @Json(name = "rounded_large_icon") val showLargeStaticIcons: Boolean = false,
  @Json(name = "next_page_url") val _nextPageUrl: String? = null,
  @Json(name = "pills") val _pills: List<TilePillModel>? = null,
  @Json(name = "pill_style") val pillStyle: TilePillStyle? = null,
  @Json(name = "drilldown_heading") val drilldownHeading: String? = null,
) {
  /** The pre-fetched responses of cache_data, for the controller's response cache. */
  @Transient @JvmField val prefetched: Map<String, VellaBexResponse>? = cacheData

  // error, data and close_click_url are fields (as the tiles callbacks read them) and keep their getters.
  fun getError(): Int = error

  fun getData(): List<AppSuggestionModel> = data

  /**
   * Returns null when close_click_url was absent, since the property defaults to null.
   */
  fun getCloseClickUrls(): List<String>? = closeClickUrls
}
