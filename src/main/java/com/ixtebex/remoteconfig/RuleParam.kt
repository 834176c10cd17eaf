package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remoteconfig.rules.SignalType

/** Parameter with its type, default and conditional values. */
@JsonClass(generateAdapter = true)
data class RuleParam(
    /** Value type. */
    @Json(name = "t") @JvmField val type: SignalType,
    /** Encoded default value. */
    @Json(name = "def") @JvmField val defaultValue: String? = null,
    /** Conditional values. */
    @Json(name = "cv") @JvmField val conditionalValues: List<RuleCondValue> = emptyList(),
)
