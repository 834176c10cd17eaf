/*
 * Wraps TopView.renderContent as a two-argument Compose lambda, taking the Composer from the first
 * argument and passing updateChangedFlags(9) ahead of the composer.
 */
package app.topview.compose;

import androidx.compose.runtime.Composer;

import com.ixtebex.topview.TopView;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TopViewContentComposable implements Function2 {
  public final TopView topView;

  public TopViewContentComposable(TopView topView, int flags) {
    this.topView = topView;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    topView.renderContent(RecomposeScopeImplKt.updateChangedFlags(9), composer);
    return Unit.INSTANCE;
  }
}
