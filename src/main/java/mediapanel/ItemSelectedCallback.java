/*
 * Handles a selection from a list of StickerData: it shows the item in the preview, stores it as
 * the controller's pending status and records its position. SwitchClickListener type 0 later
 * downloads that pending status, and NavigationClickListener type 0 steps forward from the stored
 * index.
 */
package mediapanel;

import kotlin.Unit;
import model.StickerData;
import kotlin.jvm.functions.Function2;
import app.whatsapp.status.WhatsAppStatusController;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectedCallback implements Function2 {
  public final ThemePreviewView owner;

  public ItemSelectedCallback(ThemePreviewView themePreviewView) {
    this.owner = themePreviewView;
  }

  @Override
  public final Object invoke(Object selected, Object position) {
    StickerData stickerData = (StickerData) selected;
    int intValue = ((Integer) position).intValue();
    ThemePreviewView themePreviewView = this.owner;
    // bindItem runs before the controller check, so if the controller is unset the preview already
    // shows the item when the exception is thrown.
    themePreviewView.bindItem(stickerData);
    WhatsAppStatusController whatsAppStatusController = themePreviewView.controller;
    if (whatsAppStatusController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
      throw null;
    }
    whatsAppStatusController.pendingStatuses = stickerData;
    themePreviewView.selectedIndex = intValue;
    return Unit.INSTANCE;
  }
}
