/*
 * Downloads a theme's full image into the download directory under a file named by the theme id,
 * checks for scope cancellation, and asks Glide to preload the file. On success the theme id is
 * added to a downloaded-themes string set in preferences; on failure a toast is shown.
 */
package pelbevio

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ixtebex.settings.SettingsStore.INSTANCE as SettingsStore
import com.ixtebex.themes.DownloadableLorvaTix
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun ThemeDownloadJob(
    context: Context,
    theme: DownloadableLorvaTix,
    scope: CoroutineScope,
) {
  val appContext = context
  val themeId = theme.themeId

  // mkdirs makes sure the directory exists before the download writes into it.
  val file = File(PelbeVio.downloadDir(appContext).apply { mkdirs() }, themeId)
  // The URL is rebuilt by removing the host prefix from the image path and prepending themesUrl;
  // the blocking download runs on the IO dispatcher.
  val ok = withContext(Dispatchers.IO) { downloadToFile(appContext, Uri.parse(PelbeVio.themesUrl + theme.fullImageUrl.removePrefix(PelbeVio.THEMES_HOST)), file) }
  scope.ensureActive()

  // Preloads even when the download failed.
  Glide.with(appContext).load(file).preload()
  scope.coroutineContext.ensureActive()

  if (ok) {
    // The set returned by preferences is copied before it is changed, because Android does not
    // allow the returned set to be modified.
    val snapshot = HashSet(SettingsStore.prefs.getStringSet("downloaded_photo_themes", emptySet()))
    snapshot.add(themeId)
    SettingsStore.prefs.edit().putStringSet("downloaded_photo_themes", snapshot).apply()
  } else {
    Toast.makeText(appContext, "Failed to download theme", Toast.LENGTH_SHORT).show()
  }
}
