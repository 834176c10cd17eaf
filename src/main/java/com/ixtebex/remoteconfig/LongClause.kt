/*
 * Works like the double clause but for long signals: one operator, a list of thresholds, success
 * when any threshold satisfies it, and negate reported through isInverted rather than applied in
 * matches.
 */
package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remoteconfig.rules.Clause
import app.remoteconfig.rules.ComparisonOp
import app.remoteconfig.rules.RuleCondition
import app.remoteconfig.rules.SignalType

/** Long clause: p op v, true when any of the values satisfies the comparison. */
@JsonClass(generateAdapter = true)
data class LongClause(
    @Json(name = "p") @JvmField val property: String,
    @Json(name = "op") @JvmField val operator: ComparisonOp,
    @Json(name = "v") @JvmField val values: List<Long>,
    @Json(name = "not") @JvmField val negate: Boolean = false,
) : RuleCondition() {
    override fun getKey(): String =
        property

    override fun isInverted(): Boolean =
        negate

    override fun matches(clause: Clause?): Boolean {
        // A null clause or a type other than LONG fails, and so does a LONG clause whose raw value
        // isn't a Long.
        if (clause?.type != SignalType.LONG) return false
        val actual = clause.value.raw() as? Long ?: return false
        // With LT and values [10, 20], an actual value of 15 matches through 20; an empty values
        // list matches nothing.
        return when (operator) {
            ComparisonOp.LT -> values.any { actual < it }
            ComparisonOp.LE -> values.any { actual <= it }
            ComparisonOp.GT -> values.any { actual > it }
            ComparisonOp.GE -> values.any { actual >= it }
            ComparisonOp.EQ -> values.any { actual == it }
        }
    }
}
