package app.stickers.ui;

import android.view.View;

/**
 * Waits for the sticker preview sheet's first layout, then slides it in once: the sheet needs its
 * measured height for the animation.
 */
public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
  public final StickerMenuDialog presenter;

  public PreviewLayoutListener(StickerMenuDialog presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    v.removeOnLayoutChangeListener(this);
    StickerMenuDialog.animateIn(presenter);
  }
}
