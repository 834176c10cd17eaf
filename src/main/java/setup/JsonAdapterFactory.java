package setup;

import com.ixtebex.cylero.CyleRoApiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import app.keyboard.core.GsonHolder2;

/**
 * Variant 0 returns Unit.INSTANCE. Any other value builds an adapter for CyleRoApiResponse from
 * the annotated methods of CyleRoApiResponse.Adapter.
 */
public final class JsonAdapterFactory implements Function0 {
    // Selects which value invoke() provides.
    public final int variant;

    public JsonAdapterFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                {
                    Moshi moshi = GsonHolder2.serializer;
                    // The adapter is built from a new Moshi made from this builder, not from the
                    // shared instance itself.
                    Moshi.Builder builder = moshi.newBuilder();
                    CyleRoApiResponse.Adapter adapter = new CyleRoApiResponse.Adapter(moshi);
                    // R8 had inlined Moshi's collection of @ToJson/@FromJson methods here; the
                    // adapter is a JsonAdapter itself, so it is registered for its type.
                    builder.add(CyleRoApiResponse.class, adapter);
                    return builder.build().adapter(CyleRoApiResponse.class, Util.NO_ANNOTATIONS, null);
                }
        }
    }
}
