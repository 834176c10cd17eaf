/*
 * Routes a click to one of two handlers chosen by kind. Kind 0 casts the target to ClipboardView
 * and calls its toggle handler. Any other kind casts it to PhoneLoginActivity and submits the
 * phone number. The target must match the kind, or the cast throws ClassCastException.
 */
package app.clipboard.ui;

import android.view.KeyEvent;
import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ActionClickListener(KeyEvent.Callback callback, int n) {
        this.kind = n;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                ClipboardView.onToggleClicked((ClipboardView) callback);
                return;
            default: {
                PhoneLoginActivity activity = (PhoneLoginActivity) callback;
                int defaultState = PhoneLoginActivity.DEFAULT_STATE;
                activity.submitPhoneNumber();
                return;
            }
        }
    }
}
