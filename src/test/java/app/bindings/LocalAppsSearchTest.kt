/*
 * Registers four launcher activities with Robolectric's package manager, refreshes
 * LocalAppTileServer's cache, and checks search results by name. install builds an ActivityInfo
 * and a ResolveInfo that both carry the label, then adds them as a match for the MAIN/LAUNCHER
 * intent.
 */
package app.bindings

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * App suggestions above the keys: the installed apps are cached from the launcher's
 * activities, and a query matches an app's label at the start of a word only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalAppsSearchTest {

    private fun install(context: Context, packageName: String, label: String) {
        val info = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.Main"
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
        val resolveInfo = ResolveInfo().apply {
            activityInfo = info
            nonLocalizedLabel = label
        }
        // Each call adds one more match for the same intent, so the four installs accumulate.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            resolveInfo,
        )
    }

    @Test
    fun queryMatchesLabelsAtWordStart() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        install(context, "com.example.maps", "Maps")
        install(context, "com.example.roadmap", "Roadmap")
        install(context, "com.example.mapmaker", "Map Maker")
        install(context, "com.example.mail", "Mail")
        val server = LocalAppTileServer(context)
        server.refreshCache()

        // Sorting means only the set of names is checked. Maps and Map Maker start with "Map",
        // while Roadmap holds it mid-word and Mail does not hold it at all.
        assertEquals(listOf("Map Maker", "Maps"), server.search("Map").map { it.name }.sorted())
        // The lower-case "mak" finds Map Maker through its second word, so matching ignores case
        // and looks at the start of each word.
        assertEquals(listOf("Map Maker"), server.search("mak").map { it.name })
        // "oad" sits inside Roadmap after its first letter, so nothing matches.
        assertEquals(emptyList<String>(), server.search("oad").map { it.name })
    }
}
