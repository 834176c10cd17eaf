package app.keyboard.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared JSON and cache helpers of app.keyboard.core: GsonHolder2's map adapter and KeyedCache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoreHelpersTest {

    @Test
    public void linkedMapKeepsKeyOrderBothWays() throws Exception {
        JsonAdapter<LinkedHashMap<String, Integer>> adapter = GsonHolder2.serializer.adapter(
                Types.newParameterizedType(LinkedHashMap.class, String.class, Integer.class));
        LinkedHashMap<String, Integer> map = adapter.fromJson("{\"z\":1,\"a\":2,\"m\":3}");
        assertEquals(LinkedHashMap.class, map.getClass());
        assertEquals(List.of("z", "a", "m"), new ArrayList<>(map.keySet()));
        assertEquals("{\"z\":1,\"a\":2,\"m\":3}", adapter.toJson(map));
    }

    @Test
    public void nonStringKeysGoThroughTheirOwnAdapter() throws Exception {
        JsonAdapter<HashMap<Integer, String>> adapter = GsonHolder2.serializer.adapter(
                Types.newParameterizedType(HashMap.class, Integer.class, String.class));
        HashMap<Integer, String> map = new HashMap<>();
        map.put(7, "seven");
        assertEquals("{\"7\":\"seven\"}", adapter.toJson(map));
        assertEquals("seven", adapter.fromJson("{\"7\":\"seven\"}").get(7));
    }

    @Test
    public void nullKeyIsRejected() {
        JsonAdapter<HashMap<String, String>> adapter = GsonHolder2.serializer.adapter(
                Types.newParameterizedType(HashMap.class, String.class, String.class));
        HashMap<String, String> map = new HashMap<>();
        map.put(null, "x");
        try {
            adapter.toJson(map);
            fail("a null key must not be written");
        } catch (JsonDataException e) {
            assertTrue(e.getMessage().startsWith("Map key is null at"));
        }
    }

    @Test
    public void keyedCacheRemembersOnlyTheLastKey() {
        List<String> loads = new ArrayList<>();
        KeyedCache<Integer> cache = new KeyedCache<>(key -> {
            loads.add(key);
            return key.length();
        });
        assertNull(cache.get(""));
        assertEquals(Integer.valueOf(3), cache.get("abc"));
        assertEquals(Integer.valueOf(3), cache.get("abc"));
        assertEquals(Integer.valueOf(2), cache.get("xy"));
        assertEquals(Integer.valueOf(3), cache.get("abc"));
        // The empty key never reaches the loader; a repeated key is served from the entry.
        assertEquals(List.of("abc", "xy", "abc"), loads);
    }
}
