/*
 * Wraps a FrameLayout root and its single keyboard button, and offers a bind step that finds the
 * button by resource ID. When the button is found, the caller gets a binding whose getRoot is that
 * frame. When it is absent, the missing ID's resource name goes to ErrorReporter.report and the
 * caller gets null, so the result must be checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import errors.ErrorReporter;

public final class ButtonFrameBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final Button keyboardButton;

  public ButtonFrameBinding(@NonNull FrameLayout rootView, @NonNull Button keyboardButton) {
    this.rootView = rootView;
    this.keyboardButton = keyboardButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ButtonFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keyboard_button;
      Button keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new ButtonFrameBinding((FrameLayout) rootView, keyboardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
