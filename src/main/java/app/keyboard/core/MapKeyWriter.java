/*
 * Writes a String map key directly as the JSON member name. A null key throws NullPointerException
 * and a non-String key throws ClassCastException.
 */
package app.keyboard.core;

import com.squareup.moshi.JsonWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapKeyWriter implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        JsonWriter jsonWriter2 = (JsonWriter) obj;
        jsonWriter2.getClass();
        obj2.getClass();
        try { jsonWriter2.name((String) obj2); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        return Unit.INSTANCE;
    }
}
