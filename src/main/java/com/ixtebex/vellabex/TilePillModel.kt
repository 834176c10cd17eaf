/*
 * Holds one tile pill decoded from JSON by Moshi, with its label, a token, tracking URL lists and
 * colour strings, plus a key hash computed once at construction.
 */
package com.ixtebex.vellabex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and every property defaults to null, so absent keys decode to null;
 * keyHash sits outside the constructor, so data-class equality ignores it.
 */
@JsonClass(generateAdapter = true)
data class TilePillModel(
    @Json(name = "label") @JvmField val label: String? = null,
    @Json(name = "next_token") val nextToken: String? = null,
    @Json(name = "dk_clickurl") val _clickTrackingUrls: List<String>? = null,
    @Json(name = "impurl") val _impressionUrls: List<String>? = null,
    @Json(name = "color") val _color: String? = null,
    @Json(name = "bg_color") val _backgroundColor: String? = null,
    @Json(name = "selected_color") val _selectedColor: String? = null,
) {
    // Hash of label and next token only; tracking and style fields are left out.
    @JvmField val keyHash: Int = arrayOf(label, nextToken).contentHashCode()
}
