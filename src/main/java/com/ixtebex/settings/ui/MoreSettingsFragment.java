/*
 * Screen that only supplies the more-settings layout to HighlightFragment.
 */
package com.ixtebex.settings.ui;

import com.ixtebex.R;

import app.settings.HighlightFragment;

public final class MoreSettingsFragment extends HighlightFragment {

  public MoreSettingsFragment() {
    super(R.layout.fragment_more_settings);
  }
}
