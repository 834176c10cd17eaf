/*
 * Supplies a new, empty LinkedHashMap on each call for LinkedHashMap types. MapJsonAdapter puts
 * entries in the order it reads them, so decoded maps keep the key order of the JSON.
 */
package app.keyboard.core;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LinkedHashMapFactory extends FunctionReferenceImpl implements Function0 {
    public static final LinkedHashMapFactory FACTORY = new LinkedHashMapFactory(0, LinkedHashMap.class, "<init>", "<init>()V", 0);

    public LinkedHashMapFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
