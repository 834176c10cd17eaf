/*
 * Pairs a data class with its Encoder; entries is a raw list of such pairs that starts empty.
 */
package registry;

import java.util.ArrayList;

import load.Encoder;

public final class TypeEntryList {
    public final ArrayList entries = new ArrayList();

    public static final class TypeEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public TypeEntry(Class<T> cls, Encoder<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }
    }
}
