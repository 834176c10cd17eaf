/*
 * Handles a theme grid tile click through checks in a fixed order. A theme whose isDark() is true
 * is refused with a long Toast while followSystemDark is on and the configuration's uiMode reports
 * night mode. The registry's addNewTheme tile calls onMoreClick. Otherwise onThemeClick receives
 * either the active theme or the tile's own theme. All results go to the holder's
 * OnThemeClickListener.
 */
package app.themes.picker;

import android.view.View;
import android.widget.Toast;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.Theme;
import com.ixtebex.themes.ThemeFamily;
import com.ixtebex.themes.ThemeRegistry;

/**
 * Handles a click on a theme tile: refuses light themes while the phone's dark mode is followed,
 * opens the add-theme entry, or selects the theme (the active one when it belongs to the tile's
 * family).
 */
public final class ThemeClickListener implements View.OnClickListener {
  public final ThemeGridAdapter.ThemeViewHolder viewHolder;
  public final ThemeFamily filter;
  public final Theme theme;

  public ThemeClickListener(
      ThemeGridAdapter.ThemeViewHolder themeViewHolder, ThemeFamily themeFamily, Theme theme) {
    this.viewHolder = themeViewHolder;
    this.filter = themeFamily;
    this.theme = theme;
  }

  @Override
  public final void onClick(View view) {
    ThemeGridAdapter.ThemeViewHolder holderthemes = this.viewHolder;
    ThemeGridAdapter.OnThemeClickListener listener = holderthemes.listener;

    // This check comes first, so it applies to every tile whose isDark() is true, including
    // addNewTheme.
    if (this.theme.isDark()) {
      SettingsStore settingsstore = SettingsStore.INSTANCE;
      if (settingsstore.followSystemDark
          && (settingsstore.context.getResources().getConfiguration().uiMode & 0x30) == 0x20) {
        Toast.makeText(
                holderthemes.binding.root.getContext(),
                "Please turn off Dark mode on your phone to use a light theme",
                Toast.LENGTH_LONG)
            .show();
        return;
      }
    }
    // The add tile is recognized by equals, not by identity.
    if (this.theme.equals(ThemeRegistry.addNewTheme)) {
      listener.onMoreClick();
      return;
    }
    ThemeFamily themeFamily = this.filter;
    // With no family, the tile's own theme is sent.
    if (themeFamily != null) {
      SettingsStore settingsStore = SettingsStore.INSTANCE;
      Theme theme = settingsStore.getActiveTheme();
      theme.getClass();
      // If this family contains the active theme, the active theme is sent instead. For example,
      // with family F holding active theme A, clicking tile B of F reports A. Both getActiveTheme
      // calls must return a non-null theme, or the getClass checks throw.
      if (themeFamily.containsTheme(theme)) {
        Theme activeTheme = settingsStore.getActiveTheme();
        activeTheme.getClass();
        listener.onThemeClick(activeTheme);
        return;
      }
    }
    listener.onThemeClick(this.theme);
  }
}
