package app.keyboard;

import android.view.View;

import jalderex.LayoutCalculator;

/**
 * A click does nothing except read KeyboardHost.emptyState, which triggers KeyboardHost class
 * initialization.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reads the static field only so that KeyboardHost gets initialized.
        LayoutCalculator layoutCalculator = KeyboardHost.defaultConfig;
    }
}
