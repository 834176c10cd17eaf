/*
 * Holds the process-wide media cache, which stays null until ExoCacheFactory first creates it.
 */
package media.cache;

import android.annotation.SuppressLint;

import androidx.media3.datasource.cache.SimpleCache;

@SuppressLint({"UnsafeOptInUsageError"})
public final class CacheHolder {
    public static SimpleCache cache;
}
