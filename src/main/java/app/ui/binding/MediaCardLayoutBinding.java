/*
 * Holds a media card's views under a CardView root. These are a second card, two
 * ConstraintLayouts, five images, a footer row and a progress bar. It also holds two nested
 * bindings, an IconPairLayoutBinding and a ClipItemBinding. The constructor takes all thirteen
 * pieces ready-made, and getRoot returns the outer card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;

public final class MediaCardLayoutBinding implements ViewBinding {
  public final CardView rootView;

  public final ConstraintLayout firstLayout;

  public final CardView secondCard;

  public final LinearLayout footerLayout;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatImageView thirdImage;

  public final AppCompatImageView fourthImage;

  /**
   * A nested binding whose root is its own first icon, because IconPairLayoutBinding has no
   * container.
   */
  public final IconPairLayoutBinding iconPairBinding;

  public final ConstraintLayout secondLayout;

  public final ProgressBar progressBar;

  public final AppCompatImageView fifthImage;

  public final ClipItemBinding measurementBinding;

  /**
   * The parameters are grouped by kind: cards, layouts, images, footer, nested bindings, then the
   * progress bar. This differs from the field order, so positional callers must follow this list.
   */
  public MediaCardLayoutBinding(
      CardView rootView,
      CardView secondCard,
      ConstraintLayout firstLayout,
      ConstraintLayout secondLayout,
      AppCompatImageView firstImage,
      AppCompatImageView secondImage,
      AppCompatImageView thirdImage,
      AppCompatImageView fourthImage,
      AppCompatImageView fifthImage,
      LinearLayout footerLayout,
      IconPairLayoutBinding iconPairBinding,
      ClipItemBinding measurementBinding,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondCard = secondCard;
    this.footerLayout = footerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.iconPairBinding = iconPairBinding;
    this.secondLayout = secondLayout;
    this.progressBar = progressBar;
    this.fifthImage = fifthImage;
    this.measurementBinding = measurementBinding;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
