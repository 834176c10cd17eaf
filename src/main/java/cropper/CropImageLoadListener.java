package cropper;

import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import app.cropper.CropScreenDeps;
import app.stickers.actions.CropStickerModel;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Runs when the crop screen's image has loaded: a failed load cancels the crop with the model as
 * it was; otherwise the saved crop rectangle (if any) is put back and the crop screen is shown.
 */
public final class CropImageLoadListener implements CropImageView.OnSetImageUriCompleteListener {
    public final CropScreenDeps deps;
    public final CropStickerModel model;

    public CropImageLoadListener(CropScreenDeps deps, CropStickerModel model) {
        this.deps = deps;
        this.model = model;
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            deps.views.root.setVisibility(View.GONE);
            deps.onCancel.invoke(model);
            return;
        }
        CropStickerModel.CropRect saved = model.cropRect;
        if (saved != null) {
            view.setCropRect(new Rect(saved.left, saved.top, saved.right, saved.bottom));
        }
        deps.views.root.setVisibility(View.VISIBLE);
    }
}
