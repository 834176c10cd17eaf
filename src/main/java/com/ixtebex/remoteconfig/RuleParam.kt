package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remoteconfig.rules.SignalType

/** Parameter with its type, default and conditional values. */
@JsonClass(generateAdapter = true)
data class RuleParam(
    /** Value type. */
    @Json(name = "t") val type: SignalType,
    /** Encoded default value. */
    @Json(name = "def") val default: String? = null,
    /** Conditional values. */
    @Json(name = "cv") val conditionalValues: List<RuleCondValue> = emptyList(),
)
