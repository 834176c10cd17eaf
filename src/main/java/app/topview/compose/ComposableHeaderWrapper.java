/*
 * Adapts TopViewContent to a two-argument Compose lambda: invoke takes the Composer from its first
 * argument, renders TopViewContent with the stored callback and modifier, and returns Unit.
 */
package app.topview.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableHeaderWrapper implements Function2 {
  public final Function0 content;
  public final Modifier contentPainter;

  public ComposableHeaderWrapper(Function0 action, Modifier modifier, int flags) {
    content = action;
    contentPainter = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // The second invoke argument is ignored; the flags passed on are always updateChangedFlags(1).
    TopViewContentKt.TopViewContent(content, contentPainter, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
