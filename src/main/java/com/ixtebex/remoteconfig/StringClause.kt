/*
 * Decides whether a string signal matches any of a list of target values under one operator,
 * optionally ignoring case. The negate flag is exposed through isInverted but is not applied
 * inside matches.
 */
package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remoteconfig.rules.RuleCondition
import app.remoteconfig.rules.Clause
import app.remoteconfig.rules.SignalType
import app.remoteconfig.rules.StringOperator

/** Clause that compares a string signal to a list of target string values. */
@JsonClass(generateAdapter = true)
data class StringClause(
    @Json(name = "p") @JvmField val property: String,
    @Json(name = "op") @JvmField val operator: StringOperator,
    @Json(name = "v") @JvmField val values: List<String>,
    @Json(name = "not") @JvmField val negate: Boolean = false,
    // If ci is false (default value), all comparison operations are case-sensitive
    @Json(name = "ci") @JvmField val caseInsensitive: Boolean = false,
) : RuleCondition() {

    override fun isInverted(): Boolean = negate

    override fun getKey(): String = property

    override fun matches(signal: Clause?): Boolean {
        // A missing signal or one of any non-string type never matches, whatever the operator or
        // negation.
        if (signal == null || signal.type != SignalType.STRING) return false

        // A raw value that is not a String also yields false instead of throwing.
        val text = signal.value.raw() as? String ?: return false

        val ignoreCase = caseInsensitive
        return when (operator) {
            // Each operator is true once any target passes, so an empty values list never matches;
            // an empty target under CONTAINS matches every text, since "abc".contains("") is true.
            StringOperator.IN -> values.any { it.equals(text, ignoreCase) }
            StringOperator.CONTAINS -> values.any { text.contains(it, ignoreCase) }
            StringOperator.STARTS_WITH ->
                values.any { text.startsWith(it, ignoreCase) }
            StringOperator.ENDS_WITH -> values.any { text.endsWith(it, ignoreCase) }
        }
    }
}
