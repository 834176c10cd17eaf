/*
 * Zero-argument function that returns a new, empty HashMap on each call. MapAdapterFactory hands
 * FACTORY to MapJsonAdapter for HashMap types, so each decoded map gets its own instance.
 */
package app.keyboard.core;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HashMapFactory extends FunctionReferenceImpl implements Function0 {
    public static final HashMapFactory FACTORY = new HashMapFactory(0, HashMap.class, "<init>", "<init>()V", 0);

    public HashMapFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new HashMap();
    }
}
