package com.ixtebex.vellabex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Optional pill colours for a tile. Every key may be absent.
 */
@JsonClass(generateAdapter = true)
data class TilePillStyle(
    @Json(name = "color") val color: String? = null,
    @Json(name = "bg_color") val backgroundColor: String? = null,
    @Json(name = "selected_color") val selectedColor: String? = null,
    @Json(name = "outline_color") val outlineColor: String? = null,
    @Json(name = "selected_outline_color") val selectedOutlineColor: String? = null,
    @Json(name = "close_color") val closeColor: String? = null,
)
