/*
 * Produces a request body lazily: each invoke turns the stored map into a JSON string with the
 * shared Moshi adapter for Map, so the map is read when the body is requested, not when the
 * supplier is built.
 */
package app.subscription;


import app.keyboard.core.GsonHolder2;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class ApiRequestSupplier implements Function0<String> {
    public final Map params;

    public ApiRequestSupplier(Map params) {
        super();
        this.params = params;
    }

    @Override
    public final String invoke() {
        Moshi serializer = GsonHolder2.serializer;
        serializer.getClass();

        return serializer.adapter(Map.class, Util.NO_ANNOTATIONS, null).toJson(params);
    }
}
