/*
 * Touch listener that returns false for every event, so it never consumes touches and the view's
 * own handling proceeds.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

import com.ixtebex.settings.ui.HighContrastThemeSelectionSwitchView;

public final class ThemeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = HighContrastThemeSelectionSwitchView.DEFAULT_FLAGS;
        return false;
    }
}
