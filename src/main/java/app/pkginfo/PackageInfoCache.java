/*
 * Shared LRU cache of PackageInfo by package name with at most 64 entries, filled by
 * PackageInfoLoader.
 */
package app.pkginfo;

import android.content.pm.PackageInfo;
import android.util.LruCache;

public final class PackageInfoCache {
    public static final LruCache<String, PackageInfo> cache = new LruCache<>(64);
}
