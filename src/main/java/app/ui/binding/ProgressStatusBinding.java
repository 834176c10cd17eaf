/*
 * Holds a LinearLayout root with an AppCompatTextView and a ProgressBar; the constructor stores
 * them, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Progress status row binding (root + label + progress bar). */
public final class ProgressStatusBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final AppCompatTextView label;
  /**
   * A plain ProgressBar; whether it shows a set value or spins depends on its layout attributes,
   * not on this class.
   */
  @NonNull public final ProgressBar progressBar;

  public ProgressStatusBinding(
      @NonNull LinearLayout root,
      @NonNull AppCompatTextView label,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.label = label;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
