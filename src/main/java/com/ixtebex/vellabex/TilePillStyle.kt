package com.ixtebex.vellabex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Optional pill colours for a tile. Every key may be absent.
 */
@JsonClass(generateAdapter = true)
data class TilePillStyle(
    @Json(name = "color") @JvmField val color: String? = null,
    @Json(name = "bg_color") @JvmField val backgroundColor: String? = null,
    @Json(name = "selected_color") @JvmField val selectedColor: String? = null,
    @Json(name = "outline_color") @JvmField val outlineColor: String? = null,
    @Json(name = "selected_outline_color") @JvmField val selectedOutlineColor: String? = null,
    @Json(name = "close_color") @JvmField val closeColor: String? = null,
)
