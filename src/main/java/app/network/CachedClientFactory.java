package app.network;

import app.appcontext.AppContextHolder;
import java.io.File;

/**
 * Builds on the retryPolicy client and changes only builder field k, set from okhttp_cache in the
 * app cache dir.
 */
public final class CachedClientFactory implements ru.a_2 {
    @Override
    public final Object a() {
        File cacheDir = new File(AppContextHolder.getAppContext().getCacheDir(), "okhttp_cache");

        jw.w_2.a_2 builder = ((jw.w_2) Clients.retryPolicy.getValue()).b();

        builder.k = new jw.c_2(cacheDir);
        return new jw.w_2(builder);
    }
}
