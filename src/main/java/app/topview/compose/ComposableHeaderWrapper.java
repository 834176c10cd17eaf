package app.topview.compose;

import du.Unit;

import language.layout.SegmentHelper;

import ru.Function0;
import ru.Function2;

public final class ComposableHeaderWrapper implements Function2 {
  public final Function0 content;
  public final f1.i_2 contentPainter;

  public ComposableHeaderWrapper(Function0 action, f1.i_2 modifier, int flags) {
    content = action;
    contentPainter = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    s0.l_2 composer = (s0.l_2) obj;
    // Renders TopViewContent with the captured action and modifier; the second invoke argument is
    // ignored.
    TopViewContentKt.TopViewContent(content, contentPainter, composer, SegmentHelper.spreadBits(1));
    return Unit.INSTANCE;
  }
}
