/*
 * Moshi adapter for KlipyImage. The constructor builds the name options plus delegate adapters for
 * the string id and for the map of KlipyMediaModel values. fromJson walks the fields of an object,
 * matching each name by its index in the options, and builds the image only after both fields are
 * present. toJson writes both fields back under their JSON names.
 */
package com.ixtebex.gifs.gifex.source.klipy.model;

import errors.ErrorReporter;



import kotlin.collections.EmptySet;

import java.util.Map;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class KlipyImageJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> idAdapter;
    public final JsonAdapter<Map<String, KlipyMediaModel>> mediaFormatsAdapter;

    public KlipyImageJsonAdapter(Moshi moshi) {
        super();
        // The order here fixes the switch cases in fromJson: index 0 is "id" and index 1 is
        // "media_formats".
        this.options = JsonReader.Options.of("id", "media_formats");
        Class type = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.idAdapter = moshi.adapter(type, emptySet, "id");
        this.mediaFormatsAdapter = moshi.adapter(Types.newParameterizedType(Map.class,
                String.class, KlipyMediaModel.class), emptySet, "imageVariations");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        // getClass is called only as a null check, so a null reader throws NullPointerException
        // before any reading starts.
        jsonReader.getClass();
        jsonReader.beginObject();
        Object id = null;
        Object imageVariations = null;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // Unknown names return -1, and their values are skipped, so extra keys in the JSON
                // don't stop parsing.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    id = this.idAdapter.fromJson(jsonReader);
                    // An explicit JSON null for a field fails immediately, even before the object
                    // has been fully read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    break;
                case 1:
                    imageVariations = this.mediaFormatsAdapter.fromJson(jsonReader);
                    if (imageVariations == null) {
                        throw Util.unexpectedNull("imageVariations",
                                "media_formats", jsonReader);
                    }
            }
        }

        jsonReader.endObject();
        // Fields may arrive in either order, so absence is checked only after the object closes,
        // with id checked before media_formats.
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        } else if (imageVariations == null) {
            throw Util.missingProperty("imageVariations", "media_formats", jsonReader);
        } else {
            return new KlipyImage((String) id, (Map) imageVariations);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        KlipyImage value_ = (KlipyImage) obj;
        jsonWriter.getClass();
        if (value_ != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.toJson(jsonWriter, value_.id);
            jsonWriter.name("media_formats");
            this.mediaFormatsAdapter.toJson(jsonWriter, value_.imageVariations);
            jsonWriter.endObject();
        } else {
            // A null value is reported instead of written, so nothing is emitted for it.
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(KlipyImage)";
    }
}
