/*
 * Gesture settings screen that checks its inflated layout for required views and binds the
 * handwriting-speed item. It shows the stored speed's title as that item's subtitle on every
 * resume, and wires a click handler and an observer of the view model's settings LiveData.
 * onCreateView must succeed first, because onResume and onViewCreated dereference binding.
 */
package com.ixtebex.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.ixtebex.R;
import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.settings.SettingsStore;

import errors.ErrorReporter;
import gesturebindings.GesturesBinding;
import app.clipboard.MultiActionLambda;
import app.listeners.ActionDispatcher;
import app.settings.HighlightFragment;
import androidx.viewbinding.ViewBindings;

public final class GesturesFragment extends HighlightFragment {

  public GesturesFragment() {
    super(R.layout.fragment_gestures);
  }

  public static final int DEFAULT_GESTURE_MODE = 0;

  /**
   * Set in onCreateView and cleared in onDestroyView.
   */
  public GesturesBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // i tracks the id under check so the report below can name the missing view.
    int i = R.id.divider_1;
    View v = super.onCreateView(inflater, container, savedInstanceState);
    NestedScrollView rootView = (NestedScrollView) v;
    if (((LinearLayout) ViewBindings.findChildViewById(v, R.id.divider_1)) != null) {
      i = R.id.setting_long_press_delete_swipe_delete_word;
      if (((SettingsSwitchItemView) ViewBindings.findChildViewById(v, R.id.setting_long_press_delete_swipe_delete_word))
          != null) {
        i = R.id.setting_gesture_allow_mushy_typing;
        if (((SettingsSwitchItemView) ViewBindings.findChildViewById(v, R.id.setting_gesture_allow_mushy_typing)) != null) {
          i = R.id.settings_handwriting_speed;
          SettingsSwitchItemView settingsHandwritingSpeed = (SettingsSwitchItemView) ViewBindings.findChildViewById(v, R.id.settings_handwriting_speed);
          if (settingsHandwritingSpeed != null) {
            i = R.id.setting_gesture_handwriting;
            if (((SettingsSwitchItemView) ViewBindings.findChildViewById(v, R.id.setting_gesture_handwriting)) != null) {
              // Only the root and the handwriting-speed item are kept; the other views merely have
              // to exist.
              binding = new GesturesBinding(rootView, settingsHandwritingSpeed);
              return v;
            }
          }
        }
      }
    }
    ErrorReporter.report("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    // After the report the fragment gets no view.
    return null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onResume() {
    // The subtitle is refreshed on each resume, so a changed handwriting_speed preference shows
    // when this screen returns; an unset value reaches HandwritingSpeed.from as -1.
    super.onResume();
    ((SettingsSwitchItemView) binding.handwritingSpeedItem)
        .setSubTitle(
            HandwritingCanvas.HandwritingSpeed.from(
                    SettingsStore.INSTANCE
                        .prefs
                        .getInt("handwriting_speed", -1))
                .getTitle());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((SettingsSwitchItemView) binding.handwritingSpeedItem)
        .setOnClickListener(new MultiActionLambda(2, this));
    // The observer is tied to the view lifecycle, so it stops along with the view whose binding
    // onDestroyView clears.
    getViewModel()
        .settingsLiveData
        .observe(getViewLifecycleOwner(), new ObserverAdapter(new ActionDispatcher(1, this)));
  }
}
