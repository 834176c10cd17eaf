/*
 * Completion callback for a theme image download, called with the error or with null. It runs the
 * finish action first in every case. On success, it calls the download callback only when the
 * host's selected theme still matches this theme and the theme's photoId is in the stored
 * downloaded_photo_themes set.
 */
package pelbevio;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.DownloadableLorvaTix;
import com.ixtebex.themes.Theme;

import app.cropper.CropResultCallback;

import kotlin.Unit;

import kotlin.collections.EmptySet;

import host.ThemesHolder;

import picker.FinishAction;
import app.themes.picker.ThemesFragment;

import kotlin.jvm.functions.Function1;

public final class DownloadedThemeCallback implements Function1 {
  public final FinishAction $finishAction;
  public final ThemesHolder $host;
  public final DownloadableLorvaTix $theme;
  public final CropResultCallback $onDownloaded;

  public DownloadedThemeCallback(
      FinishAction finishAction,
      ThemesHolder themesHolder,
      DownloadableLorvaTix downloadableLorvaTix,
      CropResultCallback cropResultCallback) {
    this.$finishAction = finishAction;
    this.$host = themesHolder;
    this.$theme = downloadableLorvaTix;
    this.$onDownloaded = cropResultCallback;
  }

  @Override
  public final Object invoke(Object o) {
    Throwable error = (Throwable) o;
    // This runs before the error check, so it happens on failure as well as on success.
    this.$finishAction.run();
    if (error == null) {
      // The host's fragment must be a ThemesFragment or this cast throws. A null selectedTheme
      // skips the callback.
      Theme selectedTheme = ((ThemesFragment) this.$host.fragment).selectedTheme;
      // Only applies the theme if it is still the selected one and its photo was stored.
      if (selectedTheme != null
          && selectedTheme.matches(this.$theme.getThemeId())
          && SettingsStore.instance.preferences
              .getStringSet("downloaded_photo_themes", EmptySet.INSTANCE)
              .contains(this.$theme.photoId)) this.$onDownloaded.invoke();
    }
    return Unit.INSTANCE;
  }
}
