/*
 * Reads and writes BooleanClause objects as JSON under the short keys "p", "op", "v" and "not",
 * using field adapters that the constructor builds once. fromJson walks the object key by key and
 * rejects explicit nulls as it goes. It then checks that "p", "op" and "v" were present and picks
 * a constructor based on a bit mask that records whether "not" was read. toJson writes all four
 * keys in the same order, with the same names fromJson accepts.
 */
package com.ixtebex.remoteconfig;

import errors.ErrorReporter;


import app.remoteconfig.rules.IsOperator;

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

public final class BooleanClauseJsonAdapter extends JsonAdapter<BooleanClause> {
    /**
     * Key names in the order of the indices selectName returns: 0 is "p", 1 "op", 2 "v", 3 "not".
     */
    public final JsonReader.Options options;
    /**
     * Synthetic constructor found by reflection, looked up only when a defaulted property is
     * absent; volatile so a lookup stored by one thread is seen by others.
     */
    public volatile Constructor<BooleanClause> constructorRef;
    public final JsonAdapter<String> propertyAdapter;
    public final JsonAdapter<IsOperator> operatorAdapter;
    /**
     * Serves both "v" and "not", since both hold primitive booleans.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    public BooleanClauseJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();
        this.options = JsonReader.Options.of("p", "op", "v", "not");
        this.propertyAdapter = moshi.adapter(String.class, emptySet, "property");
        this.operatorAdapter = moshi.adapter(IsOperator.class, emptySet, "operator");
        this.booleanAdapter = moshi.adapter(boolean.class, emptySet, "value");
    }

    public String toString() {
        return "GeneratedJsonAdapter(BooleanClause)";
    }


    @Override
    public BooleanClause fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            // Each set bit marks a constructor argument to be replaced by its default; all bits
            // start set, and only bit 3 (the fourth argument, negate) is ever cleared, so the only
            // values are -1 and -9.
            int mask = -1;
            // Value passed for negate when "not" is absent; the set mask bit makes the constructor
            // use its declared default instead.
            Boolean negate = Boolean.FALSE;
            String str = null;
            IsOperator isOperator = null;
            Boolean bool = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // Keys not in options are skipped along with their values, so extra fields in the
                // payload are ignored.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    str = (String) this.propertyAdapter.fromJson(jsonReader);
                    if (str == null) {
                        // An explicit JSON null is rejected here as unexpectedNull; a key that
                        // never appears is reported later as missingProperty.
                        throw Util.unexpectedNull("property_", "p", jsonReader);
                    }
                } else if (index == 1) {
                    isOperator = (IsOperator) this.operatorAdapter.fromJson(jsonReader);
                    if (isOperator == null) {
                        throw Util.unexpectedNull("operator_", "op", jsonReader);
                    }
                } else if (index == 2) {
                    bool = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                    if (bool == null) {
                        throw Util.unexpectedNull("value__", "v", jsonReader);
                    }
                } else if (index == 3) {
                    negate = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                    if (negate == null) {
                        throw Util.unexpectedNull("negate", "not", jsonReader);
                    }
                    // -1 with bit 3 cleared (~8) is -9, recording that negate was supplied.
                    mask = -9;
                } else {
                    continue;
                }
            }
            jsonReader.endObject();
            BooleanClause newInstance;
            // Every defaulted argument was supplied, so the plain four-argument constructor is
            // used without reflection.
            if (mask == -9) {
                if (str == null) {
                    throw Util.missingProperty("property_", "p", jsonReader);
                } else if (isOperator == null) {
                    throw Util.missingProperty("operator_", "op", jsonReader);
                } else if (bool != null) {
                    return new BooleanClause(str, isOperator, bool, negate);
                } else {
                    throw Util.missingProperty("value__", "v", jsonReader);
                }
            }
            // Defaulted properties were left out: use the synthetic constructor that fills in defaults
            if (this.constructorRef == null) {
                // Parameter list of the Kotlin default-argument constructor: the four fields, then
                // the int mask and the marker type, matching the argument array passed below.
                this.constructorRef = BooleanClause.class.getDeclaredConstructor(new Class[]{String.class, IsOperator.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            }
            if (str == null) {
                throw Util.missingProperty("property_", "p", jsonReader);
            } else if (isOperator == null) {
                throw Util.missingProperty("operator_", "op", jsonReader);
            } else if (bool != null) {
                // mask is -1 on this path, so negate takes the class default rather than the FALSE
                // passed in; the trailing null fills the marker parameter.
                newInstance = ((Constructor<BooleanClause>)this.constructorRef).newInstance(new Object[]{str, isOperator, bool, negate, mask, null});
                return (BooleanClause) newInstance;
            } else {
                throw Util.missingProperty("value__", "v", jsonReader);
            }
        } catch (Throwable throwable) {
            // JsonDataException from the checks and reflection exceptions from the lookup and
            // newInstance leave this method unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BooleanClause booleanClause) throws IOException {
        // Writes all four keys, including "not" even when it holds the default.
        if (booleanClause != null) {
            writer.beginObject();
            writer.name("p");
            this.propertyAdapter.toJson(writer, booleanClause.property);
            writer.name("op");
            this.operatorAdapter.toJson(writer, booleanClause.operator);
            writer.name("v");
            this.booleanAdapter.toJson(writer, booleanClause.value);
            writer.name("not");
            this.booleanAdapter.toJson(writer, booleanClause.negate);
            writer.endObject();
            return;
        }
        // A null clause writes nothing and is handed to ErrorReporter.fail; the message tells
        // callers with nullable values to use nullSafe().
        ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged, so checked reflection exceptions need no declaration
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
