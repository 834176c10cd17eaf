/*
 * Converts between a JSON object and a Java map, using four parts that MapAdapterFactory supplies:
 * a map maker, a key reader, a value adapter and a key writer. Decoding creates a fresh map and
 * reads each member's key before its value, because the key reader must consume the member name
 * before the value adapter reads the value. Encoding writes each entry inside one object as a key
 * followed by its value.
 */
package app.keyboard.core;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapJsonAdapter extends JsonAdapter {
    public final Function0<Map<Object, Object>> mapFactory;
    public final Function1<JsonReader, Object> keyFromJson;
    public final JsonAdapter<Object> valueAdapter;
    public final Function2<JsonWriter, Object, Unit> keyToJson;

    public MapJsonAdapter(Function0<? extends Map<Object, Object>> mapFactory,
                                Function1<? super JsonReader, ? extends Object> keyFromJson,
                                JsonAdapter<Object> valueAdapter,
                                Function2<? super JsonWriter, Object, Unit> keyToJson) {
        Function0<? extends Map<Object, Object>> mapFactory1 = mapFactory;
        Function1<? super JsonReader, ? extends Object> keyFromJson1 = keyFromJson;
        Function2<? super JsonWriter, Object, Unit> keyToJson1 = keyToJson;
        this.mapFactory = (Function0<Map<Object, Object>>) (Function0) mapFactory1;
        this.keyFromJson = (Function1<JsonReader, Object>) keyFromJson1;
        this.valueAdapter = valueAdapter;
        this.keyToJson = (Function2<JsonWriter, Object, Unit>) keyToJson1;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        Map result = (Map) this.mapFactory.invoke();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Map.put keeps the last value for a repeated key, so {"a":1,"a":2} leaves a mapped to
            // 2.
            result.put(this.keyFromJson.invoke(jsonReader), this.valueAdapter.fromJson(jsonReader));
        }
        jsonReader.endObject();
        return result;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        Map map = (Map) obj;
        jsonWriter.getClass();
        // A null map is written as JSON null, although the nullSafe wrapper usually handles this
        // case before it gets here.
        if (map == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A null key cannot become a JSON name, so encoding stops here and the message gives
            // the path of the object being written.
            if (entry.getKey() == null) {
                throw new JsonDataException("Map key is null at ".concat(jsonWriter.getPath()));
            } else {
                this.keyToJson.invoke(jsonWriter, entry.getKey());
                this.valueAdapter.toJson(jsonWriter, entry.getValue());
            }
        }
        jsonWriter.endObject();
    }
}
