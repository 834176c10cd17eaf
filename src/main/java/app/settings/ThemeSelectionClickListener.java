/*
 * Click listener that ignores the clicked view and invokes its stored Function1 with the stored
 * high-contrast switch view, discarding the result.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

public final class ThemeSelectionClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 action;
    public final HighContrastThemeSelectionSwitchView view;

    public ThemeSelectionClickListener(kotlin.jvm.functions.Function1 transformer, HighContrastThemeSelectionSwitchView highContrastThemeSelectionSwitchView) {
        this.action = transformer;
        this.view = highContrastThemeSelectionSwitchView;
    }

    @Override
    public final void onClick(View view) {
        int i = HighContrastThemeSelectionSwitchView.DEFAULT_FLAGS;
        this.action.invoke(this.view);
    }
}
