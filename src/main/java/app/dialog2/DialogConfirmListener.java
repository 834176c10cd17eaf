/*
 * Click listener for AlertDialogRequest buttons: it passes the owner dialog's decor view to
 * SettingsStore.attachView, or null when the dialog has no window, then runs the callback if one
 * was given; with a null callback only the first step happens.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.Window;

import app.keyboard.core.Callback;
import com.ixtebex.settings.SettingsStore;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final AlertDialogRequest owner;
    public final Callback callback;

    public DialogConfirmListener(AlertDialogRequest owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsStore instance = SettingsStore.INSTANCE;
        Window window = this.owner.dialog2.getWindow();
        SettingsStore.attachView(window != null ? window.getDecorView() : null);
        Callback callback = this.callback;
        if (callback != null) {
            callback.onDone();
        }
    }
}
