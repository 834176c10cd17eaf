package app.topview.compose;

import kotlin.Unit;

import language.layout.SegmentHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableHeaderWrapper implements Function2 {
  public final Function0 content;
  public final androidx.compose.ui.Modifier contentPainter;

  public ComposableHeaderWrapper(Function0 action, androidx.compose.ui.Modifier modifier, int flags) {
    content = action;
    contentPainter = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    // Renders TopViewContent with the captured action and modifier; the second invoke argument is
    // ignored.
    TopViewContentKt.TopViewContent(content, contentPainter, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
