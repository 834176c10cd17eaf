/*
 * Click listener that can debounce taps and can pass the view to SettingsStore.attachView before
 * calling the delegate. Debouncing marks the view with Boolean.FALSE under the R.id.keycode tag
 * and posts a TagSetter after delayMillis. Because that state lives on the view's tag, it applies
 * to every click reaching this view, not to one listener instance. Installer and the static
 * helpers build instances and set them on a view.
 */
package app.keyboard.core;

import android.view.View;

import app.R;

import com.ixtebex.settings.SettingsStore;

/**
 * A composite OnClickListener that can debounce clicks and optionally passes the view to
 * {@link SettingsStore} before delegating to another listener.
 */

public final class DebouncedClickListener
        implements View.OnClickListener {

    public final long delayMillis;
    public final View.OnClickListener delegate;
    public final boolean hapticFeedback;
    public final boolean debounce;

    public DebouncedClickListener(
            long delayMillis,
            View.OnClickListener delegate,
            boolean hapticFeedback,
            boolean debounce
    ) {
        this.delayMillis = delayMillis;
        this.delegate = delegate;
        this.hapticFeedback = hapticFeedback;
        this.debounce = debounce;
    }

    public static final void setDebouncedClickListener(View view, View.OnClickListener listener) {
        // Installer takes its flags as (delay, debounce, hapticFeedback), which is not the
        // constructor's order; here both flags are true, with 300 ms.
        Installer.install(view, listener, 300L, true, true);
    }

    public static final void setClickListenerWithoutDebounce(
            View view,
            View.OnClickListener listener
    ) {
        // debounce is false, so the 300 ms delay is never used, but attachView still runs on each
        // click.
        Installer.install(view, listener, 300L, false, true);
    }

    @Override
    public final void onClick(View v) {
        if(!debounce) {
            if (hapticFeedback) {
                SettingsStore.attachView(v);
            }
            delegate.onClick(v);
        } else {

            Object tag = v.getTag(R.id.keycode);
            // Any tag other than Boolean.FALSE, including no tag at all (null), lets the click
            // through.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(tag, Boolean.FALSE)) {
                // Block further clicks until the delayed task runs
                TagSetter task = new TagSetter(v);
                // The tag is set before the delegate runs, so a click the delegate triggers on the
                // same view in the same call is also dropped.
                v.setTag(R.id.keycode, Boolean.FALSE);
                v.postDelayed(task, delayMillis);
                if (hapticFeedback) {
                    SettingsStore.attachView(v);
                }
                delegate.onClick(v);
            }
        }
    }

    public static final class Installer {
        public static void install(
                View view,
                View.OnClickListener listener,
                long delayMillis,
                boolean debounce,
                boolean hapticFeedback
        ) {
            view.setOnClickListener(
                    new DebouncedClickListener(
                            delayMillis,
                            (View.OnClickListener) v -> listener.onClick(v),
                            hapticFeedback,
                            debounce
                    )
            );
        }
    }
}
