@file:JvmName("ThemeDownloads")

package pelbevio

import android.content.Context
import com.ixtebex.settings.SettingsStore
import com.ixtebex.themes.DownloadableLorvaTix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Downloads a photo theme in [scope] (ThemeDownloadJob), then calls [onSuccess] when the theme is
 * marked downloaded or [onFailure] otherwise, and [onFinished] last in both cases. A cancelled
 * scope calls only [onFinished].
 */
fun downloadTheme(
    scope: CoroutineScope,
    context: Context,
    theme: DownloadableLorvaTix,
    onFinished: () -> Unit,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
): Job = scope.launch {
    try {
        ThemeDownloadJob(context, theme, this)
        val downloaded = SettingsStore.INSTANCE.prefs.getStringSet("downloaded_photo_themes", emptySet())
        if (downloaded != null && downloaded.contains(theme.themeId)) onSuccess() else onFailure()
    } finally {
        onFinished()
    }
}
