/*
 * Holds a LinearLayoutCompat root with four TextViews, three nested LinearLayoutCompat containers,
 * a FrameLayout and a loading ProgressBar. All of them are passed ready-made to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ProgressListLayoutBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView messageView;

  public final TextView thirdTextView;

  public final LinearLayoutCompat firstContainer;

  public final LinearLayoutCompat secondContainer;

  public final FrameLayout frameContainer;

  public final LinearLayoutCompat thirdContainer;

  public final ProgressBar loadingBar;

  /**
   * thirdTextView is the last parameter, after loadingBar, though its field sits with the other
   * text views. The containers and the frame come between messageView and loadingBar.
   */
  public ProgressListLayoutBinding(
      LinearLayoutCompat rootView,
      TextView firstTextView,
      TextView secondTextView,
      TextView messageView,
      LinearLayoutCompat firstContainer,
      LinearLayoutCompat secondContainer,
      FrameLayout frameContainer,
      LinearLayoutCompat thirdContainer,
      ProgressBar loadingBar,
      TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.messageView = messageView;
    this.thirdTextView = thirdTextView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.frameContainer = frameContainer;
    this.thirdContainer = thirdContainer;
    this.loadingBar = loadingBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
