/*
 * Keeps resource encoders paired with resource classes and returns the first one whose class
 * accepts a requested type.
 */
package registry;

import java.util.ArrayList;

import load.ResourceEncoder;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class EncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> cls, ResourceEncoder<T> resourceEncoder) {
            this.resourceClass = cls;
            this.encoder = resourceEncoder;
        }
    }

    /** @noinspection unchecked*/
    public final synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> cls) {
        int sizeAsInt = this.entries.size();
        for (int i = 0; i < sizeAsInt; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.entries.get(i);
            if (encoderEntry.resourceClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }
}
