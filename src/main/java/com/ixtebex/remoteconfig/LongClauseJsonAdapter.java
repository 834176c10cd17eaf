/*
 * Turns LongClause values into JSON objects with keys "p", "op", "v" and "not" and parses them
 * back; "v" holds a list of longs read through a List<Long> adapter. Parsing accepts keys in any
 * order, skips unknown keys, throws on explicit nulls and on absent required keys, and records in
 * a mask whether the optional "not" appeared. When it did, the public constructor is called. When
 * it did not, a reflectively found default-argument constructor supplies negate.
 */
package com.ixtebex.remoteconfig;

import errors.ErrorReporter;


import app.remoteconfig.rules.ComparisonOp;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class LongClauseJsonAdapter extends JsonAdapter<LongClause> {
    /**
     * selectName maps keys to positions in this list, so "p" is 0 and "not" is 3; the if-chain
     * below depends on that order.
     */
    public final JsonReader.Options options;
    /**
     * Looked up lazily on the first read without "not"; concurrent readers at worst repeat the
     * same lookup.
     */
    public volatile Constructor<LongClause> constructorRef;
    public final JsonAdapter<String> propertyAdapter;
    public final JsonAdapter<ComparisonOp> operatorAdapter;
    /**
     * Parameterized as List<Long> so JSON numbers in "v" are decoded as longs.
     */
    public final JsonAdapter<List<Long>> valuesAdapter;
    public final JsonAdapter<Boolean> negateAdapter;

    public LongClauseJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();
        this.options = JsonReader.Options.of("p", "op", "v", "not");
        this.propertyAdapter = moshi.adapter(String.class, emptySet, "property");
        this.operatorAdapter = moshi.adapter(ComparisonOp.class, emptySet, "operator");
        this.valuesAdapter = moshi.adapter(
                Types.newParameterizedType(List.class, Long.class),
                emptySet,
                "values"
        );
        this.negateAdapter = moshi.adapter(boolean.class, emptySet, "negate");
    }

    public String toString() {
        return "GeneratedJsonAdapter(LongClause)";
    }

    @Override
    public LongClause fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            // All bits set means every defaultable argument takes its default; reading "not"
            // clears bit 3, giving -9.
            int mask = -1;
            // Used only if "not" is absent, where the set mask bit tells the constructor to
            // substitute its default.
            Boolean negate = Boolean.FALSE;
            String str = null;
            ComparisonOp comparisonOp = null;
            List<Long> list = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    // Skips both the name and its whole value, so extra fields do not break
                    // parsing.
                    jsonReader.skipValue();
                } else if (index == 0) {
                    str = (String) this.propertyAdapter.fromJson(jsonReader);
                    if (str == null) {
                        // A null value for a required key fails at once, naming both the property
                        // and its JSON key.
                        throw Util.unexpectedNull("property_", "p", jsonReader);
                    }
                } else if (index == 1) {
                    comparisonOp = (ComparisonOp) this.operatorAdapter.fromJson(jsonReader);
                    if (comparisonOp == null) {
                        throw Util.unexpectedNull("operator_", "op", jsonReader);
                    }
                } else if (index == 2) {
                    list = (List) this.valuesAdapter.fromJson(jsonReader);
                    if (list == null) {
                        throw Util.unexpectedNull("values", "v", jsonReader);
                    }
                } else if (index == 3) {
                    negate = (Boolean) this.negateAdapter.fromJson(jsonReader);
                    if (negate == null) {
                        throw Util.unexpectedNull("negate", "not", jsonReader);
                    }
                    // Assigned rather than and-ed, since bit 3 is the only bit this adapter
                    // clears.
                    mask = -9;
                } else {
                    continue;
                }
            }
            jsonReader.endObject();
            LongClause newInstance;
            // -9 means negate was read, so all four arguments are real and the plain constructor
            // suffices.
            if (mask == -9) {
                if (str == null) {
                    throw Util.missingProperty("property_", "p", jsonReader);
                } else if (comparisonOp == null) {
                    throw Util.missingProperty("operator_", "op", jsonReader);
                } else if (list != null) {
                    return new LongClause(str, comparisonOp, list, negate);
                } else {
                    throw Util.missingProperty("values", "v", jsonReader);
                }
            }
            // Defaulted properties were left out: use the synthetic constructor that fills in defaults
            if (this.constructorRef == null) {
                // The parameter types must match the synthetic constructor exactly (fields, then
                // int mask, then the marker class), or NoSuchMethodException is thrown.
                this.constructorRef = LongClause.class.getDeclaredConstructor(new Class[]{String.class, ComparisonOp.class, List.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            }
            // The required-key checks repeat here because this path is reached separately from the
            // one above.
            if (str == null) {
                throw Util.missingProperty("property_", "p", jsonReader);
            } else if (comparisonOp == null) {
                throw Util.missingProperty("operator_", "op", jsonReader);
            } else if (list != null) {
                // Passing mask -1 with the trailing null marker lets the constructor default
                // negate.
                newInstance = ((Constructor<LongClause>)this.constructorRef).newInstance(new Object[]{str, comparisonOp, list, negate, mask, null});
                return (LongClause) newInstance;
            } else {
                throw Util.missingProperty("values", "v", jsonReader);
            }
        } catch (Throwable throwable) {
            // Rethrows exceptions unwrapped, including InvocationTargetException from newInstance.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LongClause LongClause) throws IOException {
        if (LongClause != null) {
            writer.beginObject();
            writer.name("p");
            this.propertyAdapter.toJson(writer, LongClause.property);
            writer.name("op");
            this.operatorAdapter.toJson(writer, LongClause.operator);
            writer.name("v");
            // The whole list is written as one JSON value under "v".
            this.valuesAdapter.toJson(writer, LongClause.values);
            writer.name("not");
            this.negateAdapter.toJson(writer, Boolean.valueOf(LongClause.negate));
            writer.endObject();
            return;
        }
        // No output is produced for a null clause; the message is passed to ErrorReporter.fail.
        ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged, so checked reflection exceptions need no declaration
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
