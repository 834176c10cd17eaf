/*
 * When invoked, passes the fixed arguments -25, -1, -1, 0 to onRectChanged on the controller's
 * ImeService and returns Unit.INSTANCE.
 */
package solnonor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TooltipShowAction implements Function0 {

  public final SolnoNorTooltipController controller;

  public TooltipShowAction(SolnoNorTooltipController controller) {
    this.controller = controller;
  }

  @Override
  public final Object invoke() {
    controller.imeService.onRectChanged(-25, -1, -1, 0);
    return Unit.INSTANCE;
  }
}
