/*
 * Reads and writes ConfigJson with Moshi, mapping the keys assets, theme and last_updated_time to
 * its three fields through one delegate adapter each. While reading, fromJson records in an int
 * mask which of the two defaultable fields it has seen. When both were seen it calls the plain
 * constructor; otherwise it calls a reflective constructor that fills in defaults, looked up once
 * and then cached. theme has no default, and if it is absent reading fails. toJson writes the
 * three keys in a fixed order and reports a null value instead of writing.
 */
package com.ixtebex.livecricketscore;

import kotlin.collections.EmptySet;

import errors.ErrorReporter;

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


public final class ConfigJsonJsonAdapter extends JsonAdapter {
    /**
     * Looked up lazily in fromJson; volatile so a constructor stored by one thread is seen by
     * others.
     */
    public volatile Constructor<ConfigJson> constructorRef;

    public final JsonAdapter<List<String>> assetsAdapter;

    public final JsonAdapter<Long> lastUpdatedAdapter;

    /**
     * selectName returns 0, 1 or 2 in the order of these names, and -1 for any other key.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<ThemeJson> themeAdapter;

    public ConfigJsonJsonAdapter(Moshi jsonDelegate) {
        this.options = JsonReader.Options.of("assets", "theme", "last_updated_time");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.assetsAdapter = jsonDelegate.adapter(Types.newParameterizedType(List.class, String.class), (Set<? extends Annotation>) emptySet, "assetsUrls");
        this.themeAdapter = jsonDelegate.adapter(ThemeJson.class, (Set<? extends Annotation>) emptySet, "themeJson");
        this.lastUpdatedAdapter = jsonDelegate.adapter(Long.TYPE, (Set<? extends Annotation>) emptySet, "lastUpdatedTime");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            // Stays 0 when the key is absent; bit 2 of mask then stays set, so the constructor
            // default replaces it.
            Long lastUpdatedTime = 0L;
            reader.beginObject();
            // All bits start set. Reading assets clears bit 0 and reading last_updated_time clears
            // bit 2. theme clears no bit because it has no default.
            int mask = -1;
            List<String> assetsUrls = null;
            ThemeJson themeJson = null;

            while (reader.hasNext()) {
                int selectedPropertyIndex = reader.selectName(this.options);
                // Unknown keys are skipped along with their values, so extra fields in the payload
                // are ignored.
                if (selectedPropertyIndex == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectedPropertyIndex != 0) {
                    if(selectedPropertyIndex != 1) {
                        if(selectedPropertyIndex != 2){
                            continue;
                        }
                        Long value = this.lastUpdatedAdapter.fromJson(reader);
                        // An explicit JSON null for any of the three keys fails at once rather
                        // than falling back to a default.
                        if(value == null){
                            throw Util.unexpectedNull(
                                    "lastUpdatedTime",
                                    "last_updated_time",
                                    reader);
                        }
                        mask &= -5;
                        lastUpdatedTime = value;
                    }else {
                        themeJson = this.themeAdapter.fromJson(reader);
                        if (themeJson == null) {
                            throw Util.unexpectedNull( "themeJson", "theme", reader);
                        }
                    }
                }else{
                    assetsUrls = this.assetsAdapter.fromJson(reader);
                    if(assetsUrls == null){
                        throw Util.unexpectedNull(
                                "assetsUrls",
                                "assets",
                                reader);
                    }
                    mask &= -2;
                }
            }
            reader.endObject();
            // -6 is -1 with bits 0 and 2 cleared, meaning both assets and last_updated_time were
            // present.
            if (mask == -6){
                if(themeJson == null){
                    throw Util.missingProperty( "themeJson", "theme", reader);
                }
                return new ConfigJson(assetsUrls, themeJson, lastUpdatedTime);
            }

            // Fields left out of the JSON take their defaults through the synthetic constructor.
            Constructor<ConfigJson> localConstructor = this.constructorRef;
            // Example: a payload with only theme and last_updated_time leaves mask at -5 with bit
            // 0 still set, so the constructor supplies the assets default instead of taking the
            // null.
            if (localConstructor == null) {
                localConstructor = ConfigJson.class
                        .getDeclaredConstructor(List.class, ThemeJson.class, long.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Checked on this path as well, so a missing theme fails whichever constructor would
            // be used.
            if(themeJson == null){
                throw Util.missingProperty( "themeJson", "theme", reader);
            }
            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor's signature.
            return localConstructor.newInstance(assetsUrls, themeJson, lastUpdatedTime, mask, null);
        } catch (Throwable thrown) {
            // Reader data exceptions and reflection exceptions leave unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ConfigJson configJson = (ConfigJson) value;
        if (configJson != null) {
            writer.beginObject();
            writer.name("assets");
            this.assetsAdapter.toJson(writer, configJson.assetsUrls);
            writer.name("theme");
            this.themeAdapter.toJson(writer, configJson.themeJson);
            writer.name("last_updated_time");
            this.lastUpdatedAdapter.toJson(writer, configJson.lastUpdatedTime);
            writer.endObject();
            return;
        }
        // Nothing is written for null, and the writer is left where it was.
        ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        String buildStringLegacyWithoutJsonBuilder = "GeneratedJsonAdapter(ConfigJson)";
        return buildStringLegacyWithoutJsonBuilder;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
