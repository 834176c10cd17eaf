/*
 * Holds a ConstraintLayout root with one Button and one AppCompatTextView from the same layout,
 * and exposes the root through getRoot for the caller to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Button + label row binding (root + button + text). */
public final class ButtonLabelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final Button actionButton;
  @NonNull public final AppCompatTextView labelText;

  /**
   * Takes views the caller has already found and stores them unchanged in final fields.
   */
  public ButtonLabelBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button actionButton,
      @NonNull AppCompatTextView labelText) {
    this.root = root;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
