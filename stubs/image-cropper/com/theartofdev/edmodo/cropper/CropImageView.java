// Stand-in for com.theartofdev.edmodo:android-image-cropper (CropImageView), which no registry serves.
// It shows the image and keeps a crop rectangle in image coordinates; getCroppedImage cuts that part
// out of the bitmap. There is no touch overlay.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private Bitmap bitmap;
    private Rect cropRect;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean showCropOverlay = true;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        // A new image's crop rectangle covers all of it here. The library starts with a window
        // inset by its padding ratio.
        this.cropRect = bm == null ? null : new Rect(0, 0, bm.getWidth(), bm.getHeight());
    }

    /** Loads the image on the next main-loop turn, then reports to the listener. */
    public void setImageUriAsync(Uri uri) {
        // Decodes on the main thread with no downsampling or EXIF rotation. The library decodes in
        // a background task.
        post(() -> {
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap decoded = BitmapFactory.decodeStream(in);
                if (decoded == null) {
                    throw new IllegalArgumentException("Cannot decode " + uri);
                }
                setImageBitmap(decoded);
            } catch (Exception e) {
                error = e;
            }
            if (onSetImageUriCompleteListener != null) {
                onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, error);
            }
        });
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.onSetImageUriCompleteListener = listener;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        // Only stored here: this stub draws no overlay.
        this.showCropOverlay = showCropOverlay;
    }

    /** The rectangle is clipped to the image. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            this.cropRect = rect;
            return;
        }
        Rect clipped = new Rect(rect);
        if (!clipped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            clipped.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        this.cropRect = clipped;
    }

    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** No rotation is applied, so this is the crop rectangle itself. */
    public Rect getRotatedCropRect() {
        return getCropRect();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }
}
