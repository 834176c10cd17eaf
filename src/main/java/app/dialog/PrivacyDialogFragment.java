/*
 * A setup bottom sheet that shows the privacy prompt. onCreateView inflates the layout and binds
 * its four required children into binding. onViewCreated fills in the texts, animations and
 * listeners, and cancel or dismiss report back to the host. host is the optional setup navigator:
 * the no-argument constructor leaves it null, and every host call is then skipped. A click on the
 * enable row goes to ActionClickListener kind 0 and the policy link goes to PrivacyLinkSpan; both
 * notify the host and dismiss the sheet.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;

import app.keyboard.core.ViewListenerBinder;

import app.evnefen.callbacks.EvneFenSetupActivity;
import app.evnefen.callbacks.SetupHost;

import errors.ErrorReporter;

import java.lang.ref.WeakReference;

import setup.InputEventLogger;
import setup.SetupBottomSheetFragment;

import app.ui.binding.AnimatedButtonLayoutBinding;

import viewholder.DialogBinding;

import androidx.viewbinding.ViewBindings;

public final class PrivacyDialogFragment extends SetupBottomSheetFragment {
  public DialogBinding binding;
  public final SetupHost.SetupNavigator host;

  public PrivacyDialogFragment() {
    this((EvneFenSetupActivity) null);
  }

  public PrivacyDialogFragment(EvneFenSetupActivity evneFenSetupActivity) {
    super(0);
    host = evneFenSetupActivity;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(R.layout.fragment_dialog_privacy, viewGroup, false);
    // i always holds the id being looked up, so the error below names the first missing child; for
    // example, if privacy_animation is absent, i is R.id.privacy_animation when the checks fall
    // through.
    int i = R.id.enable_row;
    View enableRow = ViewBindings.findChildViewById(inflate, R.id.enable_row);
    if (enableRow != null) {
      AnimatedButtonLayoutBinding animatedButtonLayoutBinding =
          AnimatedButtonLayoutBinding.bind(enableRow);
      i = R.id.privacy_animation;
      LottieAnimationView lottieAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.privacy_animation);
      if (lottieAnimationView != null) {
        i = R.id.privacy_dialog_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_dialog_title);
        if (textView != null) {
          i = R.id.privacy_message;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_message);
          if (textView2 != null) {
            // The layout's root must be a NestedScrollView for this cast to hold.
            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
            binding = new DialogBinding(nestedScrollView, animatedButtonLayoutBinding,
                lottieAnimationView, textView, textView2);
            return nestedScrollView;
          }
        }
      }
    }
    // Reached only when one of the four children is missing; binding then stays unset, and
    // onViewCreated depends on it.
    ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    return null;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    ((AnimatedButtonLayoutBinding) binding.enableRow).iconView.setVisibility(View.VISIBLE);
    ((TextView) binding.titleView).setText(R.string.privacy_dialog_title);
    ((AnimatedButtonLayoutBinding) binding.enableRow).animationButton.startAnimation();

    // Logging happens only when both a host and its event tracker exist.
    SetupHost.SetupNavigator setupNavigator = host;
    if (setupNavigator != null) {
      InputEventLogger inputEventLogger = setupNavigator.getEventTracker();
      if (inputEventLogger != null) {
        // Logs the dialog-shown event and hands over EnableStepShownAction, which logs the enable
        // step on the same host's tracker.
        inputEventLogger.play(
            InputEventLogger.EventType.ENABLE_PRIVACY_DIALOG_SHOWN,
            new EnableStepShownAction(this));
      }
    }
    // Clicks on the enable row go through ActionClickListener kind 0, which casts its target back
    // to this fragment.
    ViewListenerBinder.setHapticClickListener(((AnimatedButtonLayoutBinding) binding.enableRow).rootView,
        new ActionClickListener(0, this));

    SpannableString spannableString = new SpannableString(requireContext().getString(R.string.privacy_policy));

    // The span covers the whole policy string and holds this fragment only through a weak
    // reference, so a click after the fragment is collected does nothing.
    spannableString.setSpan(new PrivacyLinkSpan(new WeakReference<>(this)), 0,
        spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Set after the link span, whose link colour would otherwise cover it.
    spannableString.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.blue_500)), 0, spannableString.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The message becomes the default text, a space, then the policy link; LinkMovementMethod is
    // what lets the TextView pass taps on to the clickable span.
    SpannableString spannableString2 = new SpannableString(requireContext().getString(R.string.privacy_message_default));
    ((TextView) binding.messageView).setText(TextUtils.concat(spannableString2, " ", spannableString));
    ((TextView) binding.messageView).setMovementMethod(LinkMovementMethod.getInstance());
    ((AnimatedButtonLayoutBinding) binding.enableRow).dividerView.setBackgroundResource(
        R.drawable.settings_item_divider);
    ((AnimatedButtonLayoutBinding) binding.enableRow).labelView.setTextColor(
        requireContext().getColor(R.color.white));
    ((AnimatedButtonLayoutBinding) binding.enableRow).labelView.setText(
        requireContext().getString(R.string.dnd_now, requireContext().getString(R.string.dnd_ok_label)));
    ((LottieAnimationView) binding.animationView).playAnimation();
  }

  /**
   * A cancel is followed by onDismiss, which reports again, so a cancelled sheet notifies the host
   * twice.
   */
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    SetupHost.SetupNavigator setupNavigator = host;
    if (setupNavigator != null) {
      setupNavigator.onSheetDismissed();
    }
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // The superclass runs first so the dialog's own teardown completes before the host is told.
    super.onDismiss(dialogInterface);
    SetupHost.SetupNavigator setupNavigator = host;
    if (setupNavigator != null) {
      setupNavigator.onSheetDismissed();
    }
  }
}
