/*
 * Reads and writes the sampling config as a JSON object with snake_case keys, using one delegate
 * adapter per field. fromJson collects each known key into a local and skips unknown keys. It then
 * builds the object through the primary constructor when all three optional keys appeared.
 * Otherwise it uses the default-argument constructor, found by reflection once and cached in
 * constructorRef, with a bitmask saying which defaults to apply. toJson always writes all five
 * keys in a fixed order.
 */
package com.ixtebex.analytics.performance

import com.ixtebex.analytics.performance.PerformanceAnalytics.SamplingConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PerformanceAnalytics_SamplingConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformanceAnalytics.SamplingConfig>() {
    /**
     * Order matters here: selectName returns the index in this list, and the branches in fromJson
     * rely on 0 to 4 matching these keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sampling",
        "sampling_key",
        "exp_id",
        "apps_allowed",
        "modes_allowed",
    )

    private val samplingAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "sampling",
        )

    private val samplingKeyAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "samplingKey",
        )

    /**
     * This adapter is typed nullable, so a JSON null for exp_id is stored as null, while sampling
     * and sampling_key reject null.
     */
    private val expIdAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "expId",
        )

    private val appsAllowedAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "appsAllowed",
        )

    private val modesAllowedAdapter: JsonAdapter<List<PerformanceAnalytics.Mode>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, PerformanceAnalytics.Mode::class.java),
            emptySet(),
            "modesAllowed",
        )

    /**
     * The field is volatile so a constructor looked up on one thread is visible to later calls on
     * other threads; a concurrent first lookup only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<SamplingConfig>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("PerformanceAnalytics.SamplingConfig")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SamplingConfig {
        var sampling: Double? = null
        var samplingKey: String? = null
        var expId: String? = null
        var appsAllowed: List<String>? = null
        var modesAllowed: List<PerformanceAnalytics.Mode>? = null
        // One bit per parameter with a default; a cleared bit means the value was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the required keys, a JSON null fails at once, while an absent key fails only
                // after the object ends, through missingProperty.
                0 -> sampling = samplingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sampling", "sampling", reader)
                1 -> samplingKey = samplingKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("samplingKey", "sampling_key", reader)
                2 -> {
                    expId = expIdAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // wins over the default.
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    appsAllowed = appsAllowedAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    modesAllowed = modesAllowedAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the reader
                    // stays positioned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0x4, 0x8 and 0x10 are ever cleared, so -1 with all three cleared is -1 - 28 =
        // -29. With only exp_id present, the mask is -5 and the synthetic path runs.
        if (mask == -29) {
            // Every defaulted parameter was present, so the primary constructor is enough.
            return SamplingConfig(
                sampling = sampling ?: throw Util.missingProperty("sampling", "sampling", reader),
                samplingKey = samplingKey ?: throw Util.missingProperty("samplingKey", "sampling_key", reader),
                expId = expId,
                appsAllowed = appsAllowed,
                modesAllowed = modesAllowed,
            )
        }
        // Absent parameters fall back to their defaults through the synthetic constructor.
        val constructor = constructorRef
            ?: SamplingConfig::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The arguments follow the synthetic signature: the five fields, then the mask whose set
        // bits pick defaults, then null for the marker parameter.
        return constructor.newInstance(
            sampling ?: throw Util.missingProperty("sampling", "sampling", reader),
            samplingKey ?: throw Util.missingProperty("samplingKey", "sampling_key", reader),
            expId,
            appsAllowed,
            modesAllowed,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SamplingConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nullable fields still go through their adapters, so a null expId reaches the writer as a
        // null value instead of being skipped here.
        writer.name("sampling")
        samplingAdapter.toJson(writer, value_.sampling)
        writer.name("sampling_key")
        samplingKeyAdapter.toJson(writer, value_.samplingKey)
        writer.name("exp_id")
        expIdAdapter.toJson(writer, value_.expId)
        writer.name("apps_allowed")
        appsAllowedAdapter.toJson(writer, value_.appsAllowed)
        writer.name("modes_allowed")
        modesAllowedAdapter.toJson(writer, value_.modesAllowed)
        writer.endObject()
    }
}
