/*
 * Runnable that calls hide on its FieldTooltipController; hide itself removes this runnable from
 * the controller's handler.
 */
package app.cylero.ui;

public final class HideTooltipRunnable implements Runnable {

  public final FieldTooltipController controller;

  public HideTooltipRunnable(
          FieldTooltipController fieldTooltipController) {
    this.controller = fieldTooltipController;
  }

  @Override
  public final void run() {
    this.controller.hide();
  }
}
