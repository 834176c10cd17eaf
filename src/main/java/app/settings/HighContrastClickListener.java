/*
 * Click listener that ignores the clicked view and calls the static handleClick with the
 * high-contrast switch view stored at construction.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

public final class HighContrastClickListener implements View.OnClickListener {
    public final HighContrastThemeSelectionSwitchView view;

    public HighContrastClickListener(HighContrastThemeSelectionSwitchView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        HighContrastThemeSelectionSwitchView.handleClick(this.view);
    }
}
