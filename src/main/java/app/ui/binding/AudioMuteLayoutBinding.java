/*
 * Binds an audio mute screen under a ConstraintLayout root, made of an included animated button
 * layout, an EvneFenAudioMuteButton and a title. bind first finds the included view. It then looks
 * up that view's four children inside it and wraps them in an AnimatedButtonLayoutBinding. Only
 * after that does it find the mute button and the title in the outer root. Any missing view is
 * reported through ErrorReporter by resource name, and bind returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.R;
import com.ixtebex.evnefen.utils.EvneFenAudioMuteButton;
import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView;

import errors.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioMuteLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A sub-binding whose rootView is the same View that was found under R.id.content_binding.
   */
  public final AnimatedButtonLayoutBinding contentBinding;

  public final EvneFenAudioMuteButton audioMuteButton;

  public final TextView titleView;

  public AudioMuteLayoutBinding(
      ConstraintLayout rootView,
      AnimatedButtonLayoutBinding contentBinding,
      EvneFenAudioMuteButton audioMuteButton,
      TextView titleView) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.audioMuteButton = audioMuteButton;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The checks run in a fixed order: the included view, its four children, then the mute button
   * and the title. Only the first missing view in that order is reported.
   */
  public static AudioMuteLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      View contentBinding;
      id = R.id.content_binding;
      contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }

      // The included layout is bound in place; a missing child is reported against the included view.
      int childId;

      // These lookups search within contentBinding, not rootView, and use childId so each report
      // names the child itself. Breaking out of the block would instead report id, which still
      // holds R.id.content_binding at this point.
      EvneFenButtonAnimationView animationButton;
      childId = R.id.animation_button;
      animationButton = ViewBindings.findChildViewById(contentBinding, childId);
      if (animationButton == null) {
        ErrorReporter.report("Missing required view with ID: "
            .concat(contentBinding.getResources().getResourceName(childId)));
        return null;
      }

      ImageView iconView;
      childId = R.id.icon_view;
      iconView = ViewBindings.findChildViewById(contentBinding, childId);
      if (iconView == null) {
        ErrorReporter.report("Missing required view with ID: "
            .concat(contentBinding.getResources().getResourceName(childId)));
        return null;
      }

      TextView labelView;
      childId = R.id.label_view;
      labelView = ViewBindings.findChildViewById(contentBinding, childId);
      if (labelView == null) {
        ErrorReporter.report("Missing required view with ID: "
            .concat(contentBinding.getResources().getResourceName(childId)));
        return null;
      }

      View dividerView;
      childId = R.id.divider_view;
      dividerView = ViewBindings.findChildViewById(contentBinding, childId);
      if (dividerView == null) {
        ErrorReporter.report("Missing required view with ID: "
            .concat(contentBinding.getResources().getResourceName(childId)));
        return null;
      }

      // Built with the same four lookups AnimatedButtonLayoutBinding.bind would make.
      // contentBinding must be a ConstraintLayout, or this cast throws ClassCastException.
      AnimatedButtonLayoutBinding binding_contentBinding = new AnimatedButtonLayoutBinding(
          (ConstraintLayout) contentBinding, animationButton, iconView, labelView, dividerView);

      // From here on, id is reused for the outer lookups, so a break reports the mute button or
      // the title by name.
      EvneFenAudioMuteButton audioMuteButton;
      id = R.id.audio_mute_button;
      audioMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (audioMuteButton == null) {
        break missingId;
      }

      TextView titleView;
      id = R.id.title_view;
      titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AudioMuteLayoutBinding((ConstraintLayout) rootView, binding_contentBinding,
          audioMuteButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
