/*
 * Builds a JSON string on demand. Each time it is invoked, the stored map gets one more entry,
 * user_uuid2, holding DeshCrypto's hmacHex of apiKey. Moshi's Map adapter then serializes the
 * merged map.
 */
package app.cylero.ui;

import app.keyboard.core.GsonHolder2;

import com.ixtebex.crypto.DeshCrypto;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

/**
 * Serializes the request body together with the hashed user id under {@code user_uuid2}.
 */
public final class UserUuidRequest implements Function0 {
  public final Map requestBody;
  public final String apiKey;

  public UserUuidRequest(String string, Map map) {
    this.apiKey = string;
    this.requestBody = map;
  }

  @Override
  public final Object invoke() {
    Moshi serializer = GsonHolder2.serializer;
    serializer.getClass();
    JsonAdapter adapter = serializer.adapter(Map.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
    // The hash is recomputed on every call; nothing is cached.
    Map map = Collections.singletonMap("user_uuid2", DeshCrypto.INSTANCE.hmacHex(this.apiKey));
    map.getClass();
    // Kotlin's plus keeps the right-hand map's value when a key clashes, so a user_uuid2 already
    // in requestBody is replaced. requestBody itself is left unchanged, because plus builds a new
    // map.
    Object json = adapter.toJson(kotlin.collections.MapsKt.plus(this.requestBody, map));
    return json;
  }
}
