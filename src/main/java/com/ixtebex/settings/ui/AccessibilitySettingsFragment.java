/*
 * Accessibility settings screen that hands its layout to HighlightFragment and adds no logic.
 */
package com.ixtebex.settings.ui;

import com.ixtebex.R;

import app.settings.HighlightFragment;

public final class AccessibilitySettingsFragment extends HighlightFragment {

    public AccessibilitySettingsFragment() {
        super(R.layout.fragment_accessibility_settings);
    }
}
