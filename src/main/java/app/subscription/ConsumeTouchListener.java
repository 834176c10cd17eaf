/*
 * Touch listener that reports every touch as handled, so touches on its view go no further.
 */
package app.subscription;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
