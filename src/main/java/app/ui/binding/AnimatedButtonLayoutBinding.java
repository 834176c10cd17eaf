/*
 * Binds an animated button row: an EvneFenButtonAnimationView, an icon, a label and a divider
 * under a ConstraintLayout root. bind looks up each child in turn. The first child it cannot find
 * ends the lookup, and its resource name is reported through ErrorReporter. bind then returns null
 * instead of a binding. AudioMuteLayoutBinding builds this same binding by hand for its included
 * content view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.R;
import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView;

import errors.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedButtonLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EvneFenButtonAnimationView animationButton;

  public final ImageView iconView;

  public final TextView labelView;

  public final View dividerView;

  public AnimatedButtonLayoutBinding(
      ConstraintLayout rootView,
      EvneFenButtonAnimationView animationButton,
      ImageView iconView,
      TextView labelView,
      View dividerView) {
    this.rootView = rootView;
    this.animationButton = animationButton;
    this.iconView = iconView;
    this.labelView = labelView;
    this.dividerView = dividerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * When any of the four children is absent this returns null rather than a partial binding, so
   * callers must null-check the result.
   */
  public static AnimatedButtonLayoutBinding bind(View rootView) {
    // Holds the ID being looked up, so after a break it names the exact view that was missing.
    int id;
    // Each failed lookup breaks out to the reporting code below. Only the success path returns
    // from inside the block.
    missingId: {
      EvneFenButtonAnimationView animationButton;
      id = R.id.animation_button;
      animationButton = ViewBindings.findChildViewById(rootView, id);
      if (animationButton == null) {
        break missingId;
      }

      ImageView iconView;
      id = R.id.icon_view;
      iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      TextView labelView;
      id = R.id.label_view;
      labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      View dividerView;
      id = R.id.divider_view;
      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new AnimatedButtonLayoutBinding((ConstraintLayout) rootView, animationButton,
          iconView, labelView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
