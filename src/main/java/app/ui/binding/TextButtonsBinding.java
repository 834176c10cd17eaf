/*
 * Holds a header text, a back Button and three more texts under a ConstraintLayout root, and
 * exposes each of those five views under a second name as well. Both names in a pair point at the
 * same view object, so a change made through one is seen through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextButtonsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView txtHeaderLabel;

  @NonNull public final Button btnBack;

  @NonNull public final TextView txtProfileLabel;

  @NonNull public final TextView txtProfileName;

  @NonNull public final TextView txtSinceDate;

  public TextButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtHeaderLabel,
      @NonNull Button btnBack, @NonNull TextView txtProfileLabel,
      @NonNull TextView txtProfileName, @NonNull TextView txtSinceDate) {
    this.rootView = rootView;
    this.txtHeaderLabel = txtHeaderLabel;
    this.btnBack = btnBack;
    this.txtProfileLabel = txtProfileLabel;
    this.txtProfileName = txtProfileName;
    this.txtSinceDate = txtSinceDate;
    // The alias fields are final, so they must be assigned here. They are set from the same
    // parameters after the primary fields, and being final, neither set can change afterwards.
    this.titleText = txtHeaderLabel;
    this.actionButton = btnBack;
    this.firstText = txtProfileLabel;
    this.secondText = txtProfileName;
    this.thirdText = txtSinceDate;
  }

  /** The manage-subscription screen's names for the same views: the cancel text, the edit-plan button and the three lines (billing date, price, plan). */
  public final TextView titleText;
  public final Button actionButton;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
