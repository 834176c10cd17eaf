package app.subscription;

import app.collect.JsonMap;
import app.keyboard.core.GsonHolder2;

import functions.ActionCallback;

import java.util.Map;

import json.CoroutineContextKey;

import jsonutil.AnnotationUtils;

/**
 * Serializes params to a JSON string on every get call, using the shared serializer's Map adapter
 * with no annotations.
 */
public final class ApiRequestSupplier implements ActionCallback {
    public final JsonMap params;

    public ApiRequestSupplier(JsonMap params) {
        super();
        this.params = params;
    }

    @Override
    public final Object get() {
        CoroutineContextKey serializer = GsonHolder2.serializer;
        serializer.getClass();

        return serializer.adapter(Map.class, AnnotationUtils.EMPTY, null).toJson(params);
    }
}
