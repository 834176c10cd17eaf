/*
 * Holds the views of a large tile layout rooted at a LinearLayout: two Lottie animation views, an
 * AppEditText, six image views, two FrameLayouts, two inner LinearLayouts, a CardView, two
 * TextViews and nine plain Views. The static inflate builds the tree from promoted_tile_vertical,
 * adds it to the parent when asked, then looks up all twenty-five children by id and passes them
 * with the root to the constructor, which only stores them; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.common.ui.AppEditText;

public final class WideFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LottieAnimationView headerAnimation;

    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * inflate fills this from tile_icon, not from an id that matches its name.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * inflate binds this to tile_search_field.
     */
    @NonNull
    public final AppEditText nameInput;

    /**
     * firstFrame comes from tile_search_action_container and bottomFrame from
     * tile_search_icon_container.
     */
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    /**
     * fifthIcon comes from tile_placeholder_icon, not from the icon ids that fill the four fields
     * above it.
     */
    @NonNull
    public final AppCompatImageView fifthIcon;

    /**
     * inflate fills this from tile_search_container.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * footerAnimation and footerCard come from tile_lottie_icon and tile_icon_card.
     */
    @NonNull
    public final LottieAnimationView footerAnimation;

    @NonNull
    public final CardView footerCard;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * primaryText is tile_brand and secondaryText is tile_subtitle.
     */
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The nine plain View fields are filled by inflate from tile_divider and then the eight space
     * ids, in declaration order.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final View fifthDivider;

    @NonNull
    public final View sixthDivider;

    @NonNull
    public final View seventhDivider;

    @NonNull
    public final View eighthDivider;

    @NonNull
    public final View ninthDivider;

    /**
     * Twenty-five views follow root in a fixed order. Runs of same-typed parameters, such as five
     * AppCompatImageViews and nine Views, accept swapped arguments without a compile error, so a
     * new view must be added at the same position both here and in inflate.
     */
    public WideFormBinding(
            @NonNull LinearLayout root,
            @NonNull LottieAnimationView headerAnimation,
            @NonNull LinearLayout bodyLayout,
            @NonNull ImageView avatarImage,
            @NonNull AppEditText nameInput,
            @NonNull FrameLayout firstFrame,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatImageView fourthIcon,
            @NonNull AppCompatImageView fifthIcon,
            @NonNull LinearLayout footerLayout,
            @NonNull LottieAnimationView footerAnimation,
            @NonNull CardView footerCard,
            @NonNull FrameLayout bottomFrame,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull View fourthDivider,
            @NonNull View fifthDivider,
            @NonNull View sixthDivider,
            @NonNull View seventhDivider,
            @NonNull View eighthDivider,
            @NonNull View ninthDivider
    ) {
        this.root = root;
        this.headerAnimation = headerAnimation;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.nameInput = nameInput;
        this.firstFrame = firstFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.footerLayout = footerLayout;
        this.footerAnimation = footerAnimation;
        this.footerCard = footerCard;
        this.bottomFrame = bottomFrame;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
        this.eighthDivider = eighthDivider;
        this.ninthDivider = ninthDivider;
    }

    /**
     * Returns the outer LinearLayout, never bodyLayout or footerLayout, even though they share its
     * type.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

  /** Inflates promoted_tile_vertical.xml; the constructor takes its views in the order it declares them. */
  public static WideFormBinding inflate(
      android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // addView below needs a non-null parent.
    android.view.View root = inflater.inflate(com.ixtebex.R.layout.promoted_tile_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each findViewById result is cast to the parameter at the same position, so an id whose view
    // has another type throws ClassCastException here, and an id absent from the layout puts null
    // into that field.
    return new WideFormBinding(
        (LinearLayout) root,
        root.findViewById(com.ixtebex.R.id.tile_loading_animation),
        root.findViewById(com.ixtebex.R.id.tile_content_layout),
        root.findViewById(com.ixtebex.R.id.tile_icon),
        root.findViewById(com.ixtebex.R.id.tile_search_field),
        root.findViewById(com.ixtebex.R.id.tile_search_action_container),
        root.findViewById(com.ixtebex.R.id.tile_action_icon),
        root.findViewById(com.ixtebex.R.id.tile_clear_icon),
        root.findViewById(com.ixtebex.R.id.tile_secondary_icon),
        root.findViewById(com.ixtebex.R.id.tile_tertiary_icon),
        root.findViewById(com.ixtebex.R.id.tile_placeholder_icon),
        root.findViewById(com.ixtebex.R.id.tile_search_container),
        root.findViewById(com.ixtebex.R.id.tile_lottie_icon),
        root.findViewById(com.ixtebex.R.id.tile_icon_card),
        root.findViewById(com.ixtebex.R.id.tile_search_icon_container),
        root.findViewById(com.ixtebex.R.id.tile_brand),
        root.findViewById(com.ixtebex.R.id.tile_subtitle),
        root.findViewById(com.ixtebex.R.id.tile_divider),
        root.findViewById(com.ixtebex.R.id.tile_compact_space_start),
        root.findViewById(com.ixtebex.R.id.tile_compact_space_end),
        root.findViewById(com.ixtebex.R.id.tile_search_space_start),
        root.findViewById(com.ixtebex.R.id.tile_search_space_end),
        root.findViewById(com.ixtebex.R.id.tile_horizontal_space_start),
        root.findViewById(com.ixtebex.R.id.tile_horizontal_space_end),
        root.findViewById(com.ixtebex.R.id.tile_top_space),
        root.findViewById(com.ixtebex.R.id.tile_top_space_compact));
  }
}
