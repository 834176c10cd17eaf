/*
 * Zero-argument function that returns a fresh, empty ConcurrentHashMap on each call.
 * MapAdapterFactory picks the shared FACTORY for ConcurrentHashMap types, and MapJsonAdapter then
 * fills each new map while decoding.
 */
package app.keyboard.core;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConcurrentHashMapFactory extends FunctionReferenceImpl implements Function0 {
    public static final ConcurrentHashMapFactory FACTORY = new ConcurrentHashMapFactory(0, ConcurrentHashMap.class, "<init>", "<init>()V", 0);

    public ConcurrentHashMapFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
