/*
 * Settings screen for emoji, number and symbol options that checks its layout for seven required
 * child views, then binds two switches and fills their titles and subtitles with formatted
 * strings. If any required view is missing it reports the first one by resource name and returns,
 * so super.onViewCreated is not called and binding stays null. The binding is dropped in
 * onDestroyView so it does not outlive the view.
 */
package com.ixtebex.settings.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.ixtebex.R;

import errors.ErrorReporter;
import app.ui.binding.TwoSwitchBinding;
import app.settings.HighlightFragment;
import androidx.viewbinding.ViewBindings;

public final class EmojisNumbersSymbolsFragment extends HighlightFragment {

  public EmojisNumbersSymbolsFragment() {
    super(R.layout.fragment_emojis_numbers_symbols);
  }

  /**
   * Non-null only between a successful onViewCreated and onDestroyView.
   */
  public TwoSwitchBinding binding;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // i always holds the id under check, so the report at the end names the first missing view.
    int i = R.id.divider_1;
    NestedScrollView rootView = (NestedScrollView) view;
    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.divider_1)) != null) {
      i = R.id.setting_long_press_for_symbols;
      if (((SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.setting_long_press_for_symbols)) != null) {
        i = R.id.setting_number_row;
        if (((SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.setting_number_row)) != null) {
          i = R.id.settings_suggestions;
          if (((SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.settings_suggestions)) != null) {
            i = R.id.settings_voice;
            if (((SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.settings_voice)) != null) {
              i = R.id.setting_slide_as_search;
              SettingsSwitchItemView settingSlideAsSearch = (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.setting_slide_as_search);
              if (settingSlideAsSearch != null) {
                i = R.id.setting_ring_vibration;
                SettingsSwitchItemView settingRingVibration = (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.setting_ring_vibration);
                if (settingRingVibration != null) {
                  // Only the long-press-for-symbols and suggestions switches are bound; the other
                  // checked views merely have to exist.
                  this.binding =
                      new TwoSwitchBinding(
                          rootView,
                          (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.setting_long_press_for_symbols),
                          (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.settings_suggestions));
                  // Runs only on the success path and after binding is set. The texts below are
                  // formatted at runtime: the symbols title and subtitle take the app name, with
                  // the settings entry label added to the subtitle, and both suggestions texts
                  // take the settings entry label.
                  super.onViewCreated(view, savedInstanceState);
                  {
                    ((SettingsSwitchItemView) binding.firstItem)
                        .setTitle(
                            getString(
                                R.string.settings_long_press_for_symbols,
                                getString(R.string.app_name)));
                  }
                  {
                    ((SettingsSwitchItemView) binding.firstItem)
                        .setSubTitle(
                            getString(
                                R.string.settings_long_press_for_symbols_desc,
                                getString(R.string.app_name),
                                getString(R.string.settings_entry)));
                  }
                  {
                    ((SettingsSwitchItemView) binding.secondItem)
                        .setTitle(getString(R.string.settings_suggestions, getString(R.string.settings_entry)));
                  }
                  {
                    ((SettingsSwitchItemView) binding.secondItem)
                        .setSubTitle(getString(R.string.settings_suggestions_desc, getString(R.string.settings_entry)));
                  }
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached when any required view is null; super.onViewCreated is then skipped.
    ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
