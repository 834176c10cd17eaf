package burhanrashid52.photoeditor;

import android.graphics.Bitmap;

/** Receives the bitmap that the filter view reads back on its next frame. */
public interface OnSaveBitmap {
    void onBitmapReady(Bitmap bitmap);
}
