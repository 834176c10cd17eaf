package com.ixtebex.livecricketscore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The cricket banner config as the config endpoint sends it. */
@JsonClass(generateAdapter = true)
data class ConfigJson(
    @Json(name = "assets") @JvmField val assetsUrls: List<String> = emptyList(),
    @Json(name = "theme") @JvmField val themeJson: ThemeJson,
    @Json(name = "last_updated_time") @JvmField val lastUpdatedTime: Long = 0L,
)
