/*
 * A callback that makes the top view visible through its controller each time it is invoked,
 * returning Unit.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TopViewShowAction implements Function0 {
  public final TopViewController controller;

  public TopViewShowAction(TopViewController topViewController) {
    controller = topViewController;
  }

  @Override
  public final Object invoke() {
    controller.setTopViewVisible(true);
    return Unit.INSTANCE;
  }
}
