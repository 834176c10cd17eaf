/*
 * Maps StringClause to a JSON object with keys p, op, v, not and ci, and passes each value to a
 * Moshi adapter built once in the constructor; not and ci share one boolean adapter. fromJson
 * requires p, op and v. It treats not and ci as optional and keeps a bitmask of which were absent.
 * It then chooses between the plain constructor and a cached reflective one that takes that mask.
 * For a non-null value, toJson writes all five keys in the same order.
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

import app.remoteconfig.rules.StringOperator;


public final class StringClauseJsonAdapter extends JsonAdapter<StringClause> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> propertyAdapter;
    public final JsonAdapter<StringOperator> operatorAdapter;
    public final JsonAdapter<List<String>> valuesAdapter;
    public final JsonAdapter<Boolean> negateAdapter;
    /**
     * Filled on the first fromJson call that needs the mask-taking constructor; volatile so other
     * threads see the stored reference.
     */
    public volatile Constructor<StringClause> constructorCache;

    public StringClauseJsonAdapter(Moshi moshi) {
        Objects.requireNonNull(moshi, "moshi");
        final JsonAdapter<String> propertyAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "property");
        final JsonAdapter<StringOperator> operatorAdapter = moshi.adapter(StringOperator.class, SetsKt.emptySet(), "operator");
        final JsonAdapter<List<String>> valuesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "values");
        // Boolean.TYPE asks Moshi for the primitive boolean adapter, which serves both not and ci.
        final JsonAdapter<Boolean> negateAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "negate");
        // Positions give the selectName indexes 0 to 4, which the branches in fromJson test by
        // number, so this order must match those branches.
        this.options = JsonReader.Options.of("p", "op", "v", "not", "ci");
        this.propertyAdapter = propertyAdapter;
        this.operatorAdapter = operatorAdapter;
        this.valuesAdapter = valuesAdapter;
        this.negateAdapter = negateAdapter;
    }

    @Override
    public final StringClause fromJson(final JsonReader reader) {
        try {
            // Dereferences reader so that a null reader fails at once with NullPointerException.
            reader.getClass();
            // Both flags start false, and that false is what reaches the constructors when the key
            // is missing.
            Boolean negate = false;
            Boolean caseInsensitive = false;
            reader.beginObject();
            // All bits are set at first; not clears bit 3 (value 8) and ci clears bit 4 (value
            // 16), while p, op and v have no bits because they are required.
            int mask = -1;
            String property = null;
            StringOperator operator = null;
            List<String> values = null;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index == 0) {
                        property = propertyAdapter.fromJson(reader);
                        if (property == null) {
                            // An explicit JSON null for a required key is rejected here, while a
                            // key left out entirely is caught after the loop by missingProperty.
                            throw Util.unexpectedNull("property_", "p", reader);
                        }
                    } else {
                        if (index == 1) {
                            operator = operatorAdapter.fromJson(reader);
                            if (operator == null) {
                                throw Util.unexpectedNull("operator_", "op", reader);
                            }
                            continue;
                        }

                        if (index == 2) {
                            values = valuesAdapter.fromJson(reader);
                            if (values == null) {
                                throw Util.unexpectedNull("values", "v", reader);
                            }
                            continue;
                        }

                        if (index == 3) {
                            negate = negateAdapter.fromJson(reader);
                            if (negate == null) {
                                throw Util.unexpectedNull("negate", "not", reader);
                            }
                            mask = mask & -9;

                            continue;
                        }

                        if (index == 4) {
                            // ci is read with the same adapter as not.
                            caseInsensitive = negateAdapter.fromJson(reader);
                            if (caseInsensitive == null) {
                                throw Util.unexpectedNull("caseInsensitive", "ci", reader);
                            }
                            mask = mask & -17;
                        }
                    }
                } else {
                    // Unknown keys are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with values 8 and 16 cleared is -25, reached only when both not and ci were read.
            if (mask == -25) {
                // Required keys are checked in the order p, op, v, so only the first missing one
                // is reported.
                if (property == null) {
                    throw Util.missingProperty("property_", "p", reader);
                } else if (operator == null) {
                    throw Util.missingProperty("operator_", "op", reader);
                } else if (values == null) {
                    throw Util.missingProperty("values", "v", reader);
                } else {
                    return new StringClause(property, operator, values, negate, caseInsensitive);
                }
            } else {
                // Example: an object with p, op, v and not:true but no ci gives mask -1 & -9 = -9,
                // so bit 4 stays set and this mask goes to the reflective constructor along with
                // the initial false for ci.
                Constructor<StringClause> declaredConstructor = this.constructorCache;
                if (declaredConstructor == null) {
                    // The signature is the three required types, two primitive booleans, an int
                    // mask and Moshi's default-constructor marker; the constructor is looked up on
                    // first need and reused afterwards.
                    declaredConstructor = StringClause.class.getDeclaredConstructor(String.class, StringOperator.class, List.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = declaredConstructor;
                    declaredConstructor.getClass();
                }

                // These are the same checks as on the other path, but they run after the
                // constructor lookup, so a lookup failure is raised before a missing key.
                if (property == null) {
                    throw Util.missingProperty("property_", "p", reader);
                } else if (operator == null) {
                    throw Util.missingProperty("operator_", "op", reader);
                } else if (values == null) {
                    throw Util.missingProperty("values", "v", reader);
                } else {
                    // The mask and a null marker argument follow the five field values.
                    StringClause result = declaredConstructor.newInstance(property, operator, values, negate, caseInsensitive, mask, null);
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
    public final void toJson(final JsonWriter jsonWriter, final StringClause stringClause) throws IOException {
        jsonWriter.getClass();
        // A null value is reported and nothing at all is written for it.
        if (stringClause == null) {
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");

        } else {
            jsonWriter.beginObject();
            jsonWriter.name("p");
            propertyAdapter.toJson(jsonWriter, stringClause.property);
            jsonWriter.name("op");
            operatorAdapter.toJson(jsonWriter, stringClause.operator);
            jsonWriter.name("v");
            valuesAdapter.toJson(jsonWriter, stringClause.values);
            jsonWriter.name("not");
            // Both flags are written with the shared boolean adapter.
            negateAdapter.toJson(jsonWriter, stringClause.negate);
            jsonWriter.name("ci");
            negateAdapter.toJson(jsonWriter, stringClause.caseInsensitive);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(StringClause)";
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
