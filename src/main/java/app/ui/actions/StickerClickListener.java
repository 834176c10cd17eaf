/*
 * Click listener whose kind picks one of two actions. Kind 0 cancels a coroutine Job and clears
 * the activity's progress state, and any other value turns the current text sticker into an
 * instant sticker. data and view must hold the types their kind expects. For stickers, the canvas
 * bitmap is saved as WebP and the saved file is shown in the preview controller, with a timestamp
 * taken from the file name.
 */
package app.ui.actions;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.textsticker.InstantStickerFile;
import app.textsticker.TextStickerFiles;

import kotlin.collections.CollectionsKt;

import com.ixtebex.R;
import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController;
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController.PreviewState.TextStickerState;

import kotlinx.coroutines.Job;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import ixvolor.IxvoLor;

import kotlin.text.StringsKt;

public final class StickerClickListener implements View.OnClickListener {

  public final int kind;

  public final Object data;
  public final KeyEvent.Callback view;

  public StickerClickListener(Object data, KeyEvent.Callback view, int kind) {
    this.kind = kind;
    this.data = data;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        {
          Job job = (Job) data;
          QuickWebViewActivity activity = (QuickWebViewActivity) view;
          // The job is cancelled before the progress state is cleared.
          job.cancel(null);
          activity.setProgressState(false, false);
          break;
        }
      default:
        {
          TextStickerPreviewController controller = (TextStickerPreviewController) data;
          TextStickerCanvas canvas = (TextStickerCanvas) view;
          Bitmap bitmap = canvas.bitmap;
          // The canvas must have a bitmap before the click; without one, the helper throws
          // UninitializedPropertyAccessException.
          if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
            throw null;
          }
          controller.getClass();
          TextStickerState state =
              controller.state instanceof TextStickerState
                  ? (TextStickerState) controller.state
                  : null;
          // Nothing happens unless the controller holds text sticker state.
          if (state == null) {
            break;
          }
          String str = state.text;
          // Blank text shows an error and stops before any analytics event is sent or any file is
          // saved.
          if (StringsKt.isBlank(str)) {
            IxvoLor.show(R.string.error_empty_text);
            break;
          }
          AnalyticsLogger.logItemEvent(AnalyticsEvent.TEXT_STICKER_PREVIEW_CLICKED, null, str);
          logging.EventLogger.logEvent(AnalyticsEvent.STICKER_SENT_TEXT);
          File textStickerFile =
              TextStickerFiles.saveAsWebp(controller.getKeyboardView(), bitmap);
          // A failed save was already reported and shown.
          if (textStickerFile == null) {
            break;
          }
          // The file name starts with its timestamp
          long timeStamp =
              Long.parseLong(
                  (String)
                      CollectionsKt.first(
                          StringsKt.split(
                              textStickerFile.getName(),
                              new String[] {"."},
                              false,
                              0)));
          controller.show(new InstantStickerFile(textStickerFile, false, timeStamp, false));
          break;
        }
    }
  }
}
