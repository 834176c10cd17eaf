/*
 * Click listener whose kind picks one of three actions on the object held in data. Kind 0 cancels
 * the activity's active download, 1 reopens the current custom sticker in the preview controller,
 * and any other value resets the sound-level dialog. data must have the type its kind expects, or
 * the cast throws ClassCastException.
 */
package app.ui.actions;

import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;

import app.feedback.KeyFeedbackPlayer;
import app.stickers.custom.CustomStickerFile;
import app.ui.binding.SeekBarPanelBinding2;

import com.ixtebex.R;
import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.ixtebex.settings.ui.SoundLevelDialog;
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController;
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController.PreviewState.CustomStickerState;

/** Click listener that performs one of several actions, chosen by {@code kind}. */
public final class MultiActionClickListener implements View.OnClickListener {

  public final int kind;
  public final Object data;

  public MultiActionClickListener(int kind, Object data) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        {
          QuickWebViewActivity quickWebViewActivity = (QuickWebViewActivity) data;
          QuickWebViewActivity.ActiveDownload activeDownload = quickWebViewActivity.activeDownload;
          // The download is removed from DownloadManager only when both it and the manager exist,
          // but the field and the progress state are cleared in either case.
          if (activeDownload != null) {
            DownloadManager downloadManager = quickWebViewActivity.downloadManager;
            if (downloadManager != null) {
              downloadManager.remove(activeDownload.downloadId);
            }
          }
          quickWebViewActivity.activeDownload = null;
          quickWebViewActivity.setProgressState(false, false);
          break;
        }
      case 1:
        {
          TextStickerPreviewController controller = (TextStickerPreviewController) data;
          CustomStickerState customStickerState =
              controller.state instanceof CustomStickerState
                  ? (CustomStickerState) controller.state
                  : null;
          // Does nothing when the controller is not showing a custom sticker.
          if (customStickerState == null) {
            break;
          }
          String absolutePath = customStickerState.file.getAbsolutePath();
          // This getClass call, and those below, throws NullPointerException on a null value
          // before that value is used.
          absolutePath.getClass();
          controller.show(
              new CustomStickerFile(absolutePath, "instant-stickers", 0L, false, null, null, 20));
          break;
        }
      default:
        {
          // Moves the volume bar back to 50, restores the label text from resources, then plays a
          // key sound through KeyFeedbackPlayer.
          SoundLevelDialog dialog = (SoundLevelDialog) data;
          dialog.binding.getClass();
          dialog.binding.volumeSeekBar.setProgress(50);
          SeekBarPanelBinding2 seekbarPanelBinding3 = dialog.binding;
          seekbarPanelBinding3.getClass();
          TextView maxText = seekbarPanelBinding3.maxText;
          String string = dialog.requireContext().getString(R.string.change_sound_level);
          string.getClass();
          maxText.setText(string);
          KeyFeedbackPlayer.INSTANCE.playKeySound(97, 50.0F);
          break;
        }
    }
  }
}
