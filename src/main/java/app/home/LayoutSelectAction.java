/*
 * A no-argument callback that passes its captured layout item to the stored action, discards that
 * action's result and returns Unit.
 */
package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

 public final class LayoutSelectAction implements Function0 {
  public final Function1 action;
  public final InputLayoutItem layout;

  public LayoutSelectAction(Function1 action, InputLayoutItem layout) {
    this.action = action;
     this.layout = layout;
  }

   @Override
   public final Object invoke() {
      this.action.invoke(this.layout);
     return Unit.INSTANCE;
  }
}
