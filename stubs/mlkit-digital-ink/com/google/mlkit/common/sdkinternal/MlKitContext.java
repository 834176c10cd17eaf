// Stand-in for com.google.mlkit.common.sdkinternal.MlKitContext (ML Kit digital ink,
// com.google.mlkit:digital-ink-recognition, not served by the registries here). Holds the
// application context that the model manager works with.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public class MlKitContext {
    private static MlKitContext instance;
    private final Context applicationContext;

    private MlKitContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized MlKitContext initializeIfNeeded(Context context) {
        if (instance == null) {
            instance = new MlKitContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized MlKitContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
