/*
 * Moshi adapter factory that claims only unannotated, parameterized HashMap, LinkedHashMap and
 * ConcurrentHashMap types. For anything else it returns null, so Moshi moves on to other
 * factories. For a match it picks the map maker for the raw type and resolves adapters for both
 * type arguments. It then chooses how keys pass through the JSON name position and assembles the
 * parts into a null-safe MapJsonAdapter.
 */
package app.keyboard.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.util.concurrent.ConcurrentHashMap;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MapAdapterFactory implements JsonAdapter.Factory {


    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Each call throws NullPointerException only when its argument is null.
        type.getClass();
        annotations.getClass();
        if (!((Collection) annotations).isEmpty()) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        final Class rawType = Types.getRawType(type);

        final Function0 mapFactory;

        if (Intrinsics.areEqual(rawType, HashMap.class)) {
            mapFactory = HashMapFactory.FACTORY;
        } else if (Intrinsics.areEqual(rawType, LinkedHashMap.class)) {
            mapFactory = LinkedHashMapFactory.FACTORY;
        } else if (Intrinsics.areEqual(rawType, ConcurrentHashMap.class)) {
            mapFactory = ConcurrentHashMapFactory.FACTORY;
        } else {
            return null;
        }

        final ParameterizedType parameterizedType = (ParameterizedType) type;
        final Function1 keyFromJson;

        // For HashMap<Integer, String>, index 0 is Integer and index 1 is String, so the member
        // "7": "a" decodes to key 7 through the key adapter.
        Type keyType = parameterizedType.getActualTypeArguments()[0];
        JsonAdapter valueAdapter = moshi.adapter(parameterizedType.getActualTypeArguments()[1]);
        final JsonAdapter keyAdapter = moshi.adapter(keyType);
        final Function2 keyToJson;


        // String keys are handled directly, other keys go through their adapter.
        if (keyType.equals(String.class)) {
            // Checked IOExceptions are wrapped in UncheckedIOException because Function1.invoke
            // cannot declare them.
            keyFromJson = (Function1<com.squareup.moshi.JsonReader, Object>) reader -> { try { return reader.nextName(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } };
        } else {
            keyFromJson = (Function1<com.squareup.moshi.JsonReader, Object>) reader -> { try { reader.promoteNameToValue(); return keyAdapter.fromJson(reader); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } };
        }


        if (keyType.equals(String.class)) {
            keyToJson = new MapKeyWriter();
        } else {
            keyToJson = new MapValueWriter(keyAdapter);
        }

        MapJsonAdapter mapAdapter = new MapJsonAdapter(mapFactory, keyFromJson, valueAdapter, keyToJson);
        // nullSafe turns a JSON null into a null map and back, so MapJsonAdapter.fromJson is not
        // reached for a JSON null.
        return mapAdapter.nullSafe();
    }
}
