/*
 * Holds the views of a scrolling detail screen: twelve TextViews and five divider Views under a
 * NestedScrollView root. The constructor only stores them, so anyone building one must match each
 * argument to its position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ProfileDetailLayoutBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final View fourthDivider;

  public final View secondDivider;

  public final View firstDivider;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView firstTextView;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final TextView seventhTextView;

  public final TextView eighthTextView;

  public final TextView tenthTextView;

  public final TextView eleventhTextView;

  public final TextView twelfthTextView;

  public final View thirdDivider;

  public final View fifthDivider;

  public final TextView fourthTextView;

  public final TextView ninthTextView;

  /**
   * The five dividers come first, in the order fourth, second, first, third, fifth. The twelve
   * text views follow in the order second, third, first, fifth to eighth, tenth to twelfth,
   * fourth, ninth. This matches neither numeric order nor field order.
   */
  public ProfileDetailLayoutBinding(
      NestedScrollView rootView,
      View fourthDivider,
      View secondDivider,
      View firstDivider,
      View thirdDivider,
      View fifthDivider,
      TextView secondTextView,
      TextView thirdTextView,
      TextView firstTextView,
      TextView fifthTextView,
      TextView sixthTextView,
      TextView seventhTextView,
      TextView eighthTextView,
      TextView tenthTextView,
      TextView eleventhTextView,
      TextView twelfthTextView,
      TextView fourthTextView,
      TextView ninthTextView) {
    this.rootView = rootView;
    this.fourthDivider = fourthDivider;
    this.secondDivider = secondDivider;
    this.firstDivider = firstDivider;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.firstTextView = firstTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirdDivider = thirdDivider;
    this.fifthDivider = fifthDivider;
    this.fourthTextView = fourthTextView;
    this.ninthTextView = ninthTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
