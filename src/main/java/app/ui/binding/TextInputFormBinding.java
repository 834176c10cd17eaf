package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Text input form binding (root + input + helper panel + error). */
public final class TextInputFormBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextInputEditText inputField;
  @NonNull public final TextInputLayout inputLayout;
  /**
   * helperPanel holds a nested binding rather than a view. Reach the included layout through
   * helperPanel.getRoot() or its own fields.
   */
  @NonNull public final AnimatedButtonLayoutBinding helperPanel;
  /**
   * submitButton is a plain TextView separate from inputLayout. Text set on one does not appear on
   * the other.
   */
  @NonNull public final TextView submitButton;

  public TextInputFormBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout inputLayout,
      @NonNull AnimatedButtonLayoutBinding helperPanel,
      @NonNull TextView submitButton) {
    this.root = root;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.helperPanel = helperPanel;
    this.submitButton = submitButton;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
