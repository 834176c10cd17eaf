/*
 * Bottom-sheet dialog for picking a handwriting speed on a seek bar with one position per
 * HandwritingSpeed entry. onCreateView checks six child views and builds the binding.
 * onViewCreated then sets the bar's range and position from the stored handwriting_speed
 * preference and shows the matching title. It keeps that title in step with user drags and hands
 * the two buttons and minText to listener classes. The dialog window gets a transparent
 * background.
 */
package com.ixtebex.settings.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.R;
import com.ixtebex.handwriting.HandwritingCanvas;

import app.ui.binding.SeekBarPanelBinding2;
import errors.ErrorReporter;
import app.listeners.ClickDispatcher;
import app.listeners.DialogClickListener;
import app.settings.SettingsBottomSheetDialog;
import androidx.viewbinding.ViewBindings;

public final class HandwritingSpeedDialog extends SettingsBottomSheetDialog {

  public HandwritingSpeedDialog() {
    super(R.layout.fragment_max_suggestion_dialog);
  }

  /**
   * Set in onCreateView once every check passes, cleared in onDestroyView.
   */
  public SeekBarPanelBinding2 binding;

  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {
    int i = R.id.left;
    View view = super.onCreateView(inflater, container, savedInstanceState);
    Button rootView = (Button) ViewBindings.findChildViewById(view, R.id.left);
    if (rootView != null) {
      i = R.id.right;
      Button right = (Button) ViewBindings.findChildViewById(view, R.id.right);
      if (right != null) {
        i = R.id.seekBar;
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
        if (seekBar != null) {
          i = R.id.textMax;
          TextView textMax = (TextView) ViewBindings.findChildViewById(view, R.id.textMax);
          if (textMax != null) {
            i = R.id.textMin;
            TextView textMin = (TextView) ViewBindings.findChildViewById(view, R.id.textMin);
            if (textMin != null) {
              i = R.id.titleView;
              TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleView);
              if (titleView != null) {
                // Views are passed in the order root, left, right, seek bar, textMin, textMax.
                binding =
                    new SeekBarPanelBinding2(
                        (ConstraintLayout) view, rootView, right, seekBar, textMin, textMax);
                return view;
              }
            }
          }
        }
      }
    }
    ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    // A missing view is reported by resource name and the dialog gets no view.
    return null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    {
      // With n entries the bar runs from 0 to n-1, one position per speed.
      binding.volumeSeekBar.setMax(HandwritingCanvas.HandwritingSpeed.getEntries().size() - 1);
    }
    {
      // An unset preference reads as -1 and HandwritingSpeed.from resolves it; the resulting
      // speed's id is used directly as the progress.
      binding
          .volumeSeekBar
          .setProgress(
              HandwritingCanvas.HandwritingSpeed.from(
                      settings.prefs.getInt("handwriting_speed", -1))
                  .getId());
    }
    {
      binding
          .maxText
          .setText(
              HandwritingCanvas.HandwritingSpeed.from(
                      settings.prefs.getInt("handwriting_speed", -1))
                  .getTitle());
    }
    {
      binding
          .volumeSeekBar
          .setOnSeekBarChangeListener(
              new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                  // Only user drags update the label; the setProgress call above does not, which
                  // is why maxText is set explicitly before this. Nothing is saved on change.
                  if (fromUser) {
                    binding
                        .maxText
                        .setText(
                            HandwritingCanvas.HandwritingSpeed.Companion.fromId(i).getTitle());
                  }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
              });
    }
    {
      binding.rightButton.setOnClickListener(new DialogClickListener(1, this));
    }
    {
      binding.leftButton.setOnClickListener(new ClickDispatcher(1, this));
    }
    {
      binding.minText.setOnClickListener(new app.settings.DialogClickListener(0, this));
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window window = dialog.getWindow();
    if (window != null) {
      // With a transparent window background, the window draws nothing of its own around the
      // layout.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return dialog;
  }
}
