/*
 * Maps pairs of resource and target classes to transcoders. getTranscoder returns
 * IdentityTranscoder when the resource type already fits the target. Otherwise it returns the
 * first entry whose source accepts the resource and whose target fits, and throws
 * IllegalArgumentException when none does. Both methods lock on the registry instance.
 */
package app.image.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    /**
     * Kept in registration order, which decides the winner when several entries match.
     */
    public final ArrayList entries = new ArrayList();

    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final Transcoder<Z, R> transcoder;

        public Entry(Class<Z> sourceClass, Class<R> targetClass, Transcoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }
    }

    public final synchronized <Z, R> Transcoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        Transcoder<Z, R> transcoder;
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcoder = (Transcoder<Z, R>) IdentityTranscoder.instance;
        } else {
            Iterator it = this.entries.iterator();
            Entry entry;
            do {
                if (!it.hasNext()) {
                    throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
                }
                entry = (Entry) it.next();
            } while (!(entry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.targetClass)));
            transcoder = entry.transcoder;
        }
        return transcoder;
    }

    public final synchronized ArrayList getTranscodeClasses(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // When the resource already fits, only the requested class is returned; with no matching
        // entry, the list is empty rather than an error.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                if (entry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.targetClass) && !arrayList.contains(entry.targetClass)) {
                    arrayList.add(entry.targetClass);
                }
            }
        }
        return arrayList;
    }
}
