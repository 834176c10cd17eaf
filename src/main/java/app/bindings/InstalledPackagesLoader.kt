package app.bindings

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.RemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the packages of all launchable apps on the device.
 *
 * @param cache Receives the loaded packages
 */
class InstalledPackagesLoader(private val cache: InstalledPackagesTracker) {

    /**
     * Retrieves all launchable app packages and stores them in the cache.
     */
    suspend fun cacheInstalledPackages() {
        // A set, because an app with several launcher activities would otherwise add its package
        // more than once.
        val packages = mutableSetOf<String>()
        val packageManager = cache.packageSource.packageManager

        val mainIntent =
            Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_LAUNCHER) }

        val launchableApps: List<ResolveInfo>? =
            try {
                packageManager.queryIntentActivities(mainIntent, 0)
            } catch (e: RemoteException) {
                null
            }

        // When the package manager call fails, the cache keeps its previous pending packages.
        if (launchableApps == null) {
            return
        }

        for (app in launchableApps) {
            val packageName = app.activityInfo.packageName
            packages.add(packageName)
        }

        // The cache is only written on the main thread.
        withContext(Dispatchers.Main) { cache.pendingPackages = packages }
    }
}
