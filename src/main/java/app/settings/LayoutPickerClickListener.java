/*
 * Click listener that ignores the clicked view and always calls onSwitchChanged(true) on the
 * stored layout picker view, whatever its current state.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.LayoutPickerMenuSelectionSwitchView;

public final class LayoutPickerClickListener implements View.OnClickListener {
    public final LayoutPickerMenuSelectionSwitchView view;

    public LayoutPickerClickListener(LayoutPickerMenuSelectionSwitchView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int i = LayoutPickerMenuSelectionSwitchView.DEFAULT_VALUE;
        this.view.onSwitchChanged(true);
    }
}
