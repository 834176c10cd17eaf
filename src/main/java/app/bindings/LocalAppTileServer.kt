package app.bindings

import android.content.Context
import com.ixtebex.vellabex.LocalAppModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import android.content.Intent
import android.content.pm.ResolveInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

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

  /** The search by name, in the form MakeTileRequestContinuation resumes. */
  @JvmName("makeTileRequest")
  internal suspend fun makeTileRequest(query: String?): List<LocalAppModel> = search(query.orEmpty())

  companion object {
    /** popular_apps.json: package name to ranking; JSON numbers are read as Doubles. */
    @JvmField
    val appRankings: JsonAdapter<Map<String, Any>> =
      Moshi.Builder().build().adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      )

    /** The activities the launcher shows. */
    @JvmStatic
    fun queryLaunchableActivities(server: LocalAppTileServer): List<ResolveInfo> =
      server.context.packageManager.queryIntentActivities(
        Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
        0,
      )
  }
}
