package com.ixtebex.vellabex

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents data model related to the locally installed apps.
 */
@JsonClass(generateAdapter = true)
internal data class LocalAppModel
    /**
     * Ignored fields never appear in JSON and always take these defaults when parsed, since Moshi
     * requires a default for each ignored parameter. popularity stays mutable afterwards.
     */
    @Keep
    constructor(
        /** Represents App's name. */
        @Json(name = "brand")
        @JvmField val name: String,
        @Json(name = "package_name") val packageName: String,
        @Json(name = "component_name") val componentName: String,
        @Json(name = "last_opened_time") val lastOpenedTime: Long,
        /**
         * Represents a priority.
         *
         * 1 is the default priority.
         */
        @Json(ignore = true) @JvmField val priority: Int = 1,
        @Json(ignore = true) @JvmField var popularity: Int = 0,
        @Json(ignore = true) val isDefaultLaunchActivity: Boolean = false,
    )
