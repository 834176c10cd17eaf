/*
 * Throttles editor actions across all instances. enabled is static, so an action through any
 * instance blocks every instance for 300 ms, until resetEnabledTask, posted on the acting view,
 * sets it back.
 */
package app.keyboard.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtebex.settings.SettingsStore;


/** Lets at most one editor action through every 300 ms. */
public final class ThrottledEditorActionListener
        implements TextView.OnEditorActionListener {
    public static boolean enabled = true;
    public static final Runnable resetEnabledTask = () -> enabled = true;
    public final EditorActionDelegate delegate;

    public ThrottledEditorActionListener(EditorActionDelegate delegate) {

        this.delegate = delegate;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Dereferences view so that a null view fails with NullPointerException before the flag
        // changes.
        view.getClass();
        if (enabled) {
            enabled = false;
            view.postDelayed(resetEnabledTask, 300L);
            SettingsStore.attachView(view);
            return delegate.onEditorAction(view, actionId, event);
        }
        // Blocked actions report true, so they are treated as handled.
        return true;
    }
}
