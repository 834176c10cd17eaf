/*
 * Holds one shared manager for gesture typing: getInstance builds it with a new GestureDecoder on
 * the first call and returns that same object afterwards, with no locking around the check and
 * assignment. ready is volatile and is set by the word loader.
 */
package syledex;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class SyleDexManager {
    public static SyleDexManager glideTypingManager;
    public volatile boolean ready;
    public GestureDecoder decoder;
    public Job job;

    public static final SyleDexManager getInstance() {
        if (glideTypingManager == null) {
            SyleDexManager syleDexManager = new SyleDexManager();
            syleDexManager.decoder = new GestureDecoder();
            glideTypingManager = syleDexManager;
        }
        SyleDexManager syleDexManager2 = glideTypingManager;
        if (syleDexManager2 != null) {
            return syleDexManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("glideTypingManager");
        throw null;
    }
}
