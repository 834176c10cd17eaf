/*
 * Holds the views of a card layout rooted at a LinearLayout: two Lottie animation views, a Button,
 * two image views, a CardView, two TextViews and three plain Views. inflate builds the tree, adds
 * it to the parent on request, looks up the eleven children by id, and passes them with the root
 * to the constructor, which stores them in final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Lottie header card binding (root + header + body + footer). */
public final class LottieCardBinding2 implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final LottieAnimationView headerAnimation;
  @NonNull public final Button actionButton;
  @NonNull public final ImageView iconView;
  @NonNull public final AppCompatImageView avatarIcon;
  @NonNull public final LottieAnimationView footerAnimation;
  @NonNull public final CardView footerCard;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  /**
   * The three trailing fields are typed as plain View, so only base View methods such as
   * visibility and layout params are available without a cast.
   */
  @NonNull public final View firstDivider;
  @NonNull public final View secondDivider;
  @NonNull public final View thirdDivider;

  /**
   * Every argument must come in this exact order; several share a type, such as the two Lottie
   * views and the three plain Views, so a swap still compiles and binds the wrong view.
   */
  public LottieCardBinding2(
      @NonNull LinearLayout root,
      @NonNull LottieAnimationView headerAnimation,
      @NonNull Button actionButton,
      @NonNull ImageView iconView,
      @NonNull AppCompatImageView avatarIcon,
      @NonNull LottieAnimationView footerAnimation,
      @NonNull CardView footerCard,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull View firstDivider,
      @NonNull View secondDivider,
      @NonNull View thirdDivider) {
    this.root = root;
    this.headerAnimation = headerAnimation;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.avatarIcon = avatarIcon;
    this.footerAnimation = footerAnimation;
    this.footerCard = footerCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  /** Inflates promoted_tile_install_card.xml; the constructor takes its views in the order it declares them. */
  public static LottieCardBinding2 inflate(
      android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false still lets parent supply the root's layout params; parent may be null
    // only when attachToParent is false, because addView below is called on it without a check.
    android.view.View root = inflater.inflate(com.ixtebex.R.layout.promoted_tile_install_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Ids do not follow field names: headerAnimation is tile_loading_animation, avatarIcon is
    // tile_placeholder_icon, footerAnimation is tile_lottie_icon, and the three plain Views are
    // tile_divider and the two horizontal space ids.
    return new LottieCardBinding2(
        (LinearLayout) root,
        root.findViewById(com.ixtebex.R.id.tile_loading_animation),
        root.findViewById(com.ixtebex.R.id.tile_install_button),
        root.findViewById(com.ixtebex.R.id.tile_icon),
        root.findViewById(com.ixtebex.R.id.tile_placeholder_icon),
        root.findViewById(com.ixtebex.R.id.tile_lottie_icon),
        root.findViewById(com.ixtebex.R.id.tile_icon_card),
        root.findViewById(com.ixtebex.R.id.tile_brand),
        root.findViewById(com.ixtebex.R.id.tile_subtitle),
        root.findViewById(com.ixtebex.R.id.tile_divider),
        root.findViewById(com.ixtebex.R.id.tile_horizontal_space_start),
        root.findViewById(com.ixtebex.R.id.tile_horizontal_space_end));
  }
}
