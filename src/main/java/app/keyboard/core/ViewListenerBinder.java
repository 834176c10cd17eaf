/*
 * Static helpers that install the composite listeners on a view. Each helper picks a delay,
 * whether to debounce and whether to call SettingsStore.attachView; the optional variants clear
 * the listener when given null.
 */
package app.keyboard.core;

import android.view.View;

public final class ViewListenerBinder {



    public static final void
    setHapticClickListener(View view, View.OnClickListener listener) {
        // debounce is false, so the 300 ms delay has no effect and every click reaches the
        // listener after attachView.
        view.setOnClickListener(new DebouncedClickListener(
                300L,
                (View.OnClickListener) v -> listener.onClick(v),
                true,
                false
                )
        );
    }

    public static final void setHapticLongClickListener(
            View view,
            View.OnLongClickListener listener
    ) {
        view.setOnLongClickListener(
                new ConditionalLongClickListener(
                        true,
                        listener
                )
        );
    }


    public static final void
    setOptionalClickListener(View view, View.OnClickListener listener) {

        // Same settings as DebouncedClickListener.setDebouncedClickListener, but a null listener
        // removes the click listener instead of being wrapped.
        long delayMillis = 300L;

        view.setOnClickListener(
                listener != null
                ? new DebouncedClickListener(
                        delayMillis,
                        (View.OnClickListener) v -> listener.onClick(v),
                        true,
                        true
                )
                : null
        );
    }

    public static final void setLongDebouncedClickListener(View view, View.OnClickListener listener) {

        // Uses a 1000 ms debounce window instead of the 300 ms used by the other helpers.
        view.setOnClickListener(new DebouncedClickListener(
                1000L,
                (View.OnClickListener) v -> listener.onClick(v),
                true,
                true
        )
        );
    }

    public static final void setNoHapticClickListener(
            View view, View.OnClickListener listener
    ) {
        // Debounced like setOptionalClickListener, but never calls attachView.
        view.setOnClickListener(
                listener != null
                ? new DebouncedClickListener(
                        300L,
                        (View.OnClickListener) v -> listener.onClick(v),
                        false,
                        true
                )
                : null
        );
    }
}
