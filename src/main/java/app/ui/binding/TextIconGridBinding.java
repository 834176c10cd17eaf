/*
 * Holds a section rooted at a ConstraintLayout with two AppCompatImageViews, three
 * AppCompatTextViews and two plain Views. The constructor stores each given reference in a final
 * field, and getRoot returns the ConstraintLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Text + icon + grid section binding (root + icons + labels + dividers). */
public final class TextIconGridBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatImageView mainIcon;
  @NonNull public final AppCompatImageView secondIcon;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final AppCompatTextView subtitleText;
  @NonNull public final AppCompatTextView captionText;
  /**
   * topDivider and bottomDivider are typed as View, so only base View methods apply without a
   * cast.
   */
  @NonNull public final View topDivider;
  @NonNull public final View bottomDivider;

  /**
   * Argument order must match field order; the image, text and View parameters each come in
   * same-typed runs, where a swap still compiles.
   */
  public TextIconGridBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView mainIcon,
      @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText,
      @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.root = root;
    this.mainIcon = mainIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
