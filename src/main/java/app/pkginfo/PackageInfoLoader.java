/*
 * Looks up one package's PackageInfo through the PackageManager and stores it in PackageInfoCache
 * when found. It then hands the result to the TimedCache as a PackageInfoHolder, which wraps null
 * when the package does not exist.
 */
package app.pkginfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import async.TimedCache;

public final class PackageInfoLoader implements Runnable {
    public final Context context;
    public final String packageName;
    public final TimedCache callback;

    public PackageInfoLoader(Context context, String packageName, TimedCache callback) {
        this.context = context;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String name = this.packageName;
        PackageManager packageManager = this.context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flags 0 asks for base info only. A missing package is not cached, so a later lookup
            // queries the PackageManager again.
            packageInfo = packageManager.getPackageInfo(name, 0);
            PackageInfoCache.cache.put(name, packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        this.callback.set(new PackageInfoHolder(packageInfo));
    }
}
