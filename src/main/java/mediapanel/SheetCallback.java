/*
 * Bottom-sheet callback for the theme preview. While the sheet slides, it fades an overlay
 * according to how much of the sheet is on screen. When the sheet is hidden, it empties the
 * sticker list and dismisses the status saver.
 */
package mediapanel;

import android.view.View;

import ui.stickers.StickerPackAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.ui.binding.CoordinatorScreenBinding;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import app.whatsapp.status.WhatsAppStatusController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final ThemePreviewView previewView;

  public SheetCallback(ThemePreviewView themePreviewView) {
    this.previewView = themePreviewView;
  }

  @Override
  public final void onSlide(View view, float slideOffset) {
    CoordinatorScreenBinding coordinatorScreenBinding = previewView.binding;
    // This is the fraction of the sheet above the root's bottom edge: a 2000 px root with a 1000
    // px sheet whose top is at y 1400 gives 0.6. The alpha is clamped to 0 to 0.8, so a fully open
    // sheet stops at 0.8.
    float height = ((float) coordinatorScreenBinding.root.getHeight() - view.getY()) / (float) view.getHeight();
    coordinatorScreenBinding.overlayView.setAlpha(RangesKt.coerceIn(height, 0.0f, 0.8f));
    return;
  }

  @Override
  public final void onStateChanged(View view, int i) {
    // 5: the sheet has been hidden
    if (i == 5) {
      ThemePreviewView owner = this.previewView;
      StickerPackAdapter stickerPackAdapter = owner.adapter;
      // The adapter is cleared before the controller is checked, so an unset controller still
      // leaves the list emptied when the exception is thrown.
      if (stickerPackAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      ArrayList items = stickerPackAdapter.items;
      items.clear();
      items.addAll(EmptyList.INSTANCE);
      stickerPackAdapter.isLoading = false;
      stickerPackAdapter.notifyDataSetChanged();

      WhatsAppStatusController whatsAppStatusController = owner.controller;
      if (whatsAppStatusController == null) {
         Intrinsics.throwUninitializedPropertyAccessException("controller");
         throw null;
      }
      whatsAppStatusController.dismissStatusSaver(false);
    }
  }
}
