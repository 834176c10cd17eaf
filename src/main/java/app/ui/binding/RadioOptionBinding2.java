/*
 * Holds one option row under a ConstraintLayout root: a ConstraintLayout named button, a
 * RadioButton and a TextView. The binding stores views only; no listener or checked state is set
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding2 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout button;

  @NonNull public final RadioButton checked;

  @NonNull public final TextView text;

  public RadioOptionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout button, @NonNull RadioButton checked, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.checked = checked;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
