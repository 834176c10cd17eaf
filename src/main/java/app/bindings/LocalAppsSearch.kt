/*
 * Builds a ranked list of at most five local apps whose name matches a query, for a single
 * suspending search call. It gathers candidates in three passes: recently used apps, then every
 * stored launchable entry ordered by its stored ranking, then ranked apps again as separate
 * entries, skipping names already collected. The merged list is sorted, filtered with a
 * word-boundary pattern, and reordered against the query. Cancellation is checked between and
 * inside the loops, so a cancelled search stops early.
 */
package app.bindings

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.appcontext.AppContextHolder
import app.perf2.PerfTrace
import com.ixtebex.media.recents.RecentManager
import com.ixtebex.vellabex.LocalAppModel
import flags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import sampling.Sampler
import kotlinx.serialization.modules.EmptySerializersModule
import java.util.regex.Pattern

/**
 * Search for recently used/matching apps that are installed locally.
 *
 * Collects recently used apps, installed apps and ranked apps, and returns those whose
 * name matches the query.
 *
 * @param context A context.
 * @param scope A coroutine scope.
 */
class LocalAppsSearch(private val context: Context, private val scope: CoroutineScope) {
    /**
     * Supplies both stores read below: launchableApps, whose keys map to "component!activity"
     * strings, and launchRankings, which maps package names to numbers.
     */
    private val preferences = AppLaunchCache(context)
    var refreshJob: Job? = null
    var searchJob: Job? = null

    internal suspend fun search(queryText: String): List<LocalAppModel> {
        var trace: PerfTrace? = null
        // Tracing is sampled, so the trace is often null and every use of it is null-safe.
        if (Sampler.isSampled(FeatureFlags.LOCAL_APPS_TRACING)) {
            trace = AppContextHolder.traceFactory!!.createTrace("local_apps_tile_request").also { newTrace ->
                newTrace.start()
            }
        }
        // The handler runs when the job completes or is cancelled, so a started trace is stopped
        // either way.
        currentCoroutineContext().job.invokeOnCompletion {
            trace?.stop()
        }
        val q = queryText.trim().lowercase()
        // The query is quoted literally and must begin at a word boundary: "cam" matches "Google
        // Camera" but not "Webcam".
        val queryPattern =
            Pattern.compile("""\b${Pattern.quote(q)}""", Pattern.CASE_INSENSITIVE)
        currentCoroutineContext().ensureActive()

        val results: MutableList<LocalAppModel> = mutableListOf()

        // 1. Recently used (aka recents)
        val recentApps = RecentManager.getAppInstance(context)
        val allAppsPreferences = preferences.launchableApps
        for (query in recentApps.getRecentlyUsedLimited()) {
            currentCoroutineContext().ensureActive()
            // A recent entry with no matching launchable key is removed from the recents store and
            // skipped.
            val matchingAppName = allAppsPreferences.all.keys.firstOrNull { it == query }
            if (matchingAppName == null) {
                recentApps.removeEntry(query)
                continue
            }
            val launchActivityString = allAppsPreferences.getString(matchingAppName, null)
            val launchActivityStringSplit = launchActivityString?.split("!") ?: listOf()
            // split always returns at least one element, so the list is empty only when no string
            // was stored; the launch activity then falls back to "".
            val launchActivity = if (launchActivityStringSplit.isEmpty()) "" else launchActivityStringSplit[1]
            val lastUsed = recentApps.entries[query]?.getLastUsed() ?: -1L
            val model = LocalAppModel(launchActivity, matchingAppName, "", lastUsed, 3, isDefaultLaunchActivity = true)
            results.add(model)
        }
        currentCoroutineContext().ensureActive()

        // 2. Installed apps
        val installedApps = mutableListOf<LocalAppModel>()
        for (key in allAppsPreferences.all.keys) {
            val value = allAppsPreferences.getString(key, null)
            val valueSplit = value?.split("!") ?: listOf()
            if (valueSplit.isEmpty()) {
                continue
            }

            val componentName = valueSplit[0]
            val launchActivity = valueSplit[1]
            // A key of the form "package@suffix" is a secondary entry of that package:
            // "com.x.app@alt" gives "com.x.app" and is not the default activity, while "com.x.app"
            // is.
            val parentPackageName = if (key.contains("@")) key.substring(0, key.indexOf("@")) else key
            val isDefaultLaunchActivity = key == parentPackageName
            val model = LocalAppModel(launchActivity, parentPackageName, componentName, -1, 2, isDefaultLaunchActivity = isDefaultLaunchActivity)
            installedApps.add(model)
        }

        // Apply the stored launch rankings; without a query only default launch activities are used.
        val rankedApps = preferences.launchRankings.all
        // With an empty query, only default launch activities are ranked and added in this pass.
        val rankedList = if (q.isNotEmpty()) installedApps else installedApps.filter { it.isDefaultLaunchActivity }
        for (model in rankedList) {
            currentCoroutineContext().ensureActive()
            (rankedApps[model.packageName] as Int?)?.let {
                model.popularity = it
            }
        }
        currentCoroutineContext().ensureActive()
        for (model in rankedList.sortedWith(LocalAppRankComparator())) {
            currentCoroutineContext().ensureActive()
            // Recents are added first, so a recent entry wins over an installed entry with the
            // same name.
            if (!results.any { it.name == model.name }) {
                results.add(model)
            }
        }

        // 3. Installed apps that have a launch ranking
        currentCoroutineContext().ensureActive()
        for (key in rankedApps.keys) {
            currentCoroutineContext().ensureActive()
            // Only the first installed entry for the ranked package is used, and packages that are
            // not installed are skipped.
            val model = installedApps.firstOrNull { it.packageName == key } ?: continue
            val popularity = (rankedApps[key] as Number).toInt()
            val scoredTile = LocalAppModel(model.name, model.packageName, model.componentName, -1, 1, popularity, model.isDefaultLaunchActivity)

            if (!results.any { it.name == scoredTile.name }) {
                results.add(scoredTile)
            }
        }

        currentCoroutineContext().ensureActive()

        // Sorting is skipped when there are zero or one results, since there is nothing to order.
        if (results.count() > 1) {
            results.sortWith(LocalAppSortComparator())
        }
        currentCoroutineContext().ensureActive()

        // Keep at most five apps whose name matches the query
        val matches = mutableListOf<LocalAppModel>()
        for (model in results) {
            currentCoroutineContext().ensureActive()
            // Results are scanned in sorted order, so the first five matching entries are kept and
            // the rest are never checked.
            if (matches.size >= 5) {
                break
            }
            if (queryPattern.matcher(model.name).find()) {
                matches.add(model)
            }
        }
        currentCoroutineContext().ensureActive()

        // The five or fewer matches are reordered one last time with a comparator that is given
        // the trimmed, lowercased query.
        return matches.sortedWith(
            PrefixMatchComparator(
                LocalAppSelectComparator(0),
                q
            )
        )
    }

    companion object {
        /**
         * An empty module adds nothing, so only the built-in String and Int serializers are used
         * for the map.
         */
        val rankingsSerializer: KSerializer<Map<String, Int>> =
            EmptySerializersModule().serializer<Map<String, Int>>()

        /**
         * This resolves the same launcher intent as the package loader, using this search's
         * context and no query flags.
         */
        fun queryLaunchableActivities(search: LocalAppsSearch): List<ResolveInfo> =
            search.context.packageManager.queryIntentActivities(
                /* intent = */ Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
                /* flags = */ 0,
            )
    }
}
