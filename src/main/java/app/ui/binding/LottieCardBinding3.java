/*
 * Holds a card layout's eleven child views under a ConstraintLayout root: a baseline View, an
 * inner ConstraintLayout, a CardView, an enter image button, a buttons LinearLayout, a Lottie send
 * animation, a check image and four plain Views, which are three walls and a divider. The
 * constructor only stores what it receives, and getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding3 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View baseline;

  @NonNull public final ConstraintLayout card;

  @NonNull public final CardView cardView;

  @NonNull public final AppCompatImageView btnEnter;

  @NonNull public final LinearLayout containerButtons;

  @NonNull public final LottieAnimationView animSend;

  @NonNull public final AppCompatImageView check1;

  @NonNull public final View leftWall;

  @NonNull public final View rightWall;

  @NonNull public final View topWall;

  @NonNull public final View viewDivider2;

  /**
   * Five parameters are plain View: baseline, the three walls and the divider. Passing them in
   * another order still compiles, so the argument order must match the declaration.
   */
  public LottieCardBinding3(@NonNull ConstraintLayout rootView, @NonNull View baseline,
      @NonNull ConstraintLayout card, @NonNull CardView cardView,
      @NonNull AppCompatImageView btnEnter, @NonNull LinearLayout containerButtons,
      @NonNull LottieAnimationView animSend, @NonNull AppCompatImageView check1,
      @NonNull View leftWall, @NonNull View rightWall,
      @NonNull View topWall, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.card = card;
    this.cardView = cardView;
    this.btnEnter = btnEnter;
    this.containerButtons = containerButtons;
    this.animSend = animSend;
    this.check1 = check1;
    this.leftWall = leftWall;
    this.rightWall = rightWall;
    this.topWall = topWall;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
