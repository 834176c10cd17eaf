package app.topview.compose;

import com.ixtebex.topview.TopView;

import du.Unit;

import language.layout.SegmentHelper;

import ru.Function2;

public final class TopViewContentComposable implements Function2 {
  public final TopView topView;

  public TopViewContentComposable(TopView topView, int flags) {
    this.topView = topView;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    s0.l_2 composer = (s0.l_2) obj;
    // Renders topView's content into the composer given as the first argument; the second argument
    // is ignored.
    topView.renderContent(SegmentHelper.spreadBits(9), composer);
    return Unit.INSTANCE;
  }
}
