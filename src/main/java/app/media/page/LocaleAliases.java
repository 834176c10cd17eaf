package app.media.page;

import android.animation.Animator;

import kotlin.jvm.internal.Ref;

/**
 * Marks a slide as cancelled, so SlideEndListener, which shares the flag, skips its end callback.
 */
public final class LocaleAliases implements Animator.AnimatorListener {
  public final Ref.BooleanRef sheetState;

  public LocaleAliases(Ref.BooleanRef sheetState) {
    this.sheetState = sheetState;
  }

  @Override
  public final void onAnimationStart(Animator animator) {}

  @Override
  public final void onAnimationCancel(Animator animator) {
    sheetState.element = true;
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {}

  @Override
  public final void onAnimationEnd(Animator animator) {}
}
