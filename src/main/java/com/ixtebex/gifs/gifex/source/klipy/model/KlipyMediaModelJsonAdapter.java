/*
 * Moshi adapter for KlipyMediaModel. The constructor builds the name options plus delegate
 * adapters for the url string and the integer dims list. fromJson reads the fields of an object in
 * any order, skips unknown ones, and requires only url. toJson writes url and dims back under
 * their JSON names.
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

public final class KlipyMediaModelJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> urlAdapter;
    public final JsonAdapter<List<Integer>> dimsAdapter;

    public KlipyMediaModelJsonAdapter(Moshi moshi) {
        super();
        // The order sets the switch cases in fromJson: index 0 is "url" and index 1 is "dims".
        this.options = JsonReader.Options.of("url", "dims");
        this.urlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
        this.dimsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), EmptySet.INSTANCE, "dims");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        // getClass is called only as a null check, so a null reader throws NullPointerException.
        jsonReader.getClass();
        jsonReader.beginObject();
        Object url = null;
        Object dims = null;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // Names not in the options are skipped together with their values.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    url = this.urlAdapter.fromJson(jsonReader);
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", jsonReader);
                    }
                    break;
                // dims has no null check, so an explicit null and a missing field both leave dims
                // null, which the model accepts.
                case 1:
                    dims = this.dimsAdapter.fromJson(jsonReader);
            }
        }

        jsonReader.endObject();
        // A missing url is reported only after the whole object has been read, because it may come
        // after dims.
        if (url == null) {
            throw Util.missingProperty("url", "url", jsonReader);
        } else {
            return new KlipyMediaModel((String) url, (List) dims);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        KlipyMediaModel value_ = (KlipyMediaModel) obj;
        jsonWriter.getClass();
        if (value_ != null) {
            jsonWriter.beginObject();
            jsonWriter.name("url");
            this.urlAdapter.toJson(jsonWriter, value_.url);
            jsonWriter.name("dims");
            this.dimsAdapter.toJson(jsonWriter, value_.dims);
            jsonWriter.endObject();
        } else {
            // A null value is reported instead of written, so nothing is emitted for it.
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(KlipyMediaModel)";
    }
}
