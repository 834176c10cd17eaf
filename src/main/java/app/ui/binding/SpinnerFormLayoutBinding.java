/*
 * Holds a form under a ConstraintLayout root: a submit Button, an EditText, a Spinner and three
 * constraint Groups. All of them are passed ready-made to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class SpinnerFormLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button submitButton;

  public final EditText inputText;

  public final Group firstGroup;

  public final Group secondGroup;

  public final Group thirdGroup;

  public final Spinner spinnerView;

  /**
   * spinnerView comes before thirdGroup here, the reverse of the field order. Each Group sets the
   * visibility of all its referenced views together.
   */
  public SpinnerFormLayoutBinding(
      ConstraintLayout rootView,
      Button submitButton,
      EditText inputText,
      Group firstGroup,
      Group secondGroup,
      Spinner spinnerView,
      Group thirdGroup) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.spinnerView = spinnerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
