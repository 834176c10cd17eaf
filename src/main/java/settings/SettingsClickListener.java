package settings;

import android.view.View;

import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickersScreen;

/**
 * Click listener of the sticker screen's "more" icon (kind 1, target the StickersScreen): leaves the
 * keyboard for the app's home screen at its settings tab (ImeService.openScreen 2).
 */
public final class SettingsClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public SettingsClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    StickerPanel panel = ((StickersScreen) target).stickerScreenViewModel;
    panel.keyboardService.openScreen(2, 0);
  }
}
