package app.themes.picker;

import android.widget.CompoundButton;

import com.ixtebex.settings.SettingsStore;

/**
 * Stores the switch state in the settings and lets the themes screen refresh.
 */
public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final ThemesFragment settingsScreen;

  public SettingToggleListener(ThemesFragment themesFragment) {
    this.settingsScreen = themesFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
    // Throws when the button is null.
    compoundButton.getClass();
    SettingsStore settingsstore = SettingsStore.INSTANCE;
    // Stored before the screen is told, so the screen reads the new value.
    settingsstore.setKeyBorder(bl);
    this.settingsScreen.onKeyBorderChanged();
  }
}
