package app.keyboard.core;

import android.view.View;

/**
 * Marks a view by setting its tag to {@code true}.
 */
public final class TagSetter implements Runnable {
    public final View $view;

    public TagSetter(final View $view) {
        this.$view = $view;
    }

    @Override
    public final void run() {
        // View.setTag(int, Object) requires an app resource id as the key, and any other key
        // throws.
        this.$view.setTag(2131428695, Boolean.TRUE);
    }
}
