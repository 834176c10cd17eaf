/*
 * Immutable value for one result, holding its id and its media variants keyed by format name.
 * These map from the JSON fields "id" and "media_formats", and equality and hashing cover both
 * fields.
 */
package com.ixtebex.gifs.gifex.source.klipy.model;

import java.util.Map;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class KlipyImage {
    public final String id;
    public final Map<String, KlipyMediaModel> imageVariations;

    public KlipyImage(@Json(name = "id") String id,
                      @Json(name = "media_formats") Map<String, KlipyMediaModel> imageVariations) {
        this.id = id;
        this.imageVariations = imageVariations;
    }

    /**
     * copy ignores the receiver's fields and needs every argument, so it acts like the
     * constructor.
     */
    public KlipyImage copy(@Json(name = "id") String id,
                           @Json(name = "media_formats") Map<String, KlipyMediaModel> imageVariations) {
        return new KlipyImage(id, imageVariations);
    }

    @Override
    public String toString() {
        return "KlipyImage(id=" + id + ", imageVariations=" + imageVariations + ")";
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here and in equals, so a null id or a null map throws
        // NullPointerException.
        return id.hashCode() * 31 + imageVariations.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KlipyImage)) return false;

        KlipyImage klipyImage = (KlipyImage) other;
        return id.equals(klipyImage.id) && imageVariations.equals(klipyImage.imageVariations);
    }
}
