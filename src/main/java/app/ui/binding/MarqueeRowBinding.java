/*
 * Pairs a button with a MarqueeTextView inside a constraint layout. The constructor stores both as
 * given, and getRoot returns the layout, so the row can be added to a parent as a single view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.voice.view.MarqueeTextView;

public final class MarqueeRowBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final MarqueeTextView marqueeText;

    public MarqueeRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull MarqueeTextView marqueeText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
