package app.bindings

import android.content.Context
import com.ixtebex.vellabex.LocalAppModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The locally installed apps behind the tiles strip: the launchable-app cache, its seeding and
 * refresh (CacheLocalAppsContinuation, RefreshLocalAppsContinuation), and the search by name.
 */
class LocalAppTileServer(@JvmField val context: Context) {
  @JvmField val preferences = AppLaunchCache(context)
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  var cacheJob: Job? = null
  private val localAppsSearch = LocalAppsSearch(context, scope)

  /** Seeds an empty cache; otherwise brings the cached apps up to date. Neither body suspends. */
  fun refreshCache() {
    if (preferences.launchableApps.all.isEmpty()) {
      CacheLocalAppsContinuation(this, null).invokeSuspend(Unit)
    } else {
      RefreshLocalAppsContinuation(this, null).invokeSuspend(Unit)
    }
  }

  internal suspend fun search(text: String): List<LocalAppModel> = localAppsSearch.search(text)
}
