/*
 * Bottom-sheet callback that fades the menu's overlay as the sheet moves and resets the preview
 * controller once the sheet is hidden.
 */
package app.stickers.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.stickers.ui.StickerMenuBinding;

public final class StickerSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final StickerMenuDialog stickerScreen;

  public StickerSheetCallback(StickerMenuDialog stickerScreen) {
    super();
    this.stickerScreen = stickerScreen;
  }

  @Override
  public final void onSlide(View sheet, float slideOffset) {
    StickerMenuBinding binding = stickerScreen.binding;
    // Alpha is the visible part of the sheet over its height: with a 1000 px root, the sheet top
    // at 800 px and a height of 400 px, it gives 200/400 = 0.5.
    float distance = binding.rootView.getHeight() - sheet.getY();
    View overlay = binding.overlayView;
    if (overlay != null) overlay.setAlpha(distance / sheet.getHeight());
  }

  @Override
  public final void onStateChanged(View sheet, int state) {
    if (state == BottomSheetBehavior.STATE_HIDDEN) {
      stickerScreen.listener.reset();
    }
  }
}
