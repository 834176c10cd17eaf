/*
 * Holds a voice input screen's seventeen child views under a root typed only as View, so getRoot
 * returns whatever view was passed and no cast to a layout class happens here. The children are
 * five AppCompatImageViews, one ImageView, two ImageButtons, a Button, two ProgressBars, two
 * ConstraintLayouts, two LinearLayouts, a FrameLayout and a plain inset View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VoiceInputBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull public final AppCompatImageView backIcon;

  @NonNull public final ConstraintLayout bottomContainer;

  @NonNull public final LinearLayout bottomLayout;

  @NonNull public final AppCompatImageView deleteButton;

  @NonNull public final ImageView enterButton;

  /**
   * This is typed as a LinearLayout, not a button widget, so a click listener set on it applies to
   * the whole layout.
   */
  @NonNull public final LinearLayout finishedButton;

  @NonNull public final ProgressBar footerProgressBarPredictions;

  @NonNull public final AppCompatImageView imgClose;

  @NonNull public final ConstraintLayout innerConstraintLayout;

  @NonNull public final View inset;

  @NonNull public final ImageButton keyboardButton;

  /**
   * This is a FrameLayout; the mic image is held separately in micImageView.
   */
  @NonNull public final FrameLayout micButton;

  @NonNull public final AppCompatImageView micImageView;

  @NonNull public final ImageButton moveToKeyboard;

  @NonNull public final Button returnButton;

  @NonNull public final AppCompatImageView sendIcon;

  @NonNull public final ProgressBar sendProgressBarPredictions;

  /**
   * The two ProgressBars share a type, as do the five AppCompatImageViews, so swapping, say,
   * footerProgressBarPredictions with sendProgressBarPredictions still compiles. Arguments must
   * follow the declared alphabetical order.
   */
  public VoiceInputBinding(@NonNull View rootView, @NonNull AppCompatImageView backIcon,
      @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatImageView deleteButton, @NonNull ImageView enterButton,
      @NonNull LinearLayout finishedButton, @NonNull ProgressBar footerProgressBarPredictions,
      @NonNull AppCompatImageView imgClose, @NonNull ConstraintLayout innerConstraintLayout,
      @NonNull View inset, @NonNull ImageButton keyboardButton, @NonNull FrameLayout micButton,
      @NonNull AppCompatImageView micImageView, @NonNull ImageButton moveToKeyboard,
      @NonNull Button returnButton, @NonNull AppCompatImageView sendIcon,
      @NonNull ProgressBar sendProgressBarPredictions) {
    // Every argument is stored as is; the @NonNull marks do not check for null at run time.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bottomContainer = bottomContainer;
    this.bottomLayout = bottomLayout;
    this.deleteButton = deleteButton;
    this.enterButton = enterButton;
    this.finishedButton = finishedButton;
    this.footerProgressBarPredictions = footerProgressBarPredictions;
    this.imgClose = imgClose;
    this.innerConstraintLayout = innerConstraintLayout;
    this.inset = inset;
    this.keyboardButton = keyboardButton;
    this.micButton = micButton;
    this.micImageView = micImageView;
    this.moveToKeyboard = moveToKeyboard;
    this.returnButton = returnButton;
    this.sendIcon = sendIcon;
    this.sendProgressBarPredictions = sendProgressBarPredictions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
