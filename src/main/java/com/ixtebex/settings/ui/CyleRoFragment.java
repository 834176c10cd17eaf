/*
 * A settings screen fragment that passes a fixed layout resource id to HighlightFragment.
 */
package com.ixtebex.settings.ui;

import app.settings.HighlightFragment;

public final class CyleRoFragment extends HighlightFragment {

    public CyleRoFragment() {
        super(2131624098);
    }
}
