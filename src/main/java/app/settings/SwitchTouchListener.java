/*
 * Touch listener that never consumes events. Returning false lets the view's normal touch and
 * click handling run.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

public final class SwitchTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = SettingsSwitchItemView.DEFAULT_VALUE;
        return false;
    }
}
