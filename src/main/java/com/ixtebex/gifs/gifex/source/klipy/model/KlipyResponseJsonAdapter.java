/*
 * Moshi adapter for KlipyResponse. fromJson reads a list of KlipyImage through the delegate
 * adapter and an optional next string, and it fails only when results is null or missing. toJson
 * writes both fields back under their JSON names.
 */
package com.ixtebex.gifs.gifex.source.klipy.model;

import errors.ErrorReporter;



import kotlin.collections.EmptySet;

import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class KlipyResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<List<KlipyImage>> resultsAdapter;
    public final JsonAdapter<String> nextAdapter;

    public KlipyResponseJsonAdapter(Moshi moshi) {
        super();
        // The order sets the switch cases in fromJson: index 0 is "results" and index 1 is "next".
        this.options = JsonReader.Options.of("results", "next");
        this.resultsAdapter = moshi.adapter(Types.newParameterizedType(List.class, KlipyImage.class),
                EmptySet.INSTANCE, "results");
        this.nextAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "next");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        // getClass is called only as a null check, so a null reader throws NullPointerException.
        jsonReader.getClass();
        jsonReader.beginObject();
        Object results = null;
        Object next = null;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // Unrecognized fields are skipped together with their values.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // Each element is parsed by the KlipyImage adapter, so a bad item fails the
                    // whole response.
                    results = this.resultsAdapter.fromJson(jsonReader);
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", jsonReader);
                    }
                    break;
                case 1:
                    // next is nullable, so both an explicit null and a missing field give a
                    // response with next set to null.
                    next = this.nextAdapter.fromJson(jsonReader);
            }
        }

        jsonReader.endObject();
        // The check for results happens after the object closes, because results may follow next
        // in the JSON.
        if (results == null) {
            throw Util.missingProperty("results", "results", jsonReader);
        } else {
            return new KlipyResponse((List) results, (String) next);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        KlipyResponse value_ = (KlipyResponse) obj;
        jsonWriter.getClass();
        if (value_ != null) {
            jsonWriter.beginObject();
            jsonWriter.name("results");
            this.resultsAdapter.toJson(jsonWriter, value_.results);
            jsonWriter.name("next");
            this.nextAdapter.toJson(jsonWriter, value_.next);
            jsonWriter.endObject();
        } else {
            // A null value is reported instead of written, so nothing is emitted for it.
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(KlipyResponse)";
    }
}
