/*
 * Immutable value for one media variant, holding a required url and an optional dims list. These
 * map from the JSON fields "url" and "dims".
 */
package com.ixtebex.gifs.gifex.source.klipy.model;

import static java.util.Objects.requireNonNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class KlipyMediaModel {
    public final String url;
    public final List<Integer> dims;

    public KlipyMediaModel(@Json(name = "url") String url, @Json(name = "dims") List<Integer> dims) {
        // url must be non-null but dims may be null. hashCode uses 0 for null dims, and equals
        // compares dims null-safely.
        requireNonNull(url);
        this.url = url;
        this.dims = dims;
    }

    /**
     * copy ignores the receiver's fields and acts like the constructor, including the null check
     * on url.
     */
    public KlipyMediaModel copy(@Json(name = "url") String url, @Json(name = "dims") List<Integer> dims) {
        return new KlipyMediaModel(url, dims);
    }

    @Override
    public String toString() {
        return "KlipyMediaModel(url=" + url + ", dims=" + dims + ")";
    }

    @Override
    public int hashCode() {
        return url.hashCode() * 31 + (dims == null ? 0 : dims.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KlipyMediaModel)) return false;

        KlipyMediaModel klipyMediaModel = (KlipyMediaModel) other;
        return url.equals(klipyMediaModel.url) && Intrinsics.areEqual(dims, klipyMediaModel.dims);
    }
}
