package app.deeplink;

import app.keyboard.core.GsonHolder2;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;

/** Supplies the shared Moshi instance that parses JSON answers. */
public final class JsonConverterFactory implements Function0<Moshi> {

    @Override
    public Moshi invoke() {
        return GsonHolder2.serializer;
    }
}
