/*
 * Helpers for work that must happen on the Android main thread. The main-thread check compares the
 * current looper with the main looper. Work is posted through the shared mainHandler, or
 * runOnMainThread runs it inline when already on the main thread and queues it otherwise.
 */
package app.keyboard.core;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadChecks {


    public static final ThreadChecks INSTANCE = new ThreadChecks();


    /**
     * Must be assigned before post or postDelayed is called.
     */
    public static Handler mainHandler;

    public static void post(Runnable r) {
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable r, long delayInMillis) {
        mainHandler.postDelayed(r, delayInMillis);
    }

    public static boolean isMainThread() {
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }


    public static void runOnMainThread(Runnable r) {
        if (ThreadChecks.isMainThread()) {
            r.run();
        } else {
            ThreadChecks.post(r);
        }
    }


    /**
     * Does nothing on the main thread; otherwise it throws IllegalStateException with the message.
     */
    public static void assertMainThread(String message) {
        if (isMainThread()) {
            return;
        }
        throw new IllegalStateException(message);
    }
}
