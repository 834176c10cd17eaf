/*
 * Reads and writes RuleCondValue as JSON objects with keys "c", "v" and "d", where "c" is required
 * and "v" and "d" may be omitted. Parsing clears a mask bit for each optional key found. It then
 * uses the public three-argument constructor when both were found, and otherwise a reflectively
 * cached default-argument constructor given that mask. Serialization always writes the three keys.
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

public final class RuleCondValueJsonAdapter extends JsonAdapter<RuleCondValue> {
    /**
     * Position in this list is the selectName index: "c" 0, "v" 1, "d" 2.
     */
    public final JsonReader.Options options;
    public volatile Constructor<RuleCondValue> constructorRef;
    public final JsonAdapter<String> conditionAdapter;
    /**
     * Separate from conditionAdapter though both decode Strings; unlike "c", "v" is accepted when
     * null.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public RuleCondValueJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();
        this.options = JsonReader.Options.of("c", "v", "d");
        this.conditionAdapter = moshi.adapter(String.class, emptySet, "condition");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "value");
        this.booleanAdapter = moshi.adapter(boolean.class, emptySet, "useAppDefault");
    }

    public String toString() {
        return "GeneratedJsonAdapter(RuleCondValue)";
    }

    @Override
    public RuleCondValue fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            // Bit 1 stands for value and bit 2 for useAppDefault; a set bit asks the constructor
            // to use the declared default.
            int mask = -1;
            String str = null;
            // Kept as FALSE when "d" is missing, where the mask bit makes the constructor ignore
            // it.
            Boolean useAppDefault = Boolean.FALSE;
            String value = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    str = (String) this.conditionAdapter.fromJson(jsonReader);
                    if (str == null) {
                        throw Util.unexpectedNull("condition", "c", jsonReader);
                    }
                } else if (index == 1) {
                    // No null check, so "v": null is accepted and clears the bit, giving a null
                    // value rather than the default.
                    value = (String) this.stringAdapter.fromJson(jsonReader);
                    // -3 is ~2, clearing bit 1.
                    mask &= -3;
                } else if (index == 2) {
                    useAppDefault = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                    if (useAppDefault == null) {
                        throw Util.unexpectedNull("useAppDefault", "d", jsonReader);
                    }
                    // -5 is ~4, clearing bit 2.
                    mask &= -5;
                } else {
                    continue;
                }
            }
            jsonReader.endObject();
            RuleCondValue newInstance;
            // -7 is -1 & ~2 & ~4, so both optional keys were read; only "v" gives -3, only "d" -5
            // and neither -1.
            if (mask == -7) {
                if (str != null) {
                    return new RuleCondValue(str, value, useAppDefault);
                } else {
                    throw Util.missingProperty("condition", "c", jsonReader);
                }
            }
            // Defaulted properties were left out: use the synthetic constructor that fills in defaults
            if (this.constructorRef == null) {
                // Synthetic constructor signature: condition, value, primitive useAppDefault, int
                // mask, then the marker class.
                this.constructorRef = RuleCondValue.class.getDeclaredConstructor(new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            }
            if (str != null) {
                // With mask -3, for example, the value that was read is kept and useAppDefault
                // takes its default; null fills the marker slot.
                newInstance = ((Constructor<RuleCondValue>)this.constructorRef).newInstance(new Object[]{str, value, useAppDefault, mask, null});
                return (RuleCondValue) newInstance;
            } else {
                throw Util.missingProperty("condition", "c", jsonReader);
            }
        } catch (Throwable throwable) {
            // Checked reflection exceptions and JsonDataException escape unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RuleCondValue ruleCondValue) throws IOException {
        if (ruleCondValue != null) {
            writer.beginObject();
            writer.name("c");
            this.conditionAdapter.toJson(writer, ruleCondValue.condition);
            writer.name("v");
            this.stringAdapter.toJson(writer, ruleCondValue.value);
            writer.name("d");
            this.booleanAdapter.toJson(writer, ruleCondValue.useAppDefault);
            writer.endObject();
            return;
        }
        // Nothing is written for a null value; ErrorReporter.fail receives the message.
        ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged, so checked reflection exceptions need no declaration
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
