/*
 * Binds a FrameLayout that holds one required button. bind looks the button up and either builds
 * the binding or reports the missing id and returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import errors.ErrorReporter;

public final class SingleButtonBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final Button actionButton;

    public SingleButtonBinding(FrameLayout rootView, Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SingleButtonBinding bind(View rootView) {
        // Searches the views under rootView for the action_button id and yields null if none
        // matches.
        Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);

        // When the button is absent, callers get null rather than an exception, so they must check
        // the result; the report names the id through getResourceName.
        if (actionButton == null) {
            ErrorReporter.report("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.action_button)));
            return null;
        }
        // The cast throws if rootView is not a FrameLayout.
        return new SingleButtonBinding((FrameLayout) rootView, actionButton);
    }
}
