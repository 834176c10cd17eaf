/*
 * Writes a non-String map key as a JSON member name by encoding it with the key type's adapter.
 * MapAdapterFactory passes that adapter in, even though the field is named valueAdapter.
 */
package app.keyboard.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapValueWriter implements Function2 {
    public final JsonAdapter valueAdapter;

    public MapValueWriter(JsonAdapter jsonAdapter) {
        this.valueAdapter = jsonAdapter;
    }

    @Override
    public final Object invoke(Object writer, Object value) {
        JsonWriter jsonWriter = (JsonWriter) writer;
        Object obj = value;
        jsonWriter.getClass();
        obj.getClass();
        // The key can only become a name while the writer is inside an object.
        try {
            // After promotion, the adapter's next scalar becomes the name, so the number 7 is
            // written as "7".
            jsonWriter.promoteValueToName();
            this.valueAdapter.toJson(jsonWriter, obj);
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        return Unit.INSTANCE;
    }
}
