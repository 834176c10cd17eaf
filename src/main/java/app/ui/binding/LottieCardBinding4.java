/*
 * Binds a product tile layout: inflate loads the layout, looks up each child by id and passes the
 * children to the constructor, which stores them in public fields. The constructor's parameter
 * order differs from the field order, so inflate's argument list is what ties each id to its
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding4 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animationEnd;

  public final LottieAnimationView animationStart;

  public final CardView cardView;

  public final View divider;

  public final ImageView end;

  public final ImageView icon;

  public final TextView label;

  public final TextView labelRtl;

  public final TextView title;

  /**
   * Parameters run label, end, divider, animationEnd, icon, cardView, animationStart, labelRtl,
   * title. With inflate's ids this puts tile_product_subtitle in label, tile_placeholder_icon in
   * end, tile_product_lottie in animationEnd, tile_product_image in icon,
   * tile_product_loading_animation in animationStart, tile_description in labelRtl and
   * tile_product_name in title.
   */
  public LottieCardBinding4(ConstraintLayout rootView, TextView label, ImageView end, View divider,
      LottieAnimationView animationEnd, ImageView icon, CardView cardView,
      LottieAnimationView animationStart, TextView labelRtl, TextView title) {
    this.rootView = rootView;
    this.animationEnd = animationEnd;
    this.animationStart = animationStart;
    this.cardView = cardView;
    this.divider = divider;
    this.end = end;
    this.icon = icon;
    this.label = label;
    this.labelRtl = labelRtl;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates promoted_tile_product.xml; the constructor takes its views in the order it declares them. */
  public static LottieCardBinding4 inflate(
      android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the tile's own root. Passing
    // true would make inflate return parent instead, and the ConstraintLayout cast below would
    // then apply to the wrong view.
    android.view.View root = inflater.inflate(com.ixtebex.R.layout.promoted_tile_product, parent, false);
    // Attaching by hand afterwards gives the same attached result; parent must be non-null here,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById gives null for an id it cannot find, and that null is stored in the field as
    // is.
    return new LottieCardBinding4(
        (androidx.constraintlayout.widget.ConstraintLayout) root,
        root.findViewById(com.ixtebex.R.id.tile_product_subtitle),
        root.findViewById(com.ixtebex.R.id.tile_placeholder_icon),
        root.findViewById(com.ixtebex.R.id.tile_divider),
        root.findViewById(com.ixtebex.R.id.tile_product_lottie),
        root.findViewById(com.ixtebex.R.id.tile_product_image),
        root.findViewById(com.ixtebex.R.id.tile_icon_card),
        root.findViewById(com.ixtebex.R.id.tile_product_loading_animation),
        root.findViewById(com.ixtebex.R.id.tile_description),
        root.findViewById(com.ixtebex.R.id.tile_product_name));
  }
}
