/*
 * Reads and writes RemoteConfigData as a JSON object with two required members, conditions and
 * params, each handled by a Moshi adapter that the constructor builds once from the given Moshi
 * instance. fromJson walks the object's names, fills the two maps, skips any other member, and
 * rejects a member that is JSON null or absent. toJson writes both members, always in that order.
 */
package com.ixtebex.remoteconfig;

import app.remoteconfig.rules.RuleCondition;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Moshi adapter for RemoteConfigData (the class asks for a generated adapter): "conditions" maps a
 * condition name to its clauses, "params" maps a param key to its RuleParam. Both are required;
 * LinkedHashMap keeps the JSON order.
 */
public final class RemoteConfigDataJsonAdapter extends JsonAdapter<RemoteConfigData> {

    /**
     * The index of each name here is its case in fromJson's switch: "conditions" is 0 and "params"
     * is 1, so reordering this list without reordering the cases would swap the fields.
     */
    public final JsonReader.Options options = JsonReader.Options.of("conditions", "params");
    public final JsonAdapter<Map<String, List<RuleCondition>>> conditionsAdapter;
    public final JsonAdapter<Map<String, RuleParam>> paramsAdapter;

    public RemoteConfigDataJsonAdapter(Moshi moshi) {
        this.conditionsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class,
                Types.newParameterizedType(List.class, RuleCondition.class)), Util.NO_ANNOTATIONS, "conditions");
        this.paramsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, RuleParam.class),
                Util.NO_ANNOTATIONS, "params");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RemoteConfigData)";
    }

    @Override
    public RemoteConfigData fromJson(JsonReader reader) throws IOException {
        Map<String, List<RuleCondition>> conditions = null;
        Map<String, RuleParam> params = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options and does not consume it, so the
            // default case calls skipName and then skipValue to drop the whole member and keep the
            // reader in step.
            switch (reader.selectName(options)) {
                case 0:
                    conditions = conditionsAdapter.fromJson(reader);
                    // An explicit "conditions": null fails here as unexpected null, while an
                    // absent member fails after the loop as missing; a repeated member simply
                    // overwrites the earlier value, so the last one wins.
                    if (conditions == null) {
                        throw Util.unexpectedNull("conditions", "conditions", reader);
                    }
                    break;
                case 1:
                    params = paramsAdapter.fromJson(reader);
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // These checks run only after endObject, once the whole object has been read.
        if (conditions == null) {
            throw Util.missingProperty("conditions", "conditions", reader);
        }
        if (params == null) {
            throw Util.missingProperty("params", "params", reader);
        }
        // Each decoded map is copied into a new LinkedHashMap before RemoteConfigData is built.
        return new RemoteConfigData(new LinkedHashMap<>(conditions), new LinkedHashMap<>(params));
    }

    @Override
    public void toJson(JsonWriter writer, RemoteConfigData value) throws IOException {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() is what writes null instead.
        if (value == null) {
            throw new JsonDataException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("conditions");
        conditionsAdapter.toJson(writer, value.conditions);
        writer.name("params");
        paramsAdapter.toJson(writer, value.params);
        writer.endObject();
    }
}
