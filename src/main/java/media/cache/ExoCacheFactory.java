/*
 * Builds media data source factories that read through a single shared disk cache, creating that
 * cache in CacheHolder on first use. Each call returns a new CacheDataSource.Factory. All of them
 * share the same SimpleCache, since media3 allows only one SimpleCache per cache directory.
 */
package media.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import androidx.media3.database.StandaloneDatabaseProvider;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.FileDataSource;

import java.io.File;

@SuppressLint({"UnsafeOptInUsageError"})
public final class ExoCacheFactory {
    public static DataSource.Factory createDataSourceFactory(Context context) {
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        if (CacheHolder.cache == null) {
            Context applicationContext2 = applicationContext.getApplicationContext();
            // NoOpCacheEvictor never removes entries, so the exo_player_cache folder under the app
            // cache directory keeps growing until it is cleared from outside.
            CacheHolder.cache = new SimpleCache(new File(applicationContext2.getCacheDir(), "exo_player_cache"), new NoOpCacheEvictor(), new StandaloneDatabaseProvider(applicationContext2.getApplicationContext()));
        }
        SimpleCache simpleCache = CacheHolder.cache;
        simpleCache.getClass();
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        // Cached data is read back with a plain file source, and misses go to the upstream
        // DefaultDataSource built from the caller's context.
        factory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
        factory.setCache(simpleCache);
        factory.setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context));
        return factory;
    }
}
