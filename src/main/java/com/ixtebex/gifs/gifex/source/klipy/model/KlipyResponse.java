package com.ixtebex.gifs.gifex.source.klipy.model;

import static java.util.Objects.requireNonNull;

import java.util.List;

import wt.p_2;
import wt.r_2;

@r_2(generateAdapter = true)
public final class KlipyResponse {
    public final List<KlipyImage> results;
    public final String next;

    /**
     * results is required and checked; next may be null.
     */
    public KlipyResponse(@p_2(name = "results") List<KlipyImage> results,
                         @p_2(name = "next") String next) {
        this.results = requireNonNull(results);
        this.next = next;
    }
}
