/*
 * Keeps the sheet's views, found once, in final fields, so callers reach them directly and getRoot
 * returns the top LinearLayout.
 */
package cache;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the cancel-subscription sheet: its message and its confirm and cancel buttons.
 */
public final class TimedCache implements ViewBinding {
    public final LinearLayout rootView;
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView messageText;

    /**
     * Looks up nothing itself: the caller passes views it has already found, and each is stored as
     * given, null included.
     */
    public TimedCache(LinearLayout rootView, Button confirmButton, Button cancelButton, TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        // The root is the view a host attaches or shows.
        return rootView;
    }
}
