/*
 * Builds, once at class load, a Moshi adapter for a map from integer keys to VoiceErrorPopupConfig
 * and hands it to a shared KeyedCache, which is the only state here.
 */
package app.voice2;

import com.ixtebex.voice.VoiceErrorPopupConfig;

import java.util.Map;

import app.keyboard.core.GsonHolder2;
import app.keyboard.core.KeyedCache;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinExtensionsKt;
import com.squareup.moshi.JsonAdapter;

public final class ErrorPopupConfigs {
  public static final ErrorPopupConfigs INSTANCE = new ErrorPopupConfigs();
  public static final KeyedCache<Map<Integer, VoiceErrorPopupConfig>> ERROR_POPUP_CONFIGS;

  static {
    Moshi json = GsonHolder2.serializer;
    // Kotlin type reflection spells out both type arguments, which Map.class alone would lose to
    // erasure.
    JsonAdapter serializer =
        _MoshiKotlinExtensionsKt.adapter(
            json,
            Reflection.typeOf(
                Map.class,
                KTypeProjection.Companion.invariant(Reflection.typeOf(int.class)),
                KTypeProjection.Companion.invariant(
                    Reflection.typeOf(VoiceErrorPopupConfig.class))));
    ERROR_POPUP_CONFIGS = new KeyedCache<>(serializer);
  }
}
