package com.ixtebex.analytics.common;

import com.squareup.moshi.Json;

import java.util.List;

import sampling.SamplingMode;

/**
 * One remote sampling bucket of the session analytics: the rate, the key reported for it, and the
 * apps and typing modes it applies to (null means all).
 */
public final class SamplingConfig {
    public final double sampling;
    @Json(name = "sampling_key")
    public final String samplingKey;
    @Json(name = "sampling_type")
    public final SamplingMode samplingType;
    @Json(name = "exp_id")
    public final String expId;
    @Json(name = "apps_allowed")
    public final List<String> appsAllowed;
    @Json(name = "modes_allowed")
    public final List<String> modesAllowed;

    public SamplingConfig(double sampling, String samplingKey, SamplingMode samplingType, String expId, List<String> appsAllowed, List<String> modesAllowed) {
        this.sampling = sampling;
        this.samplingKey = samplingKey;
        this.samplingType = samplingType;
        this.expId = expId;
        this.appsAllowed = appsAllowed;
        this.modesAllowed = modesAllowed;
    }

    /**
     * Kotlin default arguments: bit 4 of defaults leaves samplingType null, 8 expId, 16
     * appsAllowed and 32 modesAllowed.
     */
    public SamplingConfig(double sampling, String samplingKey, SamplingMode samplingType, String expId, List<String> appsAllowed, List<String> modesAllowed, int defaults, Object marker) {
        this(sampling, samplingKey, (defaults & 4) != 0 ? null : samplingType, (defaults & 8) != 0 ? null : expId,
                (defaults & 16) != 0 ? null : appsAllowed, (defaults & 32) != 0 ? null : modesAllowed);
    }

    /**
     * True when this bucket takes sessions of the given typing mode value.
     */
    public final boolean isAllowed(String mode) {
        return modesAllowed == null || modesAllowed.contains(mode);
    }
}
