/*
 * Binds one of two tooltip layouts and records which one in layoutVariant: variant 0 is rooted at
 * a ConstraintLayout and holds an EvneFenButtonAnimationView, while variant 1 is rooted at a
 * TooltipView that contains the ConstraintLayout. Each constructor fixes the variant, and getRoot
 * switches on it to return the matching root. bind builds variant 1 from an existing view tree and
 * throws when a required child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;
import com.ixtebex.common.ui.TooltipView;
import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView;

/** Tooltip anchor binding (anchor view + tooltip target). */
public final class TooltipAnchorBinding implements ViewBinding {
  /** 0: rooted at the constraint layout; 1: rooted at the tooltip view. */
  public final int layoutVariant;

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Declared as View because it holds an EvneFenButtonAnimationView in variant 0 and the
   * TooltipView root in variant 1.
   */
  @NonNull public final View tooltipView;
  @NonNull public final ImageView anchorIcon;
  @NonNull public final View anchorTop;
  @NonNull public final View anchorBottom;

  public TooltipAnchorBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull EvneFenButtonAnimationView tooltipView,
      @NonNull ImageView anchorIcon,
      @NonNull TextView anchorTop,
      @NonNull View anchorBottom) {
    // Variant 0 is the only case where tooltipView holds an EvneFenButtonAnimationView rather
    // than a TooltipView.
    this.layoutVariant = 0;
    this.rootLayout = rootLayout;
    this.tooltipView = tooltipView;
    this.anchorIcon = anchorIcon;
    this.anchorTop = anchorTop;
    this.anchorBottom = anchorBottom;
  }

  /**
   * Used by bind; here tooltipView is the root itself and rootLayout is a child, the reverse of
   * variant 0, and anchorTop is an image view rather than a text view.
   */
  public TooltipAnchorBinding(
      @NonNull TooltipView tooltipView,
      @NonNull AppCompatImageView anchorIcon,
      @NonNull AppCompatImageView anchorTop,
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView anchorBottom) {
    this.layoutVariant = 1;
    this.tooltipView = tooltipView;
    this.anchorIcon = anchorIcon;
    this.anchorTop = anchorTop;
    this.rootLayout = rootLayout;
    this.anchorBottom = anchorBottom;
  }

  @NonNull
  @Override
  public final View getRoot() {
    switch (layoutVariant) {
      case 0:
        return rootLayout;
      default:
        // Any variant other than 0 casts tooltipView back to TooltipView, which holds because
        // layoutVariant is final and only this second constructor sets it to a non-zero value.
        return (TooltipView) tooltipView;
    }
  }

  /** Binds tooltip_anchor inflated into a TooltipView (variant 1). */
  @NonNull
  public static TooltipAnchorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it names the view being checked; if that lookup
    // fails, the exception below reports exactly that id. The order is tooltip_arrow,
    // tooltip_close, tooltip_content, tooltip_text.
    int id = R.id.tooltip_arrow;
    AppCompatImageView anchorIcon = ViewBindings.findChildViewById(rootView, id);
    if (anchorIcon != null) {
      id = R.id.tooltip_close;
      AppCompatImageView anchorTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorTop != null) {
        id = R.id.tooltip_content;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout != null) {
          id = R.id.tooltip_text;
          AppCompatTextView anchorBottom = ViewBindings.findChildViewById(rootView, id);
          if (anchorBottom != null) {
            // rootView is cast to TooltipView, so bind must receive the TooltipView root of this
            // layout, or it throws ClassCastException.
            return new TooltipAnchorBinding(
                (TooltipView) rootView, anchorIcon, anchorTop, rootLayout, anchorBottom);
          }
        }
      }
    }
    // Reached as soon as any lookup returns null; getResourceName turns the last id tried into its
    // full resource name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
