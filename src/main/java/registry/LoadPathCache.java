/*
 * Caches load paths keyed by a triple of classes, writing under a lock on the map.
 */
package registry;

import app.image.transcode.IdentityTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import util.LoadPathKey;
import engine.DecodePath;
import engine.FileStoreOwner;
import collection.ArrayMap;

public final class LoadPathCache {
    /**
     * Built with Object for all three classes and one DecodePath that has no decoders and an
     * IdentityTranscoder; it replaces any null owner.
     */
    public static final FileStoreOwner<?, ?, ?> DEFAULT_LOAD_PATH = new FileStoreOwner<>(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.EMPTY_LIST, new IdentityTranscoder<>(), null)),
            null);
    public final ArrayMap<LoadPathKey, FileStoreOwner<?, ?, ?>> loadPaths = new ArrayMap<>();
    public final AtomicReference<LoadPathKey> cachedKey = new AtomicReference();

    /** @noinspection unchecked*/
    public final void putLoadPath(Class<?> cls, Class<?> cls2, Class<?> cls3, FileStoreOwner<?, ?, ?> fileStoreOwner) {
        synchronized (this.loadPaths) {
            this.loadPaths.put(new LoadPathKey(cls, cls2, cls3),
                    fileStoreOwner == null ? DEFAULT_LOAD_PATH : fileStoreOwner);
        }
    }
}
