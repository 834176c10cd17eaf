/*
 * Submits the phone number on any editor action from the field, ignoring actionId and the key
 * event. Returns true so the action counts as handled.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;

public final class PhoneLoginEditorListener implements TextView.OnEditorActionListener {

    public final PhoneLoginActivity activity;

    public PhoneLoginEditorListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.submitPhoneNumber();
        return true;
    }
}
