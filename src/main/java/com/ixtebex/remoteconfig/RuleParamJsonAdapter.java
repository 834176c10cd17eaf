/*
 * Reads and writes RuleParam as a JSON object with the short keys t, def and cv, and hands each
 * value to a Moshi adapter fetched once in the constructor. fromJson records in a bitmask which of
 * the optional keys def and cv appeared. If both appeared, it calls the plain constructor.
 * Otherwise it calls a reflective constructor that takes the mask, looked up once and cached. For
 * a non-null value, toJson writes all three keys in that same order.
 */
package com.ixtebex.remoteconfig;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import errors.ErrorReporter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

import app.remoteconfig.rules.SignalType;


public final class RuleParamJsonAdapter extends JsonAdapter<RuleParam> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<RuleCondValue>> conditionalValuesAdapter;
    public final JsonAdapter<SignalType> typeAdapter;
    public final JsonAdapter<String> defaultAdapter;
    /**
     * Set on the first fromJson call that needs the mask-taking constructor; volatile so other
     * threads see the stored reference.
     */
    public volatile Constructor<RuleParam> constructorCache;

    public RuleParamJsonAdapter(Moshi moshi) {
        Objects.requireNonNull(moshi, "moshi");
        // The last argument names the property in Moshi's error messages, and the empty set means
        // no qualifier annotations.
        final JsonAdapter<SignalType> typeAdapter = moshi.adapter(SignalType.class, SetsKt.emptySet(), "type");
        final JsonAdapter<String> defaultAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "default");
        final JsonAdapter<List<RuleCondValue>> conditionalValuesAdapter = moshi
                .adapter(Types.newParameterizedType(List.class, RuleCondValue.class), SetsKt.emptySet(), "conditionalValues");
        // The key order fixes the indexes selectName returns (t is 0, def is 1, cv is 2), and the
        // branches in fromJson test these numbers directly.
        this.options = JsonReader.Options.of("t", "def", "cv");
        this.typeAdapter = typeAdapter;
        this.defaultAdapter = defaultAdapter;
        this.conditionalValuesAdapter = conditionalValuesAdapter;
    }

    @Override
    public final RuleParam fromJson(final JsonReader reader) {
        try {
            // Dereferences reader so that a null reader fails at once with NullPointerException.
            reader.getClass();
            reader.beginObject();
            // Every bit starts set; reading def clears bit 1 (value 2) and reading cv clears bit 2
            // (value 4), so a set bit marks a key that was absent.
            int mask = -1;
            String defaultValue = null;
            List<RuleCondValue> conditionalValues = null;
            SignalType signalType = null;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index == 0) {
                        signalType = typeAdapter.fromJson(reader);
                        // t has no mask bit because it is required, and an explicit JSON null for
                        // it is rejected here.
                        if (signalType == null) {
                            throw Util.unexpectedNull("type", "t", reader);
                        }
                    } else if (index == 1) {
                        // def may be null, since no check is made, and its bit is cleared either
                        // way.
                        defaultValue = defaultAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFD;
                    } else if (index == 2) {
                        conditionalValues = conditionalValuesAdapter.fromJson(reader);
                        if (conditionalValues == null) {
                            throw Util.unexpectedNull("conditionalValues", "cv",
                                    reader);
                        }
                        mask &= 0xFFFFFFFB;
                    }
                } else {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // input are ignored.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with values 2 and 4 cleared is -7, so this path runs only when both def and cv
            // were read.
            if (mask == -7) {
                if (signalType == null) {
                    throw Util.missingProperty("type", "t", reader);
                } else {
                    return new RuleParam(signalType, defaultValue, conditionalValues);
                }
            } else {
                // Example: input with t and cv but no def leaves mask at -1 & ~4 = -5, so this
                // branch passes -5, with bit 1 still set for the absent def.
                Constructor<RuleParam> declaredConstructor = this.constructorCache;
                if (declaredConstructor == null) {
                    // The signature is the three field types plus an int mask and Moshi's
                    // default-constructor marker; if no such constructor exists,
                    // NoSuchMethodException reaches sneakyThrow.
                    declaredConstructor = RuleParam.class.getDeclaredConstructor(SignalType.class, String.class,
                            List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = declaredConstructor;
                    declaredConstructor.getClass();
                }

                // This check comes after the constructor lookup, so on this path a lookup failure
                // is raised before a missing t.
                if (signalType == null) {
                    throw Util.missingProperty("type", "t", reader);
                } else {
                    // The trailing null fills the marker parameter.
                    RuleParam result = declaredConstructor.newInstance(signalType, defaultValue, conditionalValues, mask, null);
                    result.getClass();
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reading or reflection leave here unwrapped, even though
            // fromJson declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(final JsonWriter jsonWriter, final RuleParam ruleParam) throws IOException {
        jsonWriter.getClass();
        // A null value is reported and nothing at all is written for it.
        if (ruleParam == null) {
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");

        } else {
            jsonWriter.beginObject();
            jsonWriter.name("t");
            typeAdapter.toJson(jsonWriter, ruleParam.type);
            jsonWriter.name("def");
            defaultAdapter.toJson(jsonWriter, ruleParam.defaultValue);
            jsonWriter.name("cv");
            conditionalValuesAdapter.toJson(jsonWriter, ruleParam.conditionalValues);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RuleParam)";
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
