/*
 * Maps PercentClause to and from JSON with keys "seed", "lo", "hi" and "not", where "lo" and "hi"
 * are required doubles and "seed" and "not" may be left out. fromJson clears one mask bit for each
 * optional key it reads. It then either calls the four-argument constructor, when both optional
 * keys were present, or passes the mask to a reflectively found default-argument constructor.
 * toJson writes all four keys.
 */
package com.ixtebex.remoteconfig;

import errors.ErrorReporter;


import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PercentClauseJsonAdapter extends JsonAdapter<PercentClause> {
    public final JsonReader.Options options;
    public volatile Constructor<PercentClause> constructorRef;
    public final JsonAdapter<String> seedAdapter;
    /**
     * Shared by "lo" and "hi", which both hold primitive doubles.
     */
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public PercentClauseJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();
        this.options = JsonReader.Options.of(
                "seed",
                "lo",
                "hi",
                "not"
        );
        this.seedAdapter = moshi.adapter(String.class, emptySet, "seed");
        this.doubleAdapter = moshi.adapter(double.class, emptySet, "min");
        this.booleanAdapter = moshi.adapter(boolean.class, emptySet, "negate");
    }

    public String toString() {
        return "GeneratedJsonAdapter(PercentClause)";
    }

    @Override
    public PercentClause fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            // Bit 0 stands for seed and bit 3 for negate; a set bit asks the constructor for that
            // argument's default.
            int mask = -1;
            // Stays null when "seed" is absent; the set bit 0 then makes the constructor use its
            // own default.
            String seed = null;
            Boolean negate = Boolean.FALSE;
            Double min = null;
            Double max = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    // No null check here: an explicit null is stored and clears the mask bit like
                    // any other value, so the constructor gets null rather than its default.
                    seed = this.seedAdapter.fromJson(jsonReader);
                    // -2 is ~1, clearing bit 0 to mark seed as given.
                    mask &= -2;
                } else if (index == 1) {
                    min = (Double) this.doubleAdapter.fromJson(jsonReader);
                    if (min == null) {
                        throw Util.unexpectedNull("min", "lo", jsonReader);
                    }
                } else if (index == 2) {
                    max = (Double) this.doubleAdapter.fromJson(jsonReader);
                    if (max == null) {
                        throw Util.unexpectedNull("max", "hi", jsonReader);
                    }
                } else if (index == 3) {
                    negate = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                    if (negate == null) {
                        throw Util.unexpectedNull("negate", "not", jsonReader);
                    }
                    // -9 is ~8, clearing bit 3 for negate.
                    mask &= -9;
                } else {
                    continue;
                }
            }
            jsonReader.endObject();
            PercentClause newInstance;
            // -10 is -1 with bits 0 and 3 cleared, so both optional keys were read; only "seed"
            // gives -2, only "not" -9 and neither -1, and all three of those take the reflective
            // path.
            if (mask == -10) {
                if (min == null) {
                    throw Util.missingProperty("min", "lo", jsonReader);
                } else if (max != null) {
                    return new PercentClause(seed, min, max, negate);
                } else {
                    throw Util.missingProperty("max", "hi", jsonReader);
                }
            }
            // Defaulted properties were left out: use the synthetic constructor that fills in defaults
            if (this.constructorRef == null) {
                // Parameter types of the synthetic default-argument constructor: seed, then min,
                // max and negate as primitives, then the int mask and the marker.
                this.constructorRef = PercentClause.class.getDeclaredConstructor(new Class[]{String.class, Double.TYPE, Double.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            }
            if (min == null) {
                throw Util.missingProperty("min", "lo", jsonReader);
            } else if (max == null) {
                throw Util.missingProperty("max", "hi", jsonReader);
            } else {
                // The mask passes through as computed, so with -2 negate is defaulted while the
                // seed that was read is kept; the last null is for the marker parameter.
                newInstance = ((Constructor<PercentClause>)this.constructorRef).newInstance(new Object[]{seed, min, max, negate, mask, null});
                return (PercentClause) newInstance;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PercentClause percentClause) throws IOException {
        if (percentClause != null) {
            writer.beginObject();
            writer.name("seed");
            // The seed key is always written, whatever its value.
            this.seedAdapter.toJson(writer, percentClause.seed);
            writer.name("lo");
            this.doubleAdapter.toJson(writer, percentClause.min);
            writer.name("hi");
            this.doubleAdapter.toJson(writer, percentClause.max);
            writer.name("not");
            this.booleanAdapter.toJson(writer, percentClause.negate);
            writer.endObject();
            return;
        }
        // A null clause produces no output and goes to ErrorReporter.fail.
        ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged, so checked reflection exceptions need no declaration
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
