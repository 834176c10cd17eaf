/*
 * Supplies a value on demand through Kotlin's Function0, picking one of two jobs by the int passed
 * at construction. Kind 0 reads a pixel dimension from the target controller's lazily set view.
 * Any other kind treats the target as a map builder and turns it into a plain Map with the shared
 * Moshi instance's Map adapter.
 */
package app.bindings;

import android.view.View;

import kotlin.collections.builders.MapBuilder;

import app.keyboard.core.GsonHolder2;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.vellabex.VellaBexController;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class LazyResolver implements Function0 {
    /**
     * Selects the branch in invoke; only 0 is special-cased, so every other value takes the map
     * path.
     */
    public final int kind;
    public final Object target;

    public LazyResolver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View view = ((VellaBexController) this.target).lazyView;
                if (view != null) {
                    return Integer.valueOf(view.getResources().getDimensionPixelSize(2131166401));
                }
                // The Kotlin helper always throws, so the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("lazyView");
                throw null;
            default:
                MapBuilder jsonMap = (MapBuilder) this.target;
                Moshi engine = GsonHolder2.serializer;
                // fromJsonValue walks the builder's entries as a JSON-like value and rebuilds them
                // as a Map.
                return engine.adapter(Map.class, Util.NO_ANNOTATIONS, null).fromJsonValue(jsonMap);
        }
    }
}
