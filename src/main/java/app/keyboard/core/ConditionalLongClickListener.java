/*
 * Wraps a long-click listener so that, when enabled, the pressed view is first passed to
 * SettingsStore.attachView. The delegate's return value is always the listener's result.
 */
package app.keyboard.core;

import android.view.View;

import com.ixtebex.settings.SettingsStore;

/**
 * A composite OnLongClickListener that optionally passes the view to {@link SettingsStore} before
 * delegating.
 */

public final class ConditionalLongClickListener
        implements View.OnLongClickListener {

    public final boolean enabled;
    public final View.OnLongClickListener delegate;

    public ConditionalLongClickListener(boolean enabled, View.OnLongClickListener delegate) {

        this.enabled = enabled;
        this.delegate = delegate;
    }

    @Override
    public final boolean onLongClick(View v) {
        // enabled is fixed at construction, so an instance either always or never calls
        // attachView.
        if (enabled) {
            SettingsStore.attachView(v);
        }

        return delegate.onLongClick(v);
    }
}
