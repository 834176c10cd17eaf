/*
 * Tests one boolean signal, named by property, against a fixed value; getKey names the signal to
 * look up and matches compares it, while negate is not applied in matches and is exposed only
 * through isInverted.
 */
package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remoteconfig.rules.Clause
import app.remoteconfig.rules.IsOperator
import app.remoteconfig.rules.RuleCondition
import app.remoteconfig.rules.SignalType

/** Boolean clause: p is/isNot v */
@JsonClass(generateAdapter = true)
data class BooleanClause(
    @Json(name = "p") @JvmField val property: String,
    @Json(name = "op") @JvmField val operator: IsOperator,
    @Json(name = "v") @JvmField val value: Boolean,
    @Json(name = "not") @JvmField val negate: Boolean = false,
) : RuleCondition() {
    override fun getKey(): String =
        property

    override fun isInverted(): Boolean =
        negate

    override fun matches(clause: Clause?): Boolean {
        // A null clause or any type other than BOOLEAN fails, whatever negate is set to.
        if (clause?.type != SignalType.BOOLEAN) return false
        val actual = clause.value.raw() as? Boolean ?: return false
        return when (operator) {
            IsOperator.IS -> actual == value
        }
    }
}
