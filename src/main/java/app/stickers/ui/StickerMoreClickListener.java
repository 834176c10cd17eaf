/*
 * On click, tells the preview controller to cancel any pending send and report an Abort state to
 * this menu.
 */
package app.stickers.ui;

import android.view.View;

public final class StickerMoreClickListener implements View.OnClickListener {
  public final StickerMenuDialog menu;

  public StickerMoreClickListener(StickerMenuDialog menu) {
    this.menu = menu;
  }

  @Override
  public void onClick(View view) {
    StickerMenuDialog menu = this.menu;
    menu.listener.notifySelected(menu);
  }
}
