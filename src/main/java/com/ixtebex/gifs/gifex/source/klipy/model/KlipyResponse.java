/*
 * One page of results plus a next string that may be null; requireNonNull rejects null results.
 */
package com.ixtebex.gifs.gifex.source.klipy.model;

import static java.util.Objects.requireNonNull;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class KlipyResponse {
    public final List<KlipyImage> results;
    public final String next;

    public KlipyResponse(@Json(name = "results") List<KlipyImage> results,
                         @Json(name = "next") String next) {
        this.results = requireNonNull(results);
        this.next = next;
    }
}
