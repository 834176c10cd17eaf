/*
 * Wraps an AlertDialog in a DialogDisplay and adds setters that resolve string resources for its
 * title and buttons. The Factory builds one either tied to the window token of the keyboard's
 * input view or for an Activity with no token. Callers set the title, message and buttons, then
 * show it; each button listener reaches back through this object to the dialog's window.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.ImeService;
import app.keyboard.core.Callback;

/**
 * {@link DialogDisplay} for an {@link AlertDialog}, with helper methods to set its title, message
 * and buttons.
 */
public final class AlertDialogRequest extends DialogDisplay {

    /**
     * Used only to resolve string resources; the keyboard factory stores the themed wrapper, but
     * the activity factory stores the Activity itself.
     */
    public final Context context;
    public final AlertDialog dialog2;

    public AlertDialogRequest(
            AlertDialog dialog2,
            ContextThemeWrapper context,
            IBinder windowToken,
            boolean windowTokenIsSet) {
        // 248 is 0xF8, so every flag from 0x08 to 0x80 is set: the window background, decor
        // padding, default dimming and window size all stay as the dialog has them.
        super(dialog2, windowToken, windowTokenIsSet, null, null, 248);
        this.context = context;
        this.dialog2 = dialog2;
    }

    public void setButton(String label, int id, Callback callback) {
        // The listener keeps this request so that a click can reach the dialog's window before the
        // callback runs.
        DialogInterface.OnClickListener listener = new DialogConfirmListener(this, callback);
        this.dialog2.setButton(id, label, listener);
    }

    public void setMessage(String message) {
        this.dialog2.setMessage(message);
    }

    public void setNegativeButton(int resId, Callback callback) {
        Context context = this.context;
        String label = context.getResources().getString(resId);

        int id = DialogInterface.BUTTON_NEGATIVE;
        this.setButton(label, id, callback);
    }

    public void setPositiveButton(int resId, Callback callback) {
        Context context = this.context;
        String label = context.getResources().getString(resId);

        int id = DialogInterface.BUTTON_POSITIVE;
        this.setButton(label, id, callback);
    }

    public void setTitle(int resId) {
        Context context = this.context;
        String title = context.getResources().getString(resId);

        this.dialog2.setTitle(title);
    }

    public static final class Factory {

        /** Creates a dialog attached to the window of the keyboard's input view. */
        public static AlertDialogRequest createForKeyboard(ImeService service) {
            View inputView = service.mKeyboardSwitcher.getInputView();
            IBinder token = inputView.getWindowToken();
            ContextThemeWrapper context = new ContextThemeWrapper(service, 2132148536);
            // Because this is true, show() returns false and shows nothing while the input view
            // has no window token.
            boolean windowTokenIsSet = true;
            return new AlertDialogRequest(new AlertDialog.Builder(context).create(), context, token, windowTokenIsSet);
        }

        public static AlertDialogRequest createForActivity(Activity activity) {
            ContextThemeWrapper context = new ContextThemeWrapper(activity, 2132148537);
            boolean windowTokenIsSet = false;
            return new AlertDialogRequest(new AlertDialog.Builder(context).create(), activity, null, windowTokenIsSet);
        }
    }
}
