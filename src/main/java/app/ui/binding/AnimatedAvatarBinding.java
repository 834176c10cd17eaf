/*
 * Holds typed references to the views of one layout: a LinearLayout root with two Lottie animation
 * views, an ImageView, a SquircleImageView, an inner LinearLayout, a CardView and a TextView. The
 * static inflate builds the view tree, attaches it to the parent on request, finds each child by
 * id and passes it to the constructor, which only stores it in a final field; getRoot hands back
 * the root for the caller to place.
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
import com.ixtebex.common.ui.SquircleImageView;

/** Animated avatar panel binding (root + loading/avatar/success + badge). */
public final class AnimatedAvatarBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final LottieAnimationView loadingAnimation;
  @NonNull public final ImageView avatarImage;
  @NonNull public final SquircleImageView squircleAvatar;
  @NonNull public final LinearLayout innerLayout;
  @NonNull public final LottieAnimationView successAnimation;
  @NonNull public final CardView badgeCard;
  @NonNull public final TextView badgeText;

  public AnimatedAvatarBinding(
      @NonNull LinearLayout root,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull ImageView avatarImage,
      @NonNull SquircleImageView squircleAvatar,
      @NonNull LinearLayout innerLayout,
      @NonNull LottieAnimationView successAnimation,
      @NonNull CardView badgeCard,
      @NonNull TextView badgeText) {
    this.root = root;
    this.loadingAnimation = loadingAnimation;
    this.avatarImage = avatarImage;
    this.squircleAvatar = squircleAvatar;
    this.innerLayout = innerLayout;
    this.successAnimation = successAnimation;
    this.badgeCard = badgeCard;
    this.badgeText = badgeText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  /** Inflates promoted_tile_horizontal.xml; the constructor takes its views in the order it declares them. */
  public static AnimatedAvatarBinding inflate(
      android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is still used to build the root's layout params but nothing
    // is attached yet. When attachToParent is true, parent must be non-null, since addView below
    // is called on it without a check.
    android.view.View root = inflater.inflate(com.ixtebex.R.layout.promoted_tile_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Field names differ from the ids: avatarImage comes from tile_placeholder_icon,
    // squircleAvatar from tile_icon and badgeText from tile_brand. Each result is cast to the
    // parameter type at its position, so an id whose view has another type throws
    // ClassCastException at this call.
    return new AnimatedAvatarBinding(
        (LinearLayout) root,
        root.findViewById(com.ixtebex.R.id.tile_loading_animation),
        root.findViewById(com.ixtebex.R.id.tile_placeholder_icon),
        root.findViewById(com.ixtebex.R.id.tile_icon),
        root.findViewById(com.ixtebex.R.id.tile_container),
        root.findViewById(com.ixtebex.R.id.tile_lottie_icon),
        root.findViewById(com.ixtebex.R.id.tile_icon_card),
        root.findViewById(com.ixtebex.R.id.tile_brand));
  }
}
