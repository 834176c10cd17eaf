package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import core.UnitValue;
import functions.ActionCallback;
import functions.Transformer;

 /**
  * Click callback that hands the captured layout to the action.
  */
 public final class LayoutSelectAction implements ActionCallback {
  public final Transformer action;
  public final InputLayoutItem layout;

  public LayoutSelectAction(Transformer action, InputLayoutItem layout) {
    this.action = action;
     this.layout = layout;
  }

   @Override
   public final Object invoke() {
      this.action.invoke(this.layout);
     return UnitValue.INSTANCE;
  }
}
