/*
 * Groups the views of a two-card section under a LinearLayout root: two CardViews, two Lottie
 * animation views, two ImageViews, three TextViews and two plain Views. The constructor only
 * stores each reference in a final field, and getRoot returns the root so a caller can place the
 * whole section at once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Animated dual-card section binding (root + dividers + click targets + animations). */
public final class AnimatedCardBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final View topDivider;
  @NonNull public final CardView firstCard;
  @NonNull public final TextView firstTitle;
  @NonNull public final ImageView firstIcon;
  @NonNull public final CardView secondCard;
  @NonNull public final LottieAnimationView firstAnimation;
  @NonNull public final ImageView secondIcon;
  @NonNull public final View bottomDivider;
  @NonNull public final LottieAnimationView secondAnimation;
  @NonNull public final TextView secondTitle;
  @NonNull public final TextView secondSubtitle;

  public AnimatedCardBinding(
      @NonNull LinearLayout root,
      @NonNull View topDivider,
      @NonNull CardView firstCard,
      @NonNull TextView firstTitle,
      @NonNull ImageView firstIcon,
      @NonNull CardView secondCard,
      @NonNull LottieAnimationView firstAnimation,
      @NonNull ImageView secondIcon,
      @NonNull View bottomDivider,
      @NonNull LottieAnimationView secondAnimation,
      @NonNull TextView secondTitle,
      @NonNull TextView secondSubtitle) {
    this.root = root;
    this.topDivider = topDivider;
    this.firstCard = firstCard;
    this.firstTitle = firstTitle;
    this.firstIcon = firstIcon;
    this.secondCard = secondCard;
    this.firstAnimation = firstAnimation;
    this.secondIcon = secondIcon;
    this.bottomDivider = bottomDivider;
    this.secondAnimation = secondAnimation;
    this.secondTitle = secondTitle;
    this.secondSubtitle = secondSubtitle;
  }

  /**
   * Returns the LinearLayout passed in as root, typed as View as ViewBinding requires.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
