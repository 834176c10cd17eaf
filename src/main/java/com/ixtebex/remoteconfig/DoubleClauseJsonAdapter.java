/*
 * Converts DoubleClause objects to and from JSON keyed "p", "op", "v" and "not", where "v" is a
 * list of doubles handled by a parameterized List<Double> adapter. fromJson reads keys in any
 * order, skips unknown ones, and rejects nulls and then missing required keys. It tracks in a bit
 * mask whether the defaulted "not" was present, to choose between the plain constructor and the
 * reflective default-filling one. toJson emits every key, so "not" is written even when false.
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

public final class DoubleClauseJsonAdapter extends JsonAdapter<DoubleClause> {
    /**
     * Indices returned by selectName follow this order: "p" 0, "op" 1, "v" 2, "not" 3.
     */
    public final JsonReader.Options options;
    /**
     * Filled on the first read that lacks "not" and reused afterwards; several threads may each do
     * the lookup once, and each stores the same constructor.
     */
    public volatile Constructor<DoubleClause> constructorRef;
    public final JsonAdapter<String> propertyAdapter;
    public final JsonAdapter<ComparisonOp> operatorAdapter;
    /**
     * Built from a parameterized List<Double> type so each element is decoded as a Double.
     */
    public final JsonAdapter<List<Double>> valuesAdapter;
    public final JsonAdapter<Boolean> negateAdapter;

    public DoubleClauseJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();
        this.options = JsonReader.Options.of("p", "op", "v", "not");
        this.propertyAdapter = moshi.adapter(String.class, emptySet, "property");
        this.operatorAdapter = moshi.adapter(ComparisonOp.class, emptySet, "operator");
        this.valuesAdapter = moshi.adapter(
                Types.newParameterizedType(List.class, Double.class),
                emptySet,
                "values"
        );
        this.negateAdapter = moshi.adapter(boolean.class, emptySet, "negate");
    }

    public String toString() {
        return "GeneratedJsonAdapter(DoubleClause)";
    }

    @Override
    public DoubleClause fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            // Bit i set means argument i should take its default; starting at -1 sets them all,
            // and only bit 3, for negate, is cleared below.
            int mask = -1;
            // Value passed for negate when "not" is missing; the set mask bit makes the
            // constructor ignore it and use the class default.
            Boolean negate = Boolean.FALSE;
            String str = null;
            ComparisonOp comparisonOp = null;
            List<Double> list = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // Unrecognized keys and their values, nested or not, are consumed and dropped.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    str = (String) this.propertyAdapter.fromJson(jsonReader);
                    if (str == null) {
                        throw Util.unexpectedNull("property_", "p", jsonReader);
                    }
                } else if (index == 1) {
                    comparisonOp = (ComparisonOp) this.operatorAdapter.fromJson(jsonReader);
                    if (comparisonOp == null) {
                        throw Util.unexpectedNull("operator_", "op", jsonReader);
                    }
                } else if (index == 2) {
                    // A JSON null list is rejected below, while an empty array passes as an empty
                    // list.
                    list = (List) this.valuesAdapter.fromJson(jsonReader);
                    if (list == null) {
                        throw Util.unexpectedNull("values", "v", jsonReader);
                    }
                } else if (index == 3) {
                    negate = (Boolean) this.negateAdapter.fromJson(jsonReader);
                    if (negate == null) {
                        throw Util.unexpectedNull("negate", "not", jsonReader);
                    }
                    // Only "not" changes the mask, so after the loop it is -1 (absent) or -9
                    // (present: -1 with the bit for 8 cleared).
                    mask = -9;
                } else {
                    continue;
                }
            }
            jsonReader.endObject();
            DoubleClause newInstance;
            // With "not" read, no argument needs a default, so the ordinary constructor is called
            // directly.
            if (mask == -9) {
                if (str == null) {
                    throw Util.missingProperty("property_", "p", jsonReader);
                } else if (comparisonOp == null) {
                    throw Util.missingProperty("operator_", "op", jsonReader);
                } else if (list != null) {
                    return new DoubleClause(str, comparisonOp, list, negate);
                } else {
                    throw Util.missingProperty("values", "v", jsonReader);
                }
            }
            // Defaulted properties were left out: use the synthetic constructor that fills in defaults
            if (this.constructorRef == null) {
                // Looks up the synthetic constructor Kotlin generates for default arguments: the
                // four fields, an int mask, then the marker class.
                this.constructorRef = DoubleClause.class.getDeclaredConstructor(new Class[]{String.class, ComparisonOp.class, List.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            }
            if (str == null) {
                throw Util.missingProperty("property_", "p", jsonReader);
            } else if (comparisonOp == null) {
                throw Util.missingProperty("operator_", "op", jsonReader);
            } else if (list != null) {
                // mask is -1 on this path, so the constructor replaces negate with its declared
                // default; the final null is the marker argument.
                newInstance = ((Constructor<DoubleClause>)this.constructorRef).newInstance(new Object[]{str, comparisonOp, list, negate, mask, null});
                return (DoubleClause) newInstance;
            } else {
                throw Util.missingProperty("values", "v", jsonReader);
            }
        } catch (Throwable throwable) {
            // Exceptions from parsing, the property checks and reflection all reach the caller as
            // thrown, not wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DoubleClause doubleClause) throws IOException {
        if (doubleClause != null) {
            writer.beginObject();
            writer.name("p");
            this.propertyAdapter.toJson(writer, doubleClause.property);
            writer.name("op");
            this.operatorAdapter.toJson(writer, doubleClause.operator);
            writer.name("v");
            this.valuesAdapter.toJson(writer, doubleClause.values);
            writer.name("not");
            // negate is boxed to match the Boolean adapter type.
            this.negateAdapter.toJson(writer, Boolean.valueOf(doubleClause.negate));
            writer.endObject();
            return;
        }
        // When the clause is null, nothing is written and the failure goes to ErrorReporter.fail.
        ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged, so checked reflection exceptions need no declaration
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
