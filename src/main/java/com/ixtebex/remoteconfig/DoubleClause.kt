/*
 * Compares one double signal against a list of thresholds with a single operator, and succeeds
 * when at least one threshold passes; getKey and isInverted expose the property name and the
 * negate flag, which matches does not apply itself.
 */
package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remoteconfig.rules.Clause
import app.remoteconfig.rules.ComparisonOp
import app.remoteconfig.rules.RuleCondition
import app.remoteconfig.rules.SignalType

/** Double clause: p op v, true when any of the values satisfies the comparison. */
@JsonClass(generateAdapter = true)
data class DoubleClause(
    @Json(name = "p") @JvmField val property: String,
    @Json(name = "op") @JvmField val operator: ComparisonOp,
    @Json(name = "v") @JvmField val values: List<Double>,
    @Json(name = "not") @JvmField val negate: Boolean = false,
) : RuleCondition() {
    override fun getKey(): String =
        property

    override fun isInverted(): Boolean =
        negate

    override fun matches(clause: Clause?): Boolean {
        if (clause?.type != SignalType.DOUBLE) return false
        // A clause typed DOUBLE whose raw value is not a Double also fails here.
        val actual = clause.value.raw() as? Double ?: return false
        // With GT and values [7.0, 3.0], an actual value of 5.0 matches through 3.0; an empty list
        // never matches, and EQ uses exact floating-point equality.
        return when (operator) {
            ComparisonOp.LT -> values.any { actual < it }
            ComparisonOp.LE -> values.any { actual <= it }
            ComparisonOp.GT -> values.any { actual > it }
            ComparisonOp.GE -> values.any { actual >= it }
            ComparisonOp.EQ -> values.any { actual == it }
        }
    }
}
