/*
 * Returns the cache directory of the application Context read from a static field, and fails
 * instead when that field is still null.
 */
package app.social.token;

import android.content.Context;

import checks.NullChecks;

import java.util.concurrent.Callable;

/**
 * Helper to get the cache dir.
 */
public final class CacheDirProvider implements Callable {

    @Override
    public final Object call() {
        Context applicationContext = com.facebook.e_2.j_2;
        if (applicationContext == null) {
            NullChecks.throwUninitialized("applicationContext");
            throw null;
        }
        return applicationContext.getCacheDir();
    }
}
