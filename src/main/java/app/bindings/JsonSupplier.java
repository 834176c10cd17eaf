/*
 * Lazily serializes a map to a JSON string, picking the serializer by variant.
 */
package app.bindings;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import com.squareup.moshi.internal.Util;
import kotlin.collections.builders.MapBuilder;
import app.keyboard.core.GsonHolder2;

public final class JsonSupplier implements Function0 {

  public final int variant;
  public final MapBuilder jsonMap;

  public JsonSupplier(MapBuilder jsonMap, int i) {
    this.variant = i;
    this.jsonMap = jsonMap;
  }

  @Override
  public final Object invoke() {
    // Variant 0 goes through org.json's JSONObject; any other variant uses the shared Moshi
    // instance's raw Map adapter, so the two paths use different JSON libraries.
    switch (this.variant) {
      case 0:
        String jSONObject2 = new JSONObject(this.jsonMap).toString();
        return jSONObject2;
      default:
        return GsonHolder2.serializer.adapter(Map.class, Util.NO_ANNOTATIONS, null).toJson(this.jsonMap);
    }
  }
}
