/*
 * Sets up the crop screen when CropImageView finishes loading an image URI. It switches the crop
 * window to an oval, restores the rectangle stored in the model's boundsRect, shows the root view
 * and then removes itself as the listener.
 */
package app.cropper;

import android.graphics.Rect;

import app.stickers.actions.CropStickerModel;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropErrorFallback
  implements CropImageView.OnSetImageUriCompleteListener
{
  public final CropScreenDeps state;
  public final CropStickerModel cropResult;
  
  public CropErrorFallback(CropScreenDeps paramCropScreenDeps, CropStickerModel paramCropStickerModel)
  {
    this.state = paramCropScreenDeps;
    this.cropResult = paramCropStickerModel;
  }
  
  @Override
  public final void onSetImageUriComplete(CropImageView view, android.net.Uri uri, Exception paramException)
  {
    CropScreenDeps localCropScreenDeps = this.state;
    CropImageView localCropImageView = localCropScreenDeps.views.cropView;
    localCropImageView.setCropShape(CropImageView.CropShape.OVAL);
    CropStickerModel.CropRect localCropRect = this.cropResult.boundsRect;
    localCropImageView.setCropRect(new Rect(localCropRect.left, localCropRect.top, localCropRect.right, localCropRect.bottom));
    localCropScreenDeps.views.root.setVisibility(0);
    // Unregistering makes the setup run once per registration. The exception argument is never
    // read, so the setup also runs when loading failed.
    localCropImageView.setOnSetImageUriCompleteListener(null);
  }
}
