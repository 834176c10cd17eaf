/*
 * Bundles what the crop listeners share: the view binding whose root they show and hide, the
 * feedback trigger, and the callbacks for a finished crop and a cancelled one. The references are
 * final and set once in the constructor.
 */
package app.cropper;

import app.keyboard.ui2.FeedbackController;
import app.stickers.actions.CropCallback;
import app.stickers.actions.CropCompleteCallback;
import app.ui.binding.ImageCropBinding;

public final class CropScreenDeps
{
  public final CropCallback onCancel;
  public final CropCompleteCallback onResult;
  public final FeedbackController feedback;
  public final ImageCropBinding views;
  
  public CropScreenDeps(ImageCropBinding paramImageCropBinding, FeedbackController paramFeedbackController, CropCompleteCallback paramCropCompleteCallback, CropCallback paramCropCallback)
  {
    this.views = paramImageCropBinding;
    this.feedback = paramFeedbackController;
    this.onResult = paramCropCompleteCallback;
    this.onCancel = paramCropCallback;
  }
}
