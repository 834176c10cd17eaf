/*
 * Captures the editor's composed view as a sticker image and finishes the custom-sticker flow. One
 * AsyncTask splits the work by thread: onPreExecute hides editing decorations, takes the view's
 * drawing cache and crops it to the non-transparent area into the task's field a. doInBackground
 * pads that crop to a square, scales it to 512x512 and writes it to the constructor's path.
 * onPostExecute resets the editor and, on success, copies the holder's file into app storage and
 * closes the preview activity. Method a must be called on the UI thread, as AsyncTask.execute
 * requires.
 */
package ja.burhanrashid52.photoeditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import editortools.BrushDrawingController;
import editortools.PhotoSaveOptions;

import preferences.PreferenceUtils;

import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerAddedToastActivity;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.stickers.actions.ActivityFileHolder;
import app.stickers.actions.CropStickerModel;
import app.stickers.custom.StickerFileUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    /**
     * Editor whose view is captured in onPreExecute and whose views and strokes are reset in
     * onPostExecute.
     */
    public final burhanrashid52.photoeditor.PhotoEditor c;
    /**
     * Path of the file that doInBackground writes the 512x512 image to.
     */
    public final String a;
    /**
     * Supplies the preview activity and the file that becomes the sticker model's output URI and
     * the copy source.
     */
    public final ActivityFileHolder b_4;

    public d_2(burhanrashid52.photoeditor.PhotoEditor photoEditor, PhotoSaveOptions photoSaveOptions, String path, ActivityFileHolder activityFileHolder) {
        this.c = photoEditor;
        this.a = path;
        this.b_4 = activityFileHolder;
    }

    /**
     * Starts the three-stage task; onPreExecute and onPostExecute run on the UI thread and
     * doInBackground runs between them on a worker thread.
     */
    public final void a(final Bitmap bitmap) {
        new AsyncTask() {
            // Cropped capture, written by onPreExecute and read by doInBackground; AsyncTask runs
            // those two in that order.
            public Bitmap a;

            // Returns the save exception, or null on success, and onPostExecute receives that
            // value as its argument.
            @Override
            @SuppressLint("MissingPermission")
            public final Object doInBackground(Object[] objArr) {
                String[] strArr = (String[]) objArr;
                File file = new File(d_2.this.a);
                Bitmap resultBitmap = this.a;
                int width = resultBitmap.getWidth();
                int height = resultBitmap.getHeight();
                // Center the image on a square canvas, then scale it to 512x512
                int max = Math.max(height, width);
                Bitmap createBitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
                // For a 20x10 crop, max is 20, so the image is drawn at (0, 5) on a 20x20
                // transparent canvas; integer division drops half a pixel when the difference is
                // odd.
                new Canvas(createBitmap).drawBitmap(resultBitmap, (max - width) / 2, (max - height) / 2, null);
                // Padding to a square first means the 512x512 scale keeps the aspect ratio; filter
                // false uses nearest-neighbour sampling.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, 512, 512, false);
                try {
                    burhanrashid52.photoeditor.PhotoEditor.saveBitmap(createScaledBitmap, file);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.d("PhotoEditor", "Failed to save File");
                    // Returning the exception instead of throwing lets onPostExecute pick the
                    // failure branch.
                    return exception;
                }
                Log.d("PhotoEditor", "Filed Saved Successfully");
                return null;
            }

            // A null argument means the file was written.
            @Override
            public final void onPostExecute(Object obj) {
                Exception exc = (Exception) obj;
                super.onPostExecute(exc);
                ActivityFileHolder stickerState2 = d_2.this.b_4;
                burhanrashid52.photoeditor.PhotoEditor photoEditor = d_2.this.c;
                if (exc == null) {
                    // Turns off the cache that onPreExecute enabled for the capture.
                    photoEditor.photoEditorView.setDrawingCacheEnabled(false);
                    ViewGroup photoEditorView = photoEditor.photoEditorView;
                    BrushDrawingController brushDrawingController = photoEditor.brushController;
                    ArrayList arrayList = photoEditor.addedViews;
                    // Detaches every view the editor recorded as added; the brush controller is
                    // added back if it was among them, so the drawing surface stays in the layout
                    // while its contents are wiped below.
                    for (int i = 0; i < arrayList.size(); i++) {
                        photoEditorView.removeView((View) arrayList.get(i));
                    }
                    if (arrayList.contains(brushDrawingController)) {
                        photoEditorView.addView(brushDrawingController);
                    }
                    arrayList.clear();
                    // Both view lists end empty, matching the emptied layout.
                    photoEditor.removedViews.clear();
                    if (brushDrawingController != null) {
                        brushDrawingController.strokes.clear();
                        brushDrawingController.removedStrokes.clear();
                        Canvas canvas = brushDrawingController.drawCanvas;
                        if (canvas != null) {
                            // Color 0 with CLEAR mode sets every pixel of the drawing canvas to
                            // transparent, erasing what is already drawn as well as the stroke
                            // lists.
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        }
                        brushDrawingController.invalidate();
                        // The linked view is invalidated too so it redraws after the wipe.
                        View view = brushDrawingController.linkedView;
                        if (view != null) {
                            view.invalidate();
                        }
                    }
                    // getClass here only forces a NullPointerException if the save path is null.
                    d_2.this.a.getClass();
                    CustomStickerPreviewActivity activity = stickerState2.activity;
                    File inputFile = stickerState2.file;
                    CropStickerModel cropStickerModel = activity.customStickerModel;
                    if (cropStickerModel != null) {
                        // The model is rebuilt from the current one with the holder's file as its
                        // output URI.
                        CropStickerModel.CropStickerModelBuilder newBuilder = new CropStickerModel.CropStickerModelBuilder(cropStickerModel);
                        newBuilder.outputUri = Uri.fromFile(inputFile);
                        activity.customStickerModel = newBuilder.build();
                        CropStickerModel cropStickerModel2 = activity.customStickerModel;
                        if (cropStickerModel2 != null) {
                            Uri outputUri = cropStickerModel2.getOutputUri();
                            outputUri.getClass();
                            // The copy source is the output URI's path, so it is the holder's file
                            // set just above.
                            File source = new File(outputUri.getPath());
                            File filesDir = activity.getFilesDir();
                            File directory = new File(filesDir, "custom_stickers");
                            if (!directory.exists()) {
                                directory.mkdirs();
                            }
                            // Naming by the current time in milliseconds gives a name such as
                            // 12345.webp inside custom_stickers, which is created first if
                            // missing.
                            File destination = new File(directory, System.currentTimeMillis() + ".webp");
                            // On a successful copy: publish the new URI, make the custom category
                            // the one opened next, record the update time, then show the
                            // confirmation activity and close this one.
                            if (MediaShareHelper.copyFile(source, destination)) {
                                Uri finalUri = Uri.fromFile(destination);
                                StickerFileUtils.pendingName = finalUri.toString();
                                SettingsStore settingsStore = SettingsStore.INSTANCE;
                                settingsStore.prefs.edit().putString("last_open_sticker_category_id", "custom").apply();
                                StickerFileUtils.lastUpdateTime = System.currentTimeMillis();
                                activity.hideLoadingView();
                                activity.startActivity(new Intent(activity, CustomStickerAddedToastActivity.class));
                                activity.finish();
                                // finish only schedules the activity's end, so the usage flag and
                                // analytics event are still recorded here.
                                PreferenceUtils.putBoolean(settingsStore.prefs, "custom_sticker_usage", true);
                                AnalyticsLogger.log(AnalyticsEvent.CUSTOM_STICKER_SAVED);
                                return;
                            }
                            // If the copy fails, a short toast is shown and the activity closes
                            // anyway.
                            Toast.makeText(activity, "Failed to save sticker", 0).show();
                            activity.finish();
                            return;
                        }
                        // Reached only when the rebuilt model is null; Intrinsics throws, so throw
                        // null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("customStickerModel");
                        throw null;
                    }
                    // A missing model before the rebuild also throws, after the editor has already
                    // been cleared.
                    Intrinsics.throwUninitializedPropertyAccessException("customStickerModel");
                    throw null;
                }
                // On failure the loading view is hidden and a toast is shown. The editor views,
                // strokes and activity are left as they are.
                int state = CustomStickerPreviewActivity.STATE_IDLE;
                stickerState2.activity.hideLoadingView();
                Toast.makeText(stickerState2.activity, "Failed to save sticker", 0).show();
            }

            // Runs before doInBackground, so the capture shows the view as it is at this moment.
            @Override
            public final void onPreExecute() {
                super.onPreExecute();
                burhanrashid52.photoeditor.PhotoEditor photoEditor = d_2.this.c;
                ViewGroup parentView = photoEditor.photoEditorView;
                // Each child's framing background and four overlay images are removed (visibility
                // 8 is GONE) so they are left out of the capture; children without those IDs are
                // skipped by the null checks.
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    View childAt = parentView.getChildAt(i);
                    FrameLayout frameLayout = (FrameLayout) childAt.findViewById(2131427971);
                    if (frameLayout != null) {
                        frameLayout.setBackgroundResource(0);
                    }
                    ImageView imageView = (ImageView) childAt.findViewById(2131428081);
                    if (imageView != null) {
                        imageView.setVisibility(8);
                    }
                    ImageView imageView2 = (ImageView) childAt.findViewById(2131428082);
                    if (imageView2 != null) {
                        imageView2.setVisibility(8);
                    }
                    ImageView imageView3 = (ImageView) childAt.findViewById(2131428085);
                    if (imageView3 != null) {
                        imageView3.setVisibility(8);
                    }
                    ImageView imageView4 = (ImageView) childAt.findViewById(2131428084);
                    if (imageView4 != null) {
                        imageView4.setVisibility(8);
                    }
                }
                View parentView2 = photoEditor.photoEditorView;
                if (parentView2 != null) {
                    parentView2.setDrawingCacheEnabled(true);
                    // pixels is filled row by row with stride equal to the width, so pixel (x, y)
                    // is at index width * y + x.
                    Bitmap bitmap = parentView2.getDrawingCache();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // Trim transparent borders: find the outermost non-transparent columns and rows
                    int left;
                    // A pixel counts as empty only when its whole ARGB value is 0; left stops at
                    // the first column holding any other value.
                    for (left = 0; left < bitmap.getWidth(); left++) {
                        boolean found = false;
                        int y = 0;
                        while (true) {
                            if (y >= bitmap.getHeight()) {
                                break;
                            } else if (pixels[(bitmap.getWidth() * y) + left] != 0) {
                                found = true;
                                break;
                            } else {
                                y++;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                    // An all-empty capture leaves left at the width; resetting it to 0, with top
                    // then staying 0 and width and height keeping full size, crops nothing.
                    if (left >= bitmap.getWidth()) {
                        left = 0;
                    }
                    int top = 0;
                    topSearch:
                    for (int row = 0; row < bitmap.getHeight(); row++) {
                        for (int column = left; column < bitmap.getWidth(); column++) {
                            if (pixels[(bitmap.getWidth() * row) + column] != 0) {
                                top = row;
                                break topSearch;
                            }
                        }
                    }
                    // width is reused to hold one past the rightmost non-empty column. If none
                    // is found, it keeps the full bitmap width.
                    for (int column = bitmap.getWidth() - 1; column >= left; column--) {
                        boolean found = false;
                        int row = bitmap.getHeight() - 1;
                        while (true) {
                            if (row >= top) {
                                if (pixels[(bitmap.getWidth() * row) + column] != 0) {
                                    width = column + 1;
                                    found = true;
                                    break;
                                }
                                row--;
                            } else {
                                break;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                    // height likewise ends one past the lowest non-empty row, or the full
                    // bitmap height.
                    for (int row = bitmap.getHeight() - 1; row >= top; row--) {
                        boolean found = false;
                        int column = bitmap.getWidth() - 1;
                        while (true) {
                            if (column >= left) {
                                if (pixels[(bitmap.getWidth() * row) + column] != 0) {
                                    height = row + 1;
                                    found = true;
                                    break;
                                }
                                column--;
                            } else {
                                break;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                    // For a 100x80 capture whose visible pixels fill columns 10 to 29 and rows 5
                    // to 14, left 10, top 5, width 30 and height 15 give a 20x10 crop at (10, 5).
                    a = Bitmap.createBitmap(bitmap, left, top, width - left, height - top);
                }
            }
        }.execute(new String[0]);
    }
}
