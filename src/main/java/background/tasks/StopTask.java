package background.tasks;

import app.stickers.ui.StickerMenuDialog;

/**
 * End action of a slide-out animation. Kind 1: the sticker sheet (StickerMenuDialog) has slid away,
 * so it is closed: the current item is dropped and the preview controller is reset.
 */
public final class StopTask implements Runnable {
  public final int kind;
  public final Object target;

  public StopTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    StickerMenuDialog dialog = (StickerMenuDialog) target;
    dialog.currentItem = null;
    dialog.animating = false;
    dialog.listener.reset();
  }
}
