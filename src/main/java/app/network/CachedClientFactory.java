/*
 * Builds the disk-cached OkHttp client held by Clients.cacheClient, derived from the retryPolicy
 * client.
 */
package app.network;

import app.appcontext.AppContextHolder;
import java.io.File;

public final class CachedClientFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        File cacheDir = new File(AppContextHolder.getAppContext().getCacheDir(), "okhttp_cache");

        okhttp3.OkHttpClient.Builder builder = ((okhttp3.OkHttpClient) Clients.retryPolicy.getValue()).newBuilder();

        // 10L * 1024 * 1024 = 10,485,760 bytes, the most the cache directory may hold.
        builder.cache(new okhttp3.Cache(cacheDir, 10L * 1024 * 1024));
        return builder.build();
    }
}
