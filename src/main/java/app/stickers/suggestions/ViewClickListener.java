/*
 * Handles clicks for three unrelated screens in one class, chosen by kind. Kind 0 saves the text
 * before the cursor and hides the sticker suggestions. Kind 1 disables the crop screen's submit
 * button, shows its progress dialog, stores new theme data built from the crop rectangle, and
 * hands the cropped and full bitmaps to a background save task. Other kinds toggle voice typing.
 * Target fields read here throw UninitializedPropertyAccessException when still null.
 */
package app.stickers.suggestions;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import com.ixtebex.themes.CustomLorvaTix;
import com.ixtebex.themes.custom.LorvaTixCropActivity;
import app.keyboard.core.BackgroundExecutor;
import app.ui.binding.CropImageLayoutBinding;
import lorvatix.BitmapSaveTask;
import java.io.File;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.voice2.VoiceTypingController;

/** Click listener shared by several screens; {@code kind} selects the action run on {@code target}. */
public final class ViewClickListener implements View.OnClickListener {
  /**
   * 0 expands the suggestions of a StickerSuggestionsView, 1 saves the crop of a
   * LorvaTixCropActivity, and any other value toggles a VoiceTypingController. The target must
   * match that type or the cast throws.
   */
  public final int kind;
  public final Object target;

  public ViewClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          StickerSuggestionsController vm = ((StickerSuggestionsView) target).vm;
          if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
          }
          // The text before the selection is stored as pendingQuery before hiding;
          // StickerStateHandler clears it once a successful result is applied. hide(true) then
          // runs, followed by onHidden(true).
          vm.pendingQuery = vm.stickerSource.inputState.composer.inputBeforeSelection.toString();
          vm.hide(true);
          vm.currentState.onHidden(true);
          return;
        }
      case 1:
        {
          LorvaTixCropActivity activity = (LorvaTixCropActivity) target;
          CropImageLayoutBinding binding = activity.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Disabling submit first stops repeat taps from queuing a second save; nothing in this
          // method enables it again.
          binding.submitButton.setEnabled(false);
          CropImageLayoutBinding binding1 = activity.binding;
          if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Two bitmap-file pairs are built: the cropped region goes with croped.jpg and the whole
          // source bitmap with full.jpg, both fixed names in the app cache directory.
          Bitmap croppedImage = binding1.cropImageView.getCroppedImage();
          File cacheDir = activity.getCacheDir();
          File croppedFile = new File(cacheDir, "croped.jpg");
          Pair croppedPair = new Pair<>(croppedImage, croppedFile);
          Bitmap scaledBitmap = activity.sourceBitmap;
          if (scaledBitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScaledBitmap");
            throw null;
          }
          File cacheDir1 = activity.getCacheDir();
          File fullFile = new File(cacheDir1, "full.jpg");
          Pair[] pairs = {croppedPair, new Pair<>(scaledBitmap, fullFile)};
          Dialog progressDialog = activity.progressDialog;
          if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
          }
          // The dialog is shown only when it is not already showing.
          if (!progressDialog.isShowing()) {
            Dialog progressDialog1 = activity.progressDialog;
            if (progressDialog1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
              throw null;
            }
            progressDialog1.show();
          }
          CustomLorvaTix customTheme = activity.themeData;
          int styleIndex;
          String name;
          float dimAmount;
          // Existing theme data supplies themeId, alpha and blurRadius; without it, the values are
          // an empty id, alpha 0.5 and blur radius 0.
          if (customTheme != null) {
            name = customTheme.themeId;
            dimAmount = customTheme.alpha;
            styleIndex = customTheme.blurRadius;
          } else {
            dimAmount = 0.5F;
            name = "";
            styleIndex = 0;
          }
          CropImageLayoutBinding binding2 = activity.binding;
          if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Each edge comes from a separate getCropRect call; for a rectangle from (10, 20) to
          // (310, 420), the new theme data gets left 10, top 20, right 310 and bottom 420.
          int left = binding2.cropImageView.getCropRect().left;
          CropImageLayoutBinding binding3 = activity.binding;
          if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          int top = binding3.cropImageView.getCropRect().top;
          CropImageLayoutBinding binding4 = activity.binding;
          if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          int right = binding4.cropImageView.getCropRect().right;
          CropImageLayoutBinding binding5 = activity.binding;
          if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          int bottom = binding5.cropImageView.getCropRect().bottom;
          // themeData is replaced before the save is queued, carrying over the earlier id, alpha
          // and blur radius along with the new crop edges.
          activity.themeData = new CustomLorvaTix(name, left, top, right, bottom, dimAmount, -1, styleIndex);
          // Saving runs on the IO executor, so the click handler returns at once; BitmapSaveTask
          // gets both pairs, kind 1 and the activity.
          BackgroundExecutor.IO_RUNNER.execute(new BitmapSaveTask(pairs, 1, activity));
          return;
        }
      default:
        ((VoiceTypingController) target).toggle();
        return;
    }
  }
}
