/*
 * Gates a rollout on the installation id: getKey always names the installation id property, and
 * matches maps that id and the optional seed to a bucket through PercentSampler, then checks the
 * bucket against lo and hi; negate is left to isInverted.
 */
package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remoteconfig.rules.Clause
import app.remoteconfig.rules.RuleCondition
import rules.RuleProperty
import app.remoteconfig.rules.SignalType
import sampling.PercentSampler

/** Percent rollout: seeded bucket of the installation id. */
@JsonClass(generateAdapter = true)
data class PercentClause(
    @Json(name = "seed") @JvmField val seed: String? = null,
    @Json(name = "lo") @JvmField val min: Double,
    @Json(name = "hi") @JvmField val max: Double,
    @Json(name = "not") @JvmField val negate: Boolean = false,
) : RuleCondition() {
    /**
     * Every instance returns this same key, whatever its seed.
     */
    private val installationIdKey: String = RuleProperty.INSTALLATION_ID.key

    override fun getKey(): String =
        installationIdKey

    override fun isInverted(): Boolean =
        negate

    /** Matches when the bucket falls in **[lo, hi)** (inclusive start, exclusive end). */
    override fun matches(clause: Clause?): Boolean {
        if (clause?.type != SignalType.STRING) return false
        val identifier = clause.value.raw() as? String ?: return false
        val bucket = PercentSampler.bucket(seed, identifier)
        // With lo 0.0 and hi 10.0, a bucket of 9.99 matches and 10.0 does not; if lo is greater
        // than or equal to hi, the range is empty and never matches.
        return bucket in min..<max
    }
}
