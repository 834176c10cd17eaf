/*
 * Reads and writes ThemeJson with Moshi, using a single String adapter for its four color keys.
 * fromJson clears one mask bit for each key it sees and calls the plain constructor only when all
 * four were present. Otherwise it passes the mask to a reflective constructor, looked up once and
 * cached, so absent fields take their defaults. It accepts JSON null for any key and never reports
 * a missing property. toJson writes the four keys in declaration order and reports a null value
 * instead of writing.
 */
package com.ixtebex.livecricketscore;

import kotlin.collections.EmptySet;

import errors.ErrorReporter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;


public final class ThemeJsonJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first fromJson call that needs defaults; volatile so other threads see the
     * stored constructor.
     */
    public volatile Constructor<ThemeJson> constructorRef;

    public final JsonAdapter<String> stringAdapter;

    public final JsonReader.Options options;

    public ThemeJsonJsonAdapter(Moshi moshi) {
        // selectName returns 0 to 3 in this order, matching the bit each key clears.
        this.options = JsonReader.Options.of("backgroundColor", "primaryColor", "secondaryColor", "textColor");
        this.stringAdapter = moshi.adapter(String.class, (Set<? extends Annotation>)EmptySet.INSTANCE, "backgroundColor");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String backgroundColor = null;
            String primaryColor = null;
            String secondaryColor = null;
            String textColor = null;
            // Bits 0 to 3 stand for backgroundColor, primaryColor, secondaryColor and textColor; a
            // set bit means that key was not seen.
            int mask = -1;

            while (reader.hasNext()) {
                int selectedPropertyIndex = reader.selectName(this.options);
                if(selectedPropertyIndex == -1) {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }else {
                    // Index 0 falls out of this block to the backgroundColor read below; each
                    // other index reads its field and continues the loop.
                    if (selectedPropertyIndex != 0) {
                        if (selectedPropertyIndex != 1) {
                            if (selectedPropertyIndex != 2) {
                                if (selectedPropertyIndex != 3) continue;
                                // A JSON null is stored as null and still clears its bit, so that
                                // field will not receive its default.
                                textColor = this.stringAdapter.fromJson(reader);
                                mask &= -9;
                                continue;
                            }
                            secondaryColor = this.stringAdapter.fromJson(reader);
                            mask &= -5;
                            continue;
                        }
                        primaryColor = this.stringAdapter.fromJson(reader);
                        mask &= -3;
                        continue;
                    }
                }
                backgroundColor = this.stringAdapter.fromJson(reader);
                mask &= -2;
            }
            reader.endObject();
            // -16 is -1 with the low four bits cleared, the case in which every key appeared.
            if (mask == -16) return new ThemeJson(backgroundColor, primaryColor, secondaryColor, textColor);

            // Fields left out of the JSON take their defaults through the synthetic constructor.
            Constructor<ThemeJson> localConstructor = this.constructorRef;
            // Example: a payload with only backgroundColor and textColor leaves mask at -10, with
            // bits 1 and 2 set, so primaryColor and secondaryColor take their defaults.
            if (localConstructor == null) {
                localConstructor = ThemeJson.class
                        .getDeclaredConstructor(String.class, String.class, String.class, String.class, int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            return localConstructor.newInstance(backgroundColor, primaryColor, secondaryColor, textColor, mask, null);
        } catch (Throwable thrown) {
            // Reader and reflection exceptions leave unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ThemeJson themeJson = (ThemeJson) value;
        if (themeJson != null) {
            writer.beginObject();
            writer.name("backgroundColor");
            this.stringAdapter.toJson(writer, themeJson.backgroundColor);
            writer.name("primaryColor");
            this.stringAdapter.toJson(writer, themeJson.primaryColor);
            writer.name("secondaryColor");
            this.stringAdapter.toJson(writer, themeJson.secondaryColor);
            writer.name("textColor");
            this.stringAdapter.toJson(writer, themeJson.textColor);
            writer.endObject();
            return;
        }
        // Nothing is written for null, and the writer is left where it was.
        ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        String buildStringLegacyWithoutJsonBuilder = "GeneratedJsonAdapter(ThemeJson)";
        return buildStringLegacyWithoutJsonBuilder;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
