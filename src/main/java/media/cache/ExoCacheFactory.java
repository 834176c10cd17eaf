package media.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import cache.CacheDataSource;
import cache.NoOpCacheEvictor;
import cache.SimpleCache;

import database.StandaloneDatabaseProvider;

import datasource.DataSource;
import datasource.DefaultDataSource;
import datasource.FileDataSource;

import java.io.File;

@SuppressLint({"UnsafeOptInUsageError"})
public final class ExoCacheFactory {
    // Returns a factory that reads cached files from the shared cache and otherwise goes upstream.
    public static DataSource.Factory createDataSourceFactory(Context context) {
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        // Only the first call builds the cache. Later calls reuse it, since SimpleCache expects
        // one instance per cache directory.
        if (CacheHolder.cache == null) {
            Context applicationContext2 = applicationContext.getApplicationContext();
            // NoOpCacheEvictor never removes entries, so the cache directory only grows.
            CacheHolder.cache = new SimpleCache(new File(applicationContext2.getCacheDir(), "exo_player_cache"), new NoOpCacheEvictor(), new StandaloneDatabaseProvider(applicationContext2.getApplicationContext(), "exoplayer_internal.db", null, 1));
        }
        SimpleCache simpleCache = CacheHolder.cache;
        simpleCache.getClass();
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.cacheReadDataSourceFactory = new FileDataSource.Factory();
        factory.cache = simpleCache;
        // The upstream source uses the context passed in, not the application context.
        factory.upstreamDataSourceFactory = new DefaultDataSource.Factory(context);
        return factory;
    }
}
