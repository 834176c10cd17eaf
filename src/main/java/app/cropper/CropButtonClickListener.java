/*
 * Handles clicks for two screens, with kind choosing the branch: kind 0 confirms a sticker crop,
 * and every other kind forwards a theme click to a ThemesFragment. For a crop, the cropped bitmap
 * goes through StickerFileUtils, and the model is rebuilt twice: first with the rotated crop
 * rectangle, then with a new temporary file's URI. A WebpSaveTask then writes the bitmap on the IO
 * executor. When saving finishes, CropResultCallback reads the model from the shared ObjectRef, so
 * the reference must hold the final model by the time that callback runs.
 */
package app.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Ref.ObjectRef;
import app.keyboard.core.BackgroundExecutor;
import app.keyboard.ui2.FeedbackController;
import app.stickers.actions.CropStickerModel;
import app.stickers.custom.StickerFileUtils;
import app.stickers.custom.WebpSaveTask;
import app.themes.picker.ThemesFragment;
import app.ui.binding.ImageCropBinding;

import com.ixtebex.themes.LabeledTheme;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public final class CropButtonClickListener
  implements View.OnClickListener
{
  /**
   * Selects the branch in onClick. Receiver and argument are cast to the types that branch
   * expects, so a mismatched pair fails with ClassCastException on click, not at construction.
   */
  public final int kind;
  public final Object receiver;
  public final Object argument;
  
  public CropButtonClickListener(Object paramObject1, int paramInt, Object paramObject2)
  {
    this.kind = paramInt;
    this.receiver = paramObject1;
    this.argument = paramObject2;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    switch (this.kind)
    {
    case 0: 
    {
      CropScreenDeps localCropScreenDeps = (CropScreenDeps)this.receiver;
      CropStickerModel localCropStickerModel = (CropStickerModel)this.argument;
      Bitmap localCroppedImage = localCropScreenDeps.views.cropView.getCroppedImage();
      // The bitmap handed to the saver is this processed copy, not the raw crop.
      Bitmap localBitmap = StickerFileUtils.circleCrop(StickerFileUtils.squareAndScale(localCroppedImage));
      // The result callback reads the current model through this reference once saving finishes.
      ObjectRef localObjectRef = new ObjectRef();
      CropStickerModel.CropStickerModelBuilder localBuilder = new CropStickerModel.CropStickerModelBuilder(localCropStickerModel);
      ImageCropBinding localImageCropBinding = localCropScreenDeps.views;
      CropImageView localCropImageView = localImageCropBinding.cropView;
      Rect localRect = localCropImageView.getRotatedCropRect();
      localBuilder.cropRect = localRect;
      // The first model is the incoming one with only the crop rectangle replaced.
      localObjectRef.element = localBuilder.build();
      Context localContext = localImageCropBinding.root.getContext();
      CropStickerModel localCurrentModel = (CropStickerModel)localObjectRef.element;
      Rect localRotatedRect = localCropImageView.getRotatedCropRect();
      FeedbackController localFeedback = localCropScreenDeps.feedback;
      CropResultCallback localCallback = new CropResultCallback(localCropScreenDeps, 0, localObjectRef);
      File localFile = StickerFileUtils.createTempStickerFile(localContext);
      // The second model builds on the first and adds the temporary file's URI as output, so both
      // the crop rectangle and the output location are set.
      CropStickerModel.CropStickerModelBuilder localUpdateBuilder = new CropStickerModel.CropStickerModelBuilder(localCurrentModel);
      Uri localUri = Uri.fromFile(localFile);
      localUpdateBuilder.outputUri = localUri;
      localUpdateBuilder.cropRect = localRotatedRect;
      CropStickerModel localUpdatedModel = localUpdateBuilder.build();
      // Feedback fires on the click thread before the save is queued.
      localFeedback.trigger();
      BackgroundExecutor.IO_RUNNER.execute(new WebpSaveTask(localBitmap, localFile, localCallback));
      // The reference switches to the model carrying the output URI only after the task is queued.
      // The callback delivers whichever model the reference holds when it runs.
      localObjectRef.element = localUpdatedModel;
      return;
    }
    // Every kind other than 0 is treated as a theme click.
    default: 
      ((ThemesFragment)this.receiver).onThemeClick((LabeledTheme)this.argument);
      return;
    }
  }
}
