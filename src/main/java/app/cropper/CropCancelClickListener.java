/*
 * Cancels the crop screen: on click it copies the stored model through its builder with no
 * changes, hides the screen's root view and passes the copy to the onCancel callback from
 * CropScreenDeps.
 */
package app.cropper;

import android.view.View;

import app.stickers.actions.CropStickerModel;

public final class CropCancelClickListener
  implements View.OnClickListener
{
  public final CropStickerModel cancelModel;
  public final CropScreenDeps deps;
  
  public CropCancelClickListener(CropScreenDeps paramCropScreenDeps, CropStickerModel paramCropStickerModel)
  {
    this.cancelModel = paramCropStickerModel;
    this.deps = paramCropScreenDeps;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    CropStickerModel localCropStickerModel = new CropStickerModel.CropStickerModelBuilder(this.cancelModel).build();
    CropScreenDeps localCropScreenDeps = this.deps;
    // Setting visibility to 8 (View.GONE) hides the screen before the callback runs.
    localCropScreenDeps.views.root.setVisibility(8);
    localCropScreenDeps.onCancel.invoke(localCropStickerModel);
  }
}
