/*
 * When the skin-tone popup window is dismissed, tells the dialog manager to dismiss
 * EmojiSkinToneDialog as well, so its record matches the window.
 */
package emoji.skintone;

import android.widget.PopupWindow;

import app.dialog2.DialogType;

public final class SkinToneDialogDismissListener implements PopupWindow.OnDismissListener {
  public final SkinTonePopup host;

  public SkinToneDialogDismissListener(SkinTonePopup host) {
    this.host = host;
  }

  @Override
  public final void onDismiss() {
    host.activity.dialogManager.dismiss(DialogType.EmojiSkinToneDialog);
  }
}
