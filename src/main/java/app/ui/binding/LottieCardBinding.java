/*
 * Holds a product tile built on a ConstraintLayout: a text container, a border divider, icons, an
 * image, brand and subtitle texts, a subtitle frame and two Lottie animations. inflate creates the
 * tile layout and wires each view by id into the constructor, and getRoot returns the tile's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding implements ViewBinding {
    public final View divider;
    public final FrameLayout frame;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final LinearLayout contentLayout;

    /**
     * label is a LottieAnimationView. inflate fills it with the view whose id is
     * tile_product_loading_animation, while animation gets tile_product_lottie.
     */
    public final LottieAnimationView label;

    public final ImageView image;
    public final AppCompatTextView titleText;
    public final LottieAnimationView animation;
    public final AppCompatTextView subtitleText;
    public final ImageView secondIcon;

    public LottieCardBinding(ConstraintLayout root, LinearLayout contentLayout, View divider, ImageView icon,
            LottieAnimationView label, ImageView image, AppCompatTextView titleText, LottieAnimationView animation,
            AppCompatTextView subtitleText, FrameLayout frame, ImageView secondIcon) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
        this.image = image;
        this.titleText = titleText;
        this.animation = animation;
        this.subtitleText = subtitleText;
        this.frame = frame;
        this.secondIcon = secondIcon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

  /** Inflates promoted_tile_product_v3.xml; the constructor takes its views in the order it declares them. */
  public static LottieCardBinding inflate(
      android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the tile's own root, so the cast
    // to ConstraintLayout and the id lookups see the tile itself. Passing parent still supplies
    // the tile's layout parameters.
    android.view.View root = inflater.inflate(com.ixtebex.R.layout.promoted_tile_product_v3, parent, false);
    // Attaching by hand here adds the tile to parent only when the caller asks for it, and the
    // binding is still built on the tile's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each findViewById result is null if its id is missing, and the binding keeps that null. For
    // instance, titleText is filled from tile_brand and frame from tile_subtitle_container.
    return new LottieCardBinding(
        (androidx.constraintlayout.widget.ConstraintLayout) root,
        root.findViewById(com.ixtebex.R.id.tile_text_container),
        root.findViewById(com.ixtebex.R.id.tile_subtitle_border),
        root.findViewById(com.ixtebex.R.id.tile_subtitle_icon),
        root.findViewById(com.ixtebex.R.id.tile_product_loading_animation),
        root.findViewById(com.ixtebex.R.id.tile_product_image),
        root.findViewById(com.ixtebex.R.id.tile_brand),
        root.findViewById(com.ixtebex.R.id.tile_product_lottie),
        root.findViewById(com.ixtebex.R.id.tile_subtitle),
        root.findViewById(com.ixtebex.R.id.tile_subtitle_container),
        root.findViewById(com.ixtebex.R.id.tile_placeholder_icon));
  }
}
