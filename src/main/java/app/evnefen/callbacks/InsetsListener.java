/*
 * Receives the window's layout edges and stores them as the activity's windowRect. It passes them
 * to the onboarding panel once one exists, and pads the root and lazy views from that rectangle.
 */
package app.evnefen.callbacks;

import android.graphics.Rect;
import android.view.View;

import app.layout.LayoutListener;

import listeners.AssistantPanel;

public final class InsetsListener implements LayoutListener {
  public final EvneFenSetupActivity activity;

  public InsetsListener(EvneFenSetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLayoutChanged(int left, int top, int right, int bottom) {
    Rect insets = new Rect(left, top, right, bottom);
    this.activity.windowRect = insets;
    AssistantPanel panel = this.activity.viewModel;
    if (panel != null) {
      panel.applyInsets(insets);
    }

    View rootView = this.activity.binding.root;
    // Only the root's top padding changes here; the next call reads getPaddingTop back, so it
    // keeps this new top while setting the bottom.
    rootView.setPadding(rootView.getPaddingLeft(), this.activity.windowRect.top, rootView.getPaddingRight(), rootView.getPaddingBottom());
    rootView = this.activity.binding.root;
    rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), this.activity.windowRect.bottom);
    rootView = this.activity.binding.lazyView;
    rootView.setPadding(this.activity.windowRect.left, this.activity.windowRect.top, this.activity.windowRect.right, this.activity.windowRect.bottom);
  }
}
