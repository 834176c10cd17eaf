/*
 * Function1 that ThemeClickListener calls with the chosen Theme. It passes the theme, the view
 * model and the switch view to the static updateSetting, and returns that call's result unchanged.
 */
package app.settings;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;
import com.ixtebex.themes.Theme;

public final class ThemeSelectionHandler implements kotlin.jvm.functions.Function1 {
    public final SettingsViewModel viewModel;
    public final HighContrastThemeSelectionSwitchView view;

    public ThemeSelectionHandler(SettingsViewModel viewModel, HighContrastThemeSelectionSwitchView highContrastThemeSelectionSwitchView) {
        this.viewModel = viewModel;
        this.view = highContrastThemeSelectionSwitchView;
    }

    @Override
    public final Object invoke(Object obj) {
        return HighContrastThemeSelectionSwitchView.updateSetting(viewModel, view, (Theme) obj);
    }
}
