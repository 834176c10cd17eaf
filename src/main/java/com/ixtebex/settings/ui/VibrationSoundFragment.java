/*
 * A settings screen with two switch rows, sound first and vibration second, built on
 * HighlightFragment's view model. onViewCreated checks that each required view exists, builds the
 * binding, attaches click actions and observes the view model's setting changes for the lifetime
 * of the view. onResume refreshes both subtitles from the stored seek-bar levels. The binding is
 * valid only between onViewCreated and onDestroyView.
 */
package com.ixtebex.settings.ui;

import errors.ErrorReporter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import androidx.viewbinding.ViewBindings;

import app.work.FeatureActionHandler;

import app.haptics.HapticFeedbackHelper;

import app.settings.HighlightFragment;
import app.settings.SoundClickAction;
import app.settings.VibrationClickAction;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.TwoSwitchBinding;

public final class VibrationSoundFragment extends HighlightFragment {
  public static final int INITIAL_LEVEL = 0;
  /**
   * Assigned in onViewCreated once every view is found, and cleared in onDestroyView.
   */
  public TwoSwitchBinding binding;

  public VibrationSoundFragment() {
    super(2131624097);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the view hierarchy, because the fragment instance can outlive
    // its view.
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The vibration row's subtitle is a haptic label that HapticFeedbackHelper derives from the
    // vibrate_level value.
    binding.secondItem.setSubTitle(
        HapticFeedbackHelper.getHapticLabel(requireContext(), getViewModel().getSeekBarValue("vibrate_level")));

    updateSoundSubTitle();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    NestedScrollView root = (NestedScrollView) view;
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int missingId = 2131428736;
    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131428736) != null) {
      missingId = 2131428785;
      if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428785) != null) {
        missingId = 2131428786;
        // Only the two switch rows and the root are kept for the binding; the other ids are just
        // checked for presence.
        SettingsSwitchItemView firstItem =
            (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428786);
        if (firstItem != null) {
          missingId = 2131428790;
          if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428790) != null) {
            missingId = 2131428791;
            SettingsSwitchItemView secondItem =
                (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428791);
            if (secondItem != null) {
              // Initialize the binding.
              binding = new TwoSwitchBinding(root, firstItem, secondItem);
              // The superclass setup runs only after every view was found and the binding was
              // assigned.
              super.onViewCreated(view, savedInstanceState);

              binding.secondItem.setOnClickListener(new VibrationClickAction(0, this));

              binding.firstItem.setOnClickListener(new SoundClickAction(0, this));

              LiveData settingChanges = getViewModel().settingsLiveData;
              LifecycleOwner owner = getViewLifecycleOwner();
              FeatureActionHandler handler = new FeatureActionHandler(1, this);
              // Observing with the view lifecycle owner stops updates when the view is destroyed;
              // each emitted change reaches the handler through FunctionObserver.
              settingChanges.observe(owner, new FunctionObserver(handler));
              return;
            }
          }
        }
      }
    }
    // Reached when any lookup returns null; the message names the resource of the first missing
    // id.
    ErrorReporter.report(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  public final void updateSoundSubTitle() {
    SettingsSwitchItemView soundItem = binding.firstItem;
    Context context = requireContext();
    // Read from the view model on each call, so the subtitle reflects the current stored level.
    int level = getViewModel().getSeekBarValue("sound_level");
    String subTitle;
    // Level 50 gets its own label instead of a percentage.
    if (level == 50) {
      subTitle = context.getString(2132083410);
    } else {
      // Any other level is shown as a plain percentage, for example 30 becomes "30%".
      subTitle = level + "%";
    }
    soundItem.setSubTitle(subTitle);
  }

}
