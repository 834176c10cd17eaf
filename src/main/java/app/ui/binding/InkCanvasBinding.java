/*
 * Holds a panel's views under a ConstraintLayout root: a key image, a nested RootOnlyBinding for
 * the ink area, an AppCompatTextView named requestPreviewsCheckbox and two divider Views. The
 * constructor stores them as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InkCanvasBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView imgKey;

  /**
   * This is a binding object rather than a View, so the ink area's views are reached through it;
   * this class neither attaches nor detaches it.
   */
  @NonNull public final RootOnlyBinding ink;

  @NonNull public final AppCompatTextView requestPreviewsCheckbox;

  @NonNull public final View viewDivider1;

  @NonNull public final View viewDivider2;

  public InkCanvasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgKey,
      @NonNull RootOnlyBinding ink,
      @NonNull AppCompatTextView requestPreviewsCheckbox, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.imgKey = imgKey;
    this.ink = ink;
    this.requestPreviewsCheckbox = requestPreviewsCheckbox;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
