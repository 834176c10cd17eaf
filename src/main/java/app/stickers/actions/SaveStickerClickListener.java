/*
 * Saves the edited sticker when the save control is clicked. It shows the loading view and creates
 * a temp file. It clears the frame background and tag on each added image view, then passes a
 * bitmap to the editor's save helper along with an ActivityFileHolder for the activity and file.
 * If the filter view is visible, that bitmap comes from a render request; otherwise the source
 * bitmap is used directly.
 */
package app.stickers.actions;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import burhanrashid52.photoeditor.ImageFilterView;
import burhanrashid52.photoeditor.PhotoEditor;
import editortools.PhotoSaveOptions;
import editortools.ViewType;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;
import app.stickers.custom.StickerFileUtils;

import burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.util.ArrayList;

public final class SaveStickerClickListener implements View.OnClickListener {
    public final CustomStickerPreviewActivity activity;

    public SaveStickerClickListener(CustomStickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomStickerPreviewActivity customStickerPreviewActivity = this.activity;
        customStickerPreviewActivity.showLoadingView();
        PhotoSaveOptions photoSaveOptions = new PhotoSaveOptions();
        File tempStickerFile = StickerFileUtils.createTempStickerFile(customStickerPreviewActivity);
        PhotoEditor photoEditor = customStickerPreviewActivity.photoEditor;
        if (photoEditor == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
            throw null;
        }
        String absolutePath = tempStickerFile.getAbsolutePath();
        ActivityFileHolder activityFileHolder = new ActivityFileHolder(customStickerPreviewActivity, tempStickerFile);
        Log.d("PhotoEditor", "Image Path: " + absolutePath);
        ArrayList addedViews = photoEditor.addedViews;
        // Only views tagged ViewType.IMAGE are changed; the tag is compared by identity with the
        // enum constant.
        for (int i2 = 0; i2 < addedViews.size(); i2++) {
            Object tag = ((View) addedViews.get(i2)).getTag();
            if (tag != null && tag instanceof ViewType && tag == ViewType.IMAGE) {
                // frame drawn around an added image
                View frameLayout = (FrameLayout) ((View) addedViews.get(i2)).findViewById(2131427971);
                frameLayout.setBackgroundResource(0);
                frameLayout.setTag(Boolean.FALSE);
            }
        }

        PhotoEditorView photoEditorView = photoEditor.photoEditorView;
        ja.burhanrashid52.photoeditor.d_2 customStickerSaver = new ja.burhanrashid52.photoeditor.d_2(photoEditor, photoSaveOptions, absolutePath, activityFileHolder);
        // 0 is View.VISIBLE. With the filter view showing, the bitmap comes from its next render:
        // a callback is installed, a save is flagged and a render requested, and the callback
        // posts the bitmap to the editor view before handing it on. This branch returns without
        // calling the saver directly.
        if (photoEditorView.imageFilterView.getVisibility() == 0) {
            ImageFilterView h_2Var = photoEditorView.imageFilterView;
            h_2Var.onSaveBitmap = bitmap -> photoEditorView.post(() -> customStickerSaver.a(bitmap)); // the library's save callback, au.o_2(photoEditorView, saver)
            h_2Var.saveRequested = true;
            h_2Var.requestRender();
            return;
        }
        // Without a visible filter view, the source bitmap goes straight to the same saver on this
        // thread.
        customStickerSaver.a(photoEditorView.getSourceBitmap());
    }
}
