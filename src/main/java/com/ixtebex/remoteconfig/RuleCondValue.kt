package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One conditional value. */
@JsonClass(generateAdapter = true)
data class RuleCondValue(
    /** Key of the condition to evaluate. */
    @Json(name = "c") @JvmField val condition: String,
    /** Encoded value. */
    @Json(name = "v") @JvmField val value: String? = null,
    /** If true, the in-app default is used. */
    @Json(name = "d") @JvmField val useAppDefault: Boolean = false,
)
