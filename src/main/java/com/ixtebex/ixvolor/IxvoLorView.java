package com.ixtebex.ixvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtebex.R;

import ixvolor.FadeInRunnable;
import ixvolor.HideRunnable;
import ixvolor.PostDelayedRunnable;

/**
 * The in-keyboard toast that {@link ixvolor.IxvoLor} shows: one line of text in a container that
 * slides up from the bottom edge of the keyboard and fades in.
 */
public final class IxvoLorView extends FrameLayout {

    /** Alpha the toast starts its show animation from. */
    public static final int INITIAL_VALUE = 0;

    public final Binding binding;

    /** Posted on this view for the display time; IxvoLor.hide() removes it again. */
    public final Runnable hideRunnable = new HideRunnable();

    public IxvoLorView(Context context) {
        this(context, null);
    }

    public IxvoLorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ixvolor_view, this, true);
        binding = new Binding(findViewById(R.id.ixvolor_container), findViewById(R.id.ixvolor_message_text));
    }

    /** Lifts the toast by the given pixels, above a bar that covers the keyboard's bottom edge. */
    public final void setBottomExtraOffset(int offset) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), offset);
    }

    /**
     * Slides the toast in from below its container's height while fading it in over 500 ms, and
     * hides it duration ms after the show starts.
     */
    public static void showWithDuration(IxvoLorView view, long duration) {
        view.animate().cancel();
        view.removeCallbacks(view.hideRunnable);
        view.setAlpha(INITIAL_VALUE);
        view.setTranslationY(view.binding.container.getHeight());
        view.animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(500L)
                .withEndAction(new FadeInRunnable(view))
                .start();
        view.post(new PostDelayedRunnable(view, duration));
    }

    /** The two views of the toast layout. */
    public static final class Binding {
        public final View container;
        public final TextView messageText;

        public Binding(View container, TextView messageText) {
            this.container = container;
            this.messageText = messageText;
        }
    }
}
