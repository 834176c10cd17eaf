package com.ixtebex.settings.ui;

import com.ixtebex.R;

import app.settings.HighlightFragment;

/**
 * Screen content comes entirely from the keyboard height and layout settings layout.
 */
public final class KeyboardHeightAndLayoutFragment extends HighlightFragment {

  public KeyboardHeightAndLayoutFragment() {
    super(R.layout.fragment_keyboard_height_layout);
  }
}
