/*
 * Holds direct references to a linear-layout row's button and text view, so callers can reach them
 * without lookups. The constructor only stores the given views, and getRoot returns the layout
 * passed as rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final Button actionButton;
    @NonNull public final TextView labelText;

    public ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull TextView valueText) {
        this.root = rootView;
        this.actionButton = button;
        // The valueText argument is stored as labelText.
        this.labelText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
