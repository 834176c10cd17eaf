package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollableFormLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button submitButton;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final NestedScrollView scrollView;

  public final TextView thirdTextView;

  /**
   * scrollView is the second argument but the fourth field. The three TextViews share a type, so a
   * positional mix-up compiles silently.
   */
  public ScrollableFormLayoutBinding(
      LinearLayout rootView,
      Button submitButton,
      NestedScrollView scrollView,
      TextView firstTextView,
      TextView secondTextView,
      TextView thirdTextView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.scrollView = scrollView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
